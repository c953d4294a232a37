package com.tormeria.health.management.server.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.tormeria.health.management.server.entity.PatientDoctorTeam;

/**
 * 医生团队信息表 Mapper 接口
 *
 */
public interface PatientDoctorTeamMapper extends BaseMapper<PatientDoctorTeam> {

}
