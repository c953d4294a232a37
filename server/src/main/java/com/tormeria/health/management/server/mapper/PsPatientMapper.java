package com.tormeria.health.management.server.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.tormeria.health.management.server.entity.PsPatient;

/**
 * <p>患者信息Mapper接口</p>
 *
 */
public interface PsPatientMapper extends BaseMapper<PsPatient> {

}
