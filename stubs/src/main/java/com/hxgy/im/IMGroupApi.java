package com.hxgy.im;

import com.hxgy.im.pojo.IMGroupDestroyVO;
import com.hxgy.im.pojo.vo.IMChangeMemberReqVO;
import com.hxgy.im.pojo.vo.IMCreatGroupReqVO;
import com.hxgy.im.pojo.vo.IMCreateGroupRspVO;
import com.tormeria.framework.response.BaseResponse;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Stand-in for the IM service API library (com.hxgy.im), written from its callers: the project's own Feign clients (fegin/) extend it; the mappings let Feign call it.
 * Calls reach the stand-in server (stubs/, package standin), which answers them from memory.
 */
public interface IMGroupApi {

    @PostMapping("/im/group/create")
    BaseResponse<IMCreateGroupRspVO> creatGroup(@RequestBody IMCreatGroupReqVO reqVO);

    @PostMapping("/im/group/optMember")
    BaseResponse<Boolean> optMember(@RequestBody IMChangeMemberReqVO reqVO);

    @PostMapping("/im/group/destroy")
    BaseResponse<Boolean> destroyGroup(@RequestBody IMGroupDestroyVO reqVO);
}
