package com.tormeria.health.management.server.service;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.health.management.server.common.exception.OrderRefundException;
import com.tormeria.health.management.server.common.exception.ServicepkgInfoException;
import com.tormeria.health.management.server.vo.GetAppointmentListVo;
import com.tormeria.health.management.server.vo.GetMgrServicepkgOrderReqVo;
import com.tormeria.health.management.server.vo.GetMgrServicepkgOrderResVo;
import com.tormeria.health.management.server.vo.GetServicepkgServiceUseRecordResVo;
import com.tormeria.health.management.server.vo.GetUserServicePkgReqVo;
import com.tormeria.health.management.server.vo.PatientCancelOrderReqVo;
import com.tormeria.health.management.server.vo.PatientServicepkgOrderListReqVo;
import com.tormeria.health.management.server.vo.PatientServicepkgOrderListResVo;
import com.tormeria.health.management.server.vo.RefundNotifyRestVo;
import com.tormeria.health.management.server.vo.ResponseNotifyRestVo;
import com.tormeria.health.management.server.vo.ServicePkgOrderInfoResVo;
import com.tormeria.health.management.server.vo.ServicepkgInfoOrderPayReqVo;
import com.tormeria.health.management.server.vo.ServicepkgOrderDetailResVo;
import com.tormeria.health.management.server.vo.ServicepkgOrderRefundReqVo;
import com.tormeria.health.management.server.vo.ServicepkgOrderReqVo;
import com.tormeria.health.management.server.vo.ServicepkgOrderResVo;

import java.util.List;

/**
 * @ClassNmae ServicepkgInfoOrderService
 * @Description 服务包-订单-service层
 */
public interface ServicepkgInfoOrderService {

    /**
     * 功能描述: 创建服务包订单
     * @Param: 入参 {@link ServicepkgOrderReqVo}
     * @Return: 出参 {@link  ServicepkgOrderResVo}
     */
    ServicepkgOrderResVo createServicepkgOrder(ServicepkgOrderReqVo servicepkgOrderReqVo) throws ServicepkgInfoException;

    /**
     * 功能描述: 患者还是暂时保存此次订单,如果患者有回到这个页面，即重新调用此方法重新匹配
     * @Param: 入参 {@link ServicepkgOrderReqVo}
     * @Return: 出参 {@link  ServicepkgOrderResVo}
     */
    ServicepkgOrderResVo createNoPayServicepkgOrder(ServicepkgOrderReqVo servicepkgOrderReqVo) throws ServicepkgInfoException;

    /**
     * 功能描述: 服务包订单支付
     * @Param: 入参 {@link ServicepkgInfoOrderPayReqVo}
     * @Return: 出参 {@link  String}
     */
    String servicepkgInfoOrderPay(ServicepkgInfoOrderPayReqVo servicepkgInfoOrderPayReqVo);

    /**
     * 功能描述: 服务包支付回调
     * @Param: 入参 {@link ResponseNotifyRestVo}
     * @Return: 出参 {@link String}
     */
    String payCallback(ResponseNotifyRestVo responseNotifyRestVo);

    /**
     * 功能描述: 比对邀请码
     * @Param: 入参 {@link String}  {@link Long} servicepkgId
     * @Return: 出参 {@link String}
     */
    String compareInvitationCode(String invitationCode, Long servicepkgId) throws ServicepkgInfoException;


    /**
     * 功能描述: 比对位置
     * @Param: 入参 {@link Double} latitude, {@link Double} longitude
     * @Return: 出参 {@link Boolean}
     */
    Boolean compareLocation(Double latitude, Double longitude) throws ServicepkgInfoException;

    /**
     * 功能描述: 服务包订单退款
     * @Param servicepkgOrderRefundReqVo
     * @Return: {@link String}
     */
    String servicepkgOrderRefund(ServicepkgOrderRefundReqVo servicepkgOrderRefundReqVo) throws OrderRefundException;

    /**
     * 功能描述: 退款回调
     * @Param RefundNotifyRestVo
     * @Return: {@link String}
     */
    String refundCallback(RefundNotifyRestVo refundNotifyRestVo);

    /**
     * 功能描述: 获取订单列表
     * @Param PatientServicepkgOrderListReqVo
     * @Return: {@link List<PatientServicepkgOrderListResVo>}
     */
    List<PatientServicepkgOrderListResVo> getPatientServicepkgOrderList(PatientServicepkgOrderListReqVo patientServicepkgOrderListReqVo);


    /**
     * 功能描述: 获取订单详情
     * @Param: 入参 {@link Long} servicepkgOrderId
     * @Return: 出参 {@link ServicepkgOrderDetailResVo}
     */
    ServicepkgOrderDetailResVo getServicepkgOrderDetail(Long servicepkgOrderId);


    /**
     * 功能描述:取消订单
     * @Param: 入参 {@link PatientCancelOrderReqVo}
     * @Return: 出参 {@link }
     */
    void cancelOrder(PatientCancelOrderReqVo patientCancelOrderReqVo);

    /**
     * 功能描述: 根据订单ID获取订单信息
     * @Param: 入参 {@link Long} orderId
     * @Return: 出参 {@link BaseResponse<ServicePkgOrderInfoResVo>}
     */
    BaseResponse<ServicePkgOrderInfoResVo> getOrderInfoById(Long orderId);

    /**
     * 功能描述:获取预约时间
     * @Param: 入参 {@link Long} servicepkgId
     * @Return: 出参 {@link BaseResponse<List<GetAppointmentListVo>>}
     */
    BaseResponse<List<GetAppointmentListVo>> getAppointmentDate(Long servicepkgId);


    /**
     * 功能描述: 获取患者服务包列表
     * @Param: 入参 {@link GetUserServicePkgReqVo}
     * @Return: 出参 {@link}
     */
    BaseResponse getUserServicePkg(GetUserServicePkgReqVo getUserServicePkgReqVo);


    /**
     * 功能描述: 管理端根据查询条件获取服务包订单列表
     * @Param: 入参 {@link GetMgrServicepkgOrderReqVo}
     * @Return: 出参 {@link GetMgrServicepkgOrderResVo}
     */
    GetMgrServicepkgOrderResVo getMgrServicepkgOrderList(GetMgrServicepkgOrderReqVo getMgrServicepkgOrderReqVo);


    /**
     * 功能描述: 获取服务包使用记录
     * @Param: 入参 {@link Long} servicepkgOrderId
     * @Return: 出参 {@link List<GetServicepkgServiceUseRecordResVo>}
     */
    List<GetServicepkgServiceUseRecordResVo> getServicepkgUseRecord(Long servicepkgOrderId);

}
