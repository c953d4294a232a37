package com.hxgy.im;

import com.hxgy.im.pojo.vo.IMQueryMsgReqVO;
import com.hxgy.im.pojo.vo.IMSingleMsgResultVO;
import com.tormeria.framework.response.BaseResponse;
import java.util.List;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Stand-in for the IM service API library (com.hxgy.im), written from its callers: the project's own Feign clients (fegin/) extend it; the mappings let Feign call it.
 * Calls reach the stand-in server (stubs/, package standin), which answers them from memory.
 */
public interface IMSyncMsgApi {

    @PostMapping("/im/msg/query")
    BaseResponse<List<IMSingleMsgResultVO>> queryImMsg(@RequestBody IMQueryMsgReqVO reqVO);
}
