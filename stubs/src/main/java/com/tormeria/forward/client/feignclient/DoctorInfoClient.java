package com.tormeria.forward.client.feignclient;

import com.doctoruser.api.pojo.base.dto.doctor.QueryDocBaseInfoDTO;
import com.doctoruser.api.pojo.base.dto.doctor.QueryPersonnelInfoReq;
import com.doctoruser.api.pojo.base.vo.DocBaseInfoVo;
import com.doctoruser.api.pojo.base.vo.doctor.PersonnelInfo;
import com.tormeria.framework.response.BaseResponse;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Stand-in for the forwarding client library (com.tormeria.forward), written from its callers.
 * Calls reach the stand-in server (stubs/, package standin), which answers them from memory.
 */
@FeignClient(name = "forward", contextId = "forward-doctor-info", url = "${standin.url}")
public interface DoctorInfoClient {

    @PostMapping("/forward/doctor/baseInfo")
    BaseResponse<DocBaseInfoVo> queryBaseInfoById(@RequestBody QueryDocBaseInfoDTO dto);

    @PostMapping("/forward/doctor/personnelInfo")
    BaseResponse<PersonnelInfo> queryPersonnelInfo(@RequestBody QueryPersonnelInfoReq req);
}
