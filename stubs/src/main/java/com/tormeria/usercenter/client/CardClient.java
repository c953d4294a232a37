package com.tormeria.usercenter.client;

import com.tormeria.common.pojo.vo.card.CardDetailQueryReqVO;
import com.tormeria.common.pojo.vo.card.CardDetailRespVO;
import com.tormeria.common.pojo.vo.card.UcCardListReqVO;
import com.tormeria.common.pojo.vo.card.UserPatientListRespVO;
import com.tormeria.framework.response.BaseResponse;
import java.util.List;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Stand-in for the user-center client library (com.tormeria.usercenter), written from its callers.
 * Calls reach the stand-in server (stubs/, package standin), which answers them from memory.
 */
@FeignClient(name = "usercenter", contextId = "usercenter-card", url = "${standin.url}")
public interface CardClient {

    @PostMapping("/usercenter/card/detailForManage")
    BaseResponse<CardDetailRespVO> getCardDetailForManage(@RequestBody CardDetailQueryReqVO reqVO);

    @PostMapping("/usercenter/card/userCardList")
    BaseResponse<List<UserPatientListRespVO>> getUserCardList(@RequestBody UcCardListReqVO reqVO);
}
