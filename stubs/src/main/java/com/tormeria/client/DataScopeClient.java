package com.tormeria.client;

import com.tormeria.framework.response.BaseResponse;
import java.util.List;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Stand-in for the data-scope client library (com.tormeria.client), written from its callers.
 * Calls reach the stand-in server (stubs/, package standin), which answers them from memory.
 */
@FeignClient(name = "datascope", contextId = "datascope-client", url = "${standin.url}")
public interface DataScopeClient {

    @GetMapping("/datascope/permissions")
    BaseResponse<String> getPermissionsByKey(@RequestParam("key") String key);

    @GetMapping("/datascope/userIds")
    BaseResponse<List<String>> getUserIdByHosIdAndScopeId(@RequestParam("hosId") String hosId, @RequestParam("scopeId") String scopeId);
}
