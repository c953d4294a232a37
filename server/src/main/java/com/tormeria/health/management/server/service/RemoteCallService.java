package com.tormeria.health.management.server.service;

import com.doctoruser.api.pojo.vo.UcUserEvaluationVO;
import com.tormeria.common.pojo.vo.UserLastLoginDeviceRespVo;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.health.management.server.vo.RequestCreateOrderVo;
import com.tormeria.health.management.server.vo.RequestRefundOrderReqVo;

import java.util.List;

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

    /**
     * 功能描述: 查询评论列表（用户中心的评价）
     * @Param: 入参 {@link String} doctorId, {@link String} servCode, {@link String} orderId
     * @Return: 出参 {@link List<UcUserEvaluationVO>}
     */
    List<UcUserEvaluationVO> getComment(String doctorId, String servCode, String orderId);

    /**
     * 功能描述: 获取患者关联关系（标签）
     * @Param: 入参 {@link String} patientId
     * @Return: 出参 {@link List<String>}
     */
    List<String> getPatientRelationByPatientId(String patientId);

    /**
     * 功能描述: 获取医生最近登录的设备
     * @Param: 入参 {@link String} doctorId, {@link String} hospitalId
     * @Return: 出参 {@link UserLastLoginDeviceRespVo}（查不到时各字段为空）
     */
    UserLastLoginDeviceRespVo getDoctorDeviceToken(String doctorId, String hospitalId);
}
