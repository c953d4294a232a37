/*
 * Declares a Feign client that changes the remaining usage count of a patient's service package on
 * the byh-health-management service. Orders for an online consultation or a follow-up prescription
 * decrease the count, and refunds of those orders increase it again, so each decrease has a
 * matching increase for the same kind of visit. All four calls POST the same
 * OnlineOutpatientUsageReqVo as a JSON body and return an untyped BaseResponse, so callers read
 * the outcome from the response status rather than from a typed payload.
 */
package com.tormeria.health.management.client;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.health.management.client.error.ServicepkgServiceOrderError;
import com.tormeria.health.management.common.vo.OnlineOutpatientUsageReqVo;

import io.swagger.annotations.ApiOperation;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Uses the same service name as ServicepkgInfoOrderClient but the /api/v1/servicepkgServiceOrder
 * prefix, and names ServicepkgServiceOrderError as the fallback factory.
 */
@FeignClient(value = "byh-health-management", path = "/api/v1/servicepkgServiceOrder", fallbackFactory = ServicepkgServiceOrderError.class)
public interface ServicepkgServiceOrderClient {

    /**
     * 在线问诊下单扣除使用次数
     */
    @ApiOperation("在线问诊下单扣除使用次数")
    @RequestMapping(value="/decreaseOnlineOutpatientUsage",method = RequestMethod.POST)
    BaseResponse decreaseOnlineOutpatientUsage(@RequestBody @Validated OnlineOutpatientUsageReqVo onlineOutpatientUsageReqVo);

    /**
     * 在线问诊退款增加使用次数
     */
    @ApiOperation("在线问诊退款增加使用次数")
    @RequestMapping(value="/increaseOnlineOutpatientUsage",method = RequestMethod.POST)
    BaseResponse increaseOnlineOutpatientUsage(@RequestBody @Validated OnlineOutpatientUsageReqVo onlineOutpatientUsageReqVo);

    /**
     * 复诊开药下单扣除可使用次数
     */
    @ApiOperation("复诊开药下单扣除可使用次数")
    @RequestMapping(value="/decreaseFollowUpOutpatientUsage",method = RequestMethod.POST)
    BaseResponse decreaseFollowUpOutpatientUsage(@RequestBody @Validated OnlineOutpatientUsageReqVo followOutpatientUsageReqVo);

    /**
     * 复诊开药退款增加可使用次数
     */
    @ApiOperation("复诊开药退款增加可使用次数")
    @RequestMapping(value="/increaseFollowUpOutpatientUsage",method = RequestMethod.POST)
    BaseResponse increaseFollowUpOutpatientUsage(@RequestBody @Validated OnlineOutpatientUsageReqVo followOutpatientUsageReqVo);
}
