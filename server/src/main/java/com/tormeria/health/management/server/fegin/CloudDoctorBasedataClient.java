/*
 * Declares a Spring Cloud OpenFeign client for the doctor base-data service. It reads a doctor's
 * relation groups, a doctor's detail record, and the doctor's own groups with their patient
 * members. Each method is one HTTP GET whose result comes back wrapped in BaseResponse, so callers
 * have to check success and data themselves.
 */
package com.tormeria.health.management.server.fegin;

import com.doctoruser.api.pojo.dto.doctor.QueryDoctorDTO;
import com.doctoruser.api.pojo.vo.basedata.doctor.DoctorDetailsInfoVO;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.health.management.server.vo.DocRelationGroupRespVo;
import com.tormeria.health.management.server.vo.DoctorRelationGroupRepVo;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Because url is set, Feign calls the address resolved from the projprops.doctorbasedata property
 * directly, and the name only labels the client rather than selecting a service instance.
 */
@FeignClient(name = "cloud-doctor-basedata",url = "${projprops.doctorbasedata}")
public interface CloudDoctorBasedataClient {

    /**
     * 查询医生查询分组列表
     * @param doctorId
     * @param appCode
     * @return
     */
    @GetMapping("/relation_group/get_doc_relation_group_list")
    BaseResponse<List<DocRelationGroupRespVo>> getDocRelationGroupList(@RequestParam(value = "doctorId") Long doctorId,
                                                                       @RequestParam(value = "appCode") String appCode);

    /**
     * 查询医生详细信息
     * @param qryDoctorDto
     * @return
     */
    @GetMapping("/doctor/detailinfo")
    BaseResponse<DoctorDetailsInfoVO> queryDoctorDetailInfo(@RequestBody QueryDoctorDTO qryDoctorDto);

    /**
     * 医生查询自己的分组组名以及组内成员
     * @param appCode
     * @param doctorId
     * @return
     */
    @GetMapping("/doc_patient_relation/myGroupPatientInfo")
    BaseResponse<List<DoctorRelationGroupRepVo>> myGroupPatientInfo(@RequestParam(value = "appCode") String appCode,
                                                                    @RequestParam(value = "doctorId") Long doctorId);
}
