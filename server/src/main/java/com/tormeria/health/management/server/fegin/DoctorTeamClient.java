/*
 * Declares Feign calls to the doctoruser-service-api service at the projprops.doctorbasedata base
 * URL. They cover doctor teams, patient–doctor relations, group enrollment and doctor details.
 * Each method maps to one HTTP endpoint: GET methods send their scalar arguments as query
 * parameters, and POST methods serialize their one argument as the JSON body. Every result comes
 * back wrapped in BaseResponse.
 */
package com.tormeria.health.management.server.fegin;

import com.doctoruser.api.pojo.dto.doctor.QueryDoctorDTO;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.health.management.server.dto.DoctorTeamServiceDTO;
import com.tormeria.health.management.server.vo.DocRelationGroupRespVo;
import com.tormeria.health.management.server.vo.DoctorDetailsInfoDto;
import com.tormeria.health.management.server.vo.DoctorTeamInfoDetailVO;
import com.tormeria.health.management.server.vo.DoctorTeamServiceVO;
import com.tormeria.health.management.server.vo.EnterGroupVO;
import com.tormeria.health.management.server.vo.FocusDoctorVO;
import com.tormeria.health.management.server.vo.JKGLServiceBo;
import com.tormeria.health.management.server.vo.SaveDoctorRelationReqVo;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "doctoruser-service-api", url = "${projprops.doctorbasedata}")
public interface DoctorTeamClient {

    /**
     * Both teamId and serviceCode are sent as required query parameters.
     */
    @GetMapping(value = "/doctor_team/newdetail")
    BaseResponse<DoctorTeamInfoDetailVO> newDetail(@RequestParam("teamId") Long teamId, @RequestParam("serviceCode") String serviceCode);

    /**
     * The remote call reports its result as a String payload.
     */
    @PostMapping(value = "/v2/patient/relation/focusDoctor")
    BaseResponse<String> focusDoctor(@RequestBody FocusDoctorVO focusDoctorVO);

    @PostMapping(value = "/doctor_team/getDoctorTeamService")
    BaseResponse<List<DoctorTeamServiceDTO>> getDoctorTeamService(@RequestBody DoctorTeamServiceVO doctorTeamServiceVO);

    @PostMapping(value = "/doctorWorkInfo/getEnterGroup")
    BaseResponse<JKGLServiceBo> getEnterGroup(@RequestBody EnterGroupVO enterGroupVO);

    /**
     * Looks up the chronic group for a doctor, scoped by appCode.
     */
    @GetMapping(value = "/relation_group/getChronicGroup")
    BaseResponse<DocRelationGroupRespVo> getChronicGroup(@RequestParam("doctorId") Long doctorId, @RequestParam("appCode") String appCode);

    /**
     * The return type is a raw BaseResponse, so callers get no typed payload.
     */
    @PostMapping("/doc_patient_relation/savePatientDoctorRelation")
    BaseResponse savePatientDoctorRelation(@RequestBody SaveDoctorRelationReqVo reqVo);

    /**
     * Posts a QueryDoctorDTO and reads back DoctorDetailsInfoDto.
     */
    @ApiOperation(value = "web查询医生详情", notes = "查询医生详情")
    @PostMapping(value = "/doctor/detailinfo")
    BaseResponse<DoctorDetailsInfoDto> queryDoctorDetailInfo(@RequestBody QueryDoctorDTO queryDoctorDTO);
}
