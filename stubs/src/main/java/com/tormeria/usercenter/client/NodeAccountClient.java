package com.tormeria.usercenter.client;

import com.tormeria.common.pojo.login.UcWxAuthReqVo;
import com.tormeria.common.pojo.login.UcWxAuthRespVo;
import com.tormeria.framework.response.BaseResponse;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Stand-in for the user-center client library (com.tormeria.usercenter), written from its callers.
 * Calls reach the stand-in server (stubs/, package standin), which answers them from memory.
 */
@FeignClient(name = "usercenter", contextId = "usercenter-node-account", url = "${standin.url}")
public interface NodeAccountClient {

    @PostMapping("/usercenter/wxAuth/byCondition")
    BaseResponse<UcWxAuthRespVo> getWxAuthByCondition(@RequestBody UcWxAuthReqVo reqVo);
}
