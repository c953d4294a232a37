package com.tormeria.health.management.server.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.health.management.server.dto.DoctorTeamListDto;
import com.tormeria.health.management.server.dto.QrCodeDto;
import com.tormeria.health.management.server.entity.PatientDoctorTeam;
import com.tormeria.health.management.server.vo.DoctorTeamInfoDetailVO;
import com.tormeria.health.management.server.vo.DoctorTeamListVo;

import java.util.List;

/**
 * 患者医生团队
 */
public interface PatientDoctorTeamService extends IService<PatientDoctorTeam> {

    /**
     * 医生端获取团队二维码信息
     */
    BaseResponse<QrCodeDto> getDocGroupQrcode(Long teamId, String appCode);

    /**
     * 患者在机构下的医生团队列表
     */
    BaseResponse<List<DoctorTeamListDto>> getDoctorTeamList(DoctorTeamListVo doctorTeamListVo);

    /**
     * 医生团队详情
     */
    BaseResponse<DoctorTeamInfoDetailVO> getDoctorTeamDetail(Integer teamId);
}
