package com.tormeria.health.management.server.service;

import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.health.management.common.vo.PatientOnlineOutpatientCardReqVo;
import com.tormeria.health.management.common.vo.PatientOnlineOutpatientCardResVo;
import com.tormeria.health.management.server.common.exception.OrderRefundException;
import com.tormeria.health.management.server.common.exception.ServicepkgInfoException;
import com.tormeria.health.management.server.entity.ServicePayBillEntity;
import com.tormeria.health.management.server.vo.BillListReqVo;
import com.tormeria.health.management.server.vo.BillResVo;
import com.tormeria.health.management.server.vo.DoctorReviewPassOrderByOrderSeqReqVo;
import com.tormeria.health.management.server.vo.DoctorServicepkgOrdeHistoryListReqVo;
import com.tormeria.health.management.server.vo.DoctorServicepkgOrdeListReqVo;
import com.tormeria.health.management.server.vo.DoctorServicepkgOrdeListResVo;
import com.tormeria.health.management.server.vo.HealthServiceCardDetailVo;
import com.tormeria.health.management.server.vo.HealthServiceCardResVo;
import com.tormeria.health.management.server.vo.MgrServicepkgInfoOrderDetailsResVo;
import com.tormeria.health.management.server.vo.MgrServicepkgInfoOrderListResVo;
import com.tormeria.health.management.server.vo.MgrServicepkgInfoOrderReqVo;
import com.tormeria.health.management.server.vo.PatientCancelOrder;
import com.tormeria.health.management.server.vo.PatientServicepkgOrderListReqVo;
import com.tormeria.health.management.server.vo.PatientServicepkgOrderListResVo;
import com.tormeria.health.management.server.vo.PatientServicepkgOrderSummaryResVo;
import com.tormeria.health.management.server.vo.PayDetailResVo;
import com.tormeria.health.management.server.vo.RefundNotifyRestVo;
import com.tormeria.health.management.server.vo.ResponseNotifyRestVo;
import com.tormeria.health.management.server.vo.ReviewPassOrderByOrderSeqReqVo;
import com.tormeria.health.management.server.vo.ServicepkgInfoOrderPayReqVo;
import com.tormeria.health.management.server.vo.ServicepkgOrderDetailResVo;
import com.tormeria.health.management.server.vo.ServicepkgOrderRefundReqVo;
import com.tormeria.health.management.server.vo.ServicepkgOrderReqVo;
import com.tormeria.health.management.server.vo.ServicepkgOrderResVo;
import com.tormeria.health.management.server.vo.ServicepkgPaySuccessResVo;
import com.tormeria.health.management.server.vo.ServicepkgRefundRequestVo;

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
     * 功能描述: 获取支付信息
     */
    PayDetailResVo getPayDetail(Long id);

    /**
     * 功能描述: 服务包订单支付
     * @Param: 入参 {@link ServicepkgInfoOrderPayReqVo}
     * @Return: 出参 {@link  String}
     */
    BaseResponse<String> servicepkgInfoOrderPay(ServicepkgInfoOrderPayReqVo servicepkgInfoOrderPayReqVo);

    /**
     * 功能描述: 服务包支付回调
     * @Param: 入参 {@link ResponseNotifyRestVo}
     * @Return: 出参 {@link String}
     */
    String servicepkgPayCallback(ResponseNotifyRestVo responseNotifyRestVo);

    /**
     * 功能描述: 付款成功信息
     */
    ServicepkgPaySuccessResVo getServicepkgPaySuccessInfoByOrderId(Long id);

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
     * 功能描述: 医生端申请退款
     */
    String refundRequest(ServicepkgRefundRequestVo servicepkgRefundRequestVo);

    /**
     * 功能描述: 患者端申请退款
     */
    String patientRefundRequest(ServicepkgRefundRequestVo servicepkgRefundRequestVo);

    /**
     * 功能描述: 获取订单列表
     * @Param PatientServicepkgOrderListReqVo
     * @Return: {@link PageResult<PatientServicepkgOrderListResVo>}
     */
    PageResult<PatientServicepkgOrderListResVo> getPatientServicepkgOrderList(PatientServicepkgOrderListReqVo patientServicepkgOrderListReqVo);

    /**
     * 功能描述: 获取订单详情
     * @Param: 入参 {@link Long} servicepkgOrderId
     * @Return: 出参 {@link ServicepkgOrderDetailResVo}
     */
    ServicepkgOrderDetailResVo getServicepkgOrderDetail(Long servicepkgOrderId);

    /**
     * 功能描述: 医生端服务包订单列表
     */
    List<DoctorServicepkgOrdeListResVo> getDoctorServicepkgOrdeList(DoctorServicepkgOrdeListReqVo doctorServicepkgOrdeListReqVo);

    /**
     * 功能描述: 医生端服务包订单历史记录列表
     */
    List<DoctorServicepkgOrdeListResVo> getDoctorServicepkgOrdeHistoryList(DoctorServicepkgOrdeHistoryListReqVo doctorServicepkgOrdeHistoryListReqVo);

    /**
     * 功能描述: 患者服务包订单简要信息
     */
    PatientServicepkgOrderSummaryResVo getServicepkgOrderSummaryById(Long id);

    /**
     * 功能描述: 管理端服务包订单列表
     */
    MgrServicepkgInfoOrderListResVo getMgrServicepkgInfoOrderList(MgrServicepkgInfoOrderReqVo mgrServicepkgInfoOrderReqVo);

    /**
     * 功能描述: 管理端服务包订单详情
     */
    MgrServicepkgInfoOrderDetailsResVo getMgrServicepkgInfoOrderDetailsById(Long id);

    /**
     * 功能描述: 管理端审核通过
     */
    void reviewPassOrderByOrderSeq(ReviewPassOrderByOrderSeqReqVo reviewPassOrderByOrderSeqReqVo);

    /**
     * 功能描述: 医生端审核通过
     */
    String doctorReviewPassOrderByOrderSeq(DoctorReviewPassOrderByOrderSeqReqVo doctorReviewPassOrderByOrderSeqReqVo);

    /**
     * 功能描述:取消订单
     * @Param: 入参 {@link PatientCancelOrder}
     * @Return: 出参 {@link String}
     */
    String cancelOrder(PatientCancelOrder patientCancelOrder) throws OrderRefundException;

    /**
     * 功能描述: 健康服务卡列表
     */
    List<HealthServiceCardResVo> getHealthServiceCardList(String userId, String hospitalId);

    /**
     * 功能描述: 健康服务卡详情
     */
    HealthServiceCardDetailVo getHealthServiceCardDetail(Long id);

    /**
     * 功能描述: 患者在线问诊健康服务卡查询
     */
    List<PatientOnlineOutpatientCardResVo> queryPatientServicepkgCard(PatientOnlineOutpatientCardReqVo patientOnlineOutpatientCardReqVo);

    /**
     * 功能描述: 对账平台应用
     */
    List<BillResVo> queryBillByDateAndAppCode(String date, String appCode);

    /**
     * 功能描述: 业务账单拉取
     */
    BaseResponse<List<ServicePayBillEntity>> getBillList(BillListReqVo billListReqVo);

}
