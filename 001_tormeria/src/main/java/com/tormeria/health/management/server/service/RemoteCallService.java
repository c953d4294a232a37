package com.tormeria.health.management.server.service;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.health.management.server.vo.RequestCreateOrderVo;
import com.tormeria.health.management.server.vo.RequestRefundOrderReqVo;

/**
 * @ClassNmae RemoteCallService
 * @Description 远程调用
 */
public interface RemoteCallService {


    /**
     * 功能描述: 支付预下单
     * @Param: 入参 {@link RequestCreateOrderVo}
     * @Return: 出参 {@link BaseResponse< String >}
     */
    BaseResponse<String> payCreateOrder(RequestCreateOrderVo requestCreateOrderVo);


    /**
     * 功能描述: 支付退款
     * @Param: 入参 {@link RequestRefundOrderReqVo}
     * @Return: 出参 {@link BaseResponse< String >}
     */
    BaseResponse<String> refund(RequestRefundOrderReqVo requestRefundOrderReqVo);


    /**
     * 功能描述: 获取推送配置
     * @Param: 入参 {@link String} appCode, {@link String} queryKey
     * @Return: 出参 {@link String}
     */
    String getPushConfiguration(String appCode, String queryKey);
}
