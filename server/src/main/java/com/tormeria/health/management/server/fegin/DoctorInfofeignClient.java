/*
 * Feign client for the doctoruser-service-api service at the base URL in projprops.doctorbasedata;
 * it inherits the DoctorInfoApi endpoints and adds one lookup.
 */
package com.tormeria.health.management.server.fegin;

import com.doctoruser.api.DoctorInfoApi;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.health.management.server.dto.DoctorInfoDTO;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/***
 *@Description doctorfeignclient
 **/
@FeignClient(name = "doctoruser-service-api", url = "${projprops.doctorbasedata}")
public interface DoctorInfofeignClient extends DoctorInfoApi {

    /**
     * A GET that sends the doctor ids in the doctorIds query parameter and returns the matching
     * DoctorInfoDTO list wrapped in BaseResponse.
     */
    @GetMapping(value = "/getDoctorUserId")
    @ApiOperation("查询医生UserId")
    BaseResponse<List<DoctorInfoDTO>>  getDoctorUserId(@RequestParam("doctorIds") List<String> doctorIds);

}
