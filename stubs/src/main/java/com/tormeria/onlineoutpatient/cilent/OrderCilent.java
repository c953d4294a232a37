package com.tormeria.onlineoutpatient.cilent;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.onlineoutpatient.common.vo.order.OnlineOutPatientUseRecordVo;
import java.util.List;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Stand-in for the online-outpatient service library (com.tormeria.onlineoutpatient), written from its callers: the package is spelled `cilent` as imported.
 * Calls reach the stand-in server (stubs/, package standin), which answers them from memory.
 */
@FeignClient(name = "onlineoutpatient", contextId = "onlineoutpatient-order", url = "${standin.url}")
public interface OrderCilent {

    @GetMapping("/onlineoutpatient/order/byServicepkgOrderId")
    BaseResponse<List<OnlineOutPatientUseRecordVo>> getByServicepkgOrderId(@RequestParam("servicepkgOrderId") String servicepkgOrderId);
}
