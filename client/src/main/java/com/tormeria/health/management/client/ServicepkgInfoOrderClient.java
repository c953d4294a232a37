/*
 * Declares a Feign client that asks the byh-health-management service, by HTTP GET under
 * /api/v1/servicepkgOrder, for the health service package cards a patient can use for online
 * consultation. The request object's fields are sent as query parameters, and the list of cards
 * comes back wrapped in a BaseResponse.
 */
package com.tormeria.health.management.client;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.health.management.client.error.ServicepkgInfoOrderError;
import com.tormeria.health.management.common.vo.PatientOnlineOutpatientCardReqVo;
import com.tormeria.health.management.common.vo.PatientOnlineOutpatientCardResVo;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.cloud.openfeign.SpringQueryMap;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Resolves the remote service by name, puts the given path in front of every mapping below, and
 * names ServicepkgInfoOrderError as the factory Feign uses to build a fallback for failed calls.
 */
@FeignClient(value = "byh-health-management", path = "/api/v1/servicepkgOrder", fallbackFactory = ServicepkgInfoOrderError.class)
public interface ServicepkgInfoOrderClient {

    /**
     * 患者在线问诊健康服务卡查询
     */

    @ApiOperation("患者在线问诊健康服务卡查询")
    @RequestMapping(value="/queryPatientServicepkgCard",method = RequestMethod.GET)
    BaseResponse<List<PatientOnlineOutpatientCardResVo>> queryPatientServicepkgCard(@SpringQueryMap @Validated PatientOnlineOutpatientCardReqVo patientOnlineOutpatientCardReqVo);




}
