package com.tormeria.imforward.client.feignClient;

import com.byh.imforward.vo.IMSessionRspVO;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.imforward.client.vo.IMBatchGetSessionReqVO;
import java.util.List;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Stand-in for the IM forwarding client library (com.tormeria.imforward), written from its callers.
 * Calls reach the stand-in server (stubs/, package standin), which answers them from memory.
 */
@FeignClient(name = "imforward", contextId = "imforward-im", url = "${standin.url}")
public interface IMClient {

    @PostMapping("/imforward/session/batchGet")
    BaseResponse<List<IMSessionRspVO>> batchGetSession(@RequestBody IMBatchGetSessionReqVO reqVO);
}
