/*
 * Serves a patient's doctor-team views from two sources. Team details come from the remote
 * DoctorTeamClient.newDetail call, and a patient's team memberships come from the local table
 * through the MyBatis-Plus base service. Both detail methods use the same call, log and not-found
 * check. They differ in which platform code they pass and in whether the result is reshaped into a
 * QrCodeDto. The list method never calls the remote service, so it returns only the columns stored
 * locally.
 */
package com.tormeria.health.management.server.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.health.management.server.dto.DoctorTeamListDto;
import com.tormeria.health.management.server.dto.QrCodeDto;
import com.tormeria.health.management.server.entity.PatientDoctorTeam;
import com.tormeria.health.management.server.fegin.DoctorTeamClient;
import com.tormeria.health.management.server.mapper.PatientDoctorTeamMapper;
import com.tormeria.health.management.server.service.PatientDoctorTeamService;
import com.tormeria.health.management.server.vo.DoctorTeamInfoDetailVO;
import com.tormeria.health.management.server.vo.DoctorTeamListVo;

import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * 患者医生团队：团队信息取自医生团队服务（DoctorTeamClient），患者与团队的关系存 patient_doctor_team
 */
@Service
public class PatientDoctorTeamServiceImpl extends ServiceImpl<PatientDoctorTeamMapper, PatientDoctorTeam> implements PatientDoctorTeamService {

    private static final Logger log = LoggerFactory.getLogger(PatientDoctorTeamServiceImpl.class);

    /**
     * 健康管理服务编码
     */
    private static final String SERVICE_CODE = "jkgl";

    /**
     * Remote team-detail client used by both detail methods; nothing here retries or caches its
     * answer.
     */
    @Resource
    private DoctorTeamClient doctorTeamClient;

    @Override
    public BaseResponse<QrCodeDto> getDocGroupQrcode(Long teamId, String appCode) {
        BaseResponse<DoctorTeamInfoDetailVO> baseResponse = doctorTeamClient.newDetail(teamId, appCode);
        log.info("获取医生团队详情，入参:{},出参:{}", teamId, JSONObject.toJSONString(baseResponse));
        // A failed call and a successful call with no data both become the same not-found error,
        // so callers cannot tell a remote failure from a missing team.
        if (!baseResponse.isSuccess() || baseResponse.getData() == null) {
            return BaseResponse.error("医生团队不存在");
        }
        QrCodeDto qrCode = new QrCodeDto();
        // Copies same-named properties from the team detail first; teamId and appCode are set
        // afterwards so the request values win over any copied ones.
        BeanUtils.copyProperties(baseResponse.getData(), qrCode);
        qrCode.setTeamId(teamId);
        qrCode.setAppCode(appCode);
        return BaseResponse.success(qrCode);
    }

    @Override
    public BaseResponse<List<DoctorTeamListDto>> getDoctorTeamList(DoctorTeamListVo doctorTeamListVo) {
        // Both filters are equality matches, so a patient linked to teams in several organs gets
        // only the rows for the given organ.
        List<PatientDoctorTeam> teamList = this.list(new LambdaQueryWrapper<PatientDoctorTeam>()
                .eq(PatientDoctorTeam::getPatientId, doctorTeamListVo.getPatientId())
                .eq(PatientDoctorTeam::getOrganId, doctorTeamListVo.getOrganId()));
        List<DoctorTeamListDto> result = teamList.stream().map(team -> {
            DoctorTeamListDto dto = new DoctorTeamListDto();
            BeanUtils.copyProperties(team, dto);
            return dto;
        }).collect(Collectors.toList());
        return BaseResponse.success(result);
    }

    @Override
    public BaseResponse<DoctorTeamInfoDetailVO> getDoctorTeamDetail(Integer teamId) {
        // Uses the fixed SERVICE_CODE instead of a caller-supplied platform code; a null teamId
        // throws NullPointerException at longValue().
        BaseResponse<DoctorTeamInfoDetailVO> baseResponse = doctorTeamClient.newDetail(teamId.longValue(), SERVICE_CODE);
        log.info("获取医生团队详情，入参:{},出参:{}", teamId, JSONObject.toJSONString(baseResponse));
        if (!baseResponse.isSuccess() || baseResponse.getData() == null) {
            return BaseResponse.error("医生团队不存在");
        }
        return BaseResponse.success(baseResponse.getData());
    }
}
