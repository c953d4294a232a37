/*
 * Exposes service-package order operations as HTTP endpoints under /api/v1/servicepkgOrder. Each
 * handler passes its bound input to the single injected ServicepkgInfoOrderService and returns the
 * outcome as a BaseResponse. Handlers with a validated body or query object first check the
 * BindingResult; on any constraint failure they reply with the first field error's default message
 * and never call the service. A few handlers catch ServicepkgInfoException or OrderRefundException
 * and turn its message into an error response, while any other exception from the service leaves
 * the handler uncaught. The controller keeps no state beyond the injected service.
 */
package com.tormeria.health.management.server.api;

import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.health.management.common.vo.PatientOnlineOutpatientCardReqVo;
import com.tormeria.health.management.common.vo.PatientOnlineOutpatientCardResVo;
import com.tormeria.health.management.server.common.exception.OrderRefundException;
import com.tormeria.health.management.server.common.exception.ServicepkgInfoException;
import com.tormeria.health.management.server.entity.ServicePayBillEntity;
import com.tormeria.health.management.server.service.ServicepkgInfoOrderService;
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

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 *  服务包订单前端控制器
 * </p>
 *
 */
@Api(tags = "服务包订单信息")
@RestController
@RequestMapping("/api/v1/servicepkgOrder")
public class ServicepkgInfoOrderController {

    private static final Logger log = LoggerFactory.getLogger(ServicepkgInfoOrderController.class);

    /**
     * Spring injects this by field, and every handler uses it. The controller holds no per-request
     * state, so the service alone decides the business outcome.
     */
    @Autowired
    private ServicepkgInfoOrderService servicepkgInfoOrderService;

    /**
     * Creates the order from a validated JSON body. The try block wraps only the service call, so
     * a rejection reported as ServicepkgInfoException reaches the client as an error response
     * carrying its message rather than as a server failure.
     */
    @ApiOperation(value = "确认去支付生成订单")
    @RequestMapping(value = "/createServicepkgOrder",method = RequestMethod.POST)
    public BaseResponse<ServicepkgOrderResVo> createServicepkgOrder(@RequestBody @Validated ServicepkgOrderReqVo servicepkgOrderReqVo, BindingResult bindingResult) {
        // BindingResult directly follows the validated argument. With it present, Spring hands
        // validation failures to the method instead of throwing, which lets this check report them
        // in the normal response envelope.
        if(bindingResult.hasErrors()){
            // Only the first field error is reported, so a request with several invalid fields
            // needs several round trips to see them all.
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // Stays null only if the service throws. The catch then returns early, so the success
        // below always wraps what the service produced.
        ServicepkgOrderResVo servicepkgOrderResVo = null;
        try {
            servicepkgOrderResVo = servicepkgInfoOrderService.createServicepkgOrder(servicepkgOrderReqVo);
        } catch (ServicepkgInfoException e) {
            return BaseResponse.error(e.getMessage());
        }
        return BaseResponse.success(servicepkgOrderResVo);
    }
    @ApiOperation(value = "获取支付信息")
    @RequestMapping(value = "/getPayDetail",method = RequestMethod.GET)
    public BaseResponse<PayDetailResVo> getPayDetail(Long id) {
        return BaseResponse.success(servicepkgInfoOrderService.getPayDetail(id));
    }

    /**
     * Unlike most handlers, this one returns the BaseResponse built by the service unchanged, so
     * the service decides both the success flag and the message.
     */
    @ApiOperation(value = "获取起调支付信息")
    @RequestMapping(value = "/servicepkgInfoOrderPay",method = RequestMethod.POST)
    public BaseResponse<String> servicepkgInfoOrderPay(@RequestBody @Validated ServicepkgInfoOrderPayReqVo servicepkgInfoOrderPayReqVo, BindingResult bindingResult) {
        if(bindingResult.hasErrors()){
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        return servicepkgInfoOrderService.servicepkgInfoOrderPay(servicepkgInfoOrderPayReqVo);
    }

    /**
     * The notification body is not validated, so every field, even a missing one, goes straight to
     * the service. Whatever string the service returns is always wrapped as a success.
     */
    @ApiOperation(value = "服务包支付回调")
    @RequestMapping(value = "/servicepkgPayCallback",method = RequestMethod.POST)
    public BaseResponse<String> servicepkgPayCallback(@RequestBody ResponseNotifyRestVo responseNotifyRestVo){
        return BaseResponse.success(servicepkgInfoOrderService.servicepkgPayCallback(responseNotifyRestVo));
    }

    /**
     * Uses the same optional id binding as getPayDetail, and the service result is wrapped as
     * success with no null check.
     */
    @ApiOperation(value = "付款成功")
    @RequestMapping(value = "/getServicepkgPaySuccessInfoByOrderId",method = RequestMethod.GET)
    public BaseResponse<ServicepkgPaySuccessResVo> getServicepkgPaySuccessInfoByOrderId(Long id){
        return BaseResponse.success(servicepkgInfoOrderService.getServicepkgPaySuccessInfoByOrderId(id));
    }

    /**
     * The body is validated before the service builds a paged result, and the page wrapper comes
     * back inside the success envelope.
     */
    @ApiOperation(value = "患者端服务包订单列表")
    @RequestMapping(value = "/getPatientServicepkgOrderList",method = RequestMethod.POST)
    public BaseResponse<PageResult<PatientServicepkgOrderListResVo>> getPatientServicepkgOrderList(@RequestBody @Validated PatientServicepkgOrderListReqVo patientServicepkgOrderListReqVo, BindingResult bindingResult){
        if(bindingResult.hasErrors()){
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        return BaseResponse.success(servicepkgInfoOrderService.getPatientServicepkgOrderList(patientServicepkgOrderListReqVo));
    }

    @ApiOperation(value = "获取服务包订单详情")
    @RequestMapping(value = "/getServicepkgOrderDetail",method = RequestMethod.GET)
    public BaseResponse<ServicepkgOrderDetailResVo> getServicepkgOrderDetail(Long id){
        return BaseResponse.success(servicepkgInfoOrderService.getServicepkgOrderDetail(id));
    }

    /**
     * The doctor list and history list both return DoctorServicepkgOrdeListResVo items. They
     * differ only in request type and in which service method they call.
     */
    @ApiOperation(value = "医生端服务包订单列表")
    @RequestMapping(value = "/getDoctorServicepkgOrdeList",method = RequestMethod.POST)
    public BaseResponse<List<DoctorServicepkgOrdeListResVo>> getDoctorServicepkgOrdeList(@RequestBody @Validated DoctorServicepkgOrdeListReqVo doctorServicepkgOrdeListReqVo,BindingResult bindingResult){
        if(bindingResult.hasErrors()){
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        return BaseResponse.success(servicepkgInfoOrderService.getDoctorServicepkgOrdeList(doctorServicepkgOrdeListReqVo));
    }

    @ApiOperation(value = "医生端服务包订单历史记录列表")
    @RequestMapping(value = "/getDoctorServicepkgOrdeHistoryList",method = RequestMethod.POST)
    public BaseResponse<List<DoctorServicepkgOrdeListResVo>> getDoctorServicepkgOrdeHistoryList(@RequestBody @Validated DoctorServicepkgOrdeHistoryListReqVo doctorServicepkgOrdeHistoryListReqVo,BindingResult bindingResult){
        if(bindingResult.hasErrors()){
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        return BaseResponse.success(servicepkgInfoOrderService.getDoctorServicepkgOrdeHistoryList(doctorServicepkgOrdeHistoryListReqVo));
    }

    @ApiOperation(value = "获取患者服务包订单简要信息")
    @RequestMapping(value = "/getServicepkgOrderSummaryById",method = RequestMethod.GET)
    public BaseResponse<PatientServicepkgOrderSummaryResVo> getServicepkgOrderSummaryById(Long id){
        return BaseResponse.success(servicepkgInfoOrderService.getServicepkgOrderSummaryById(id));
    }

    @ApiOperation(value = "管理端服务包订单列表")
    @RequestMapping(value = "/getMgrServicepkgInfoOrderList",method = RequestMethod.GET)
    public BaseResponse<MgrServicepkgInfoOrderListResVo> getMgrServicepkgInfoOrderList(@Validated MgrServicepkgInfoOrderReqVo mgrServicepkgInfoOrderReqVo,BindingResult bindingResult){
        if(bindingResult.hasErrors()){
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        return BaseResponse.success(servicepkgInfoOrderService.getMgrServicepkgInfoOrderList(mgrServicepkgInfoOrderReqVo));
    }

    @ApiOperation(value = "管理端服务包订单列表详情")
    @RequestMapping(value = "/getMgrServicepkgInfoOrderDetailsById",method = RequestMethod.GET)
    public BaseResponse<MgrServicepkgInfoOrderDetailsResVo> getMgrServicepkgInfoOrderDetailsById(@RequestParam Long id){
        return BaseResponse.success(servicepkgInfoOrderService.getMgrServicepkgInfoOrderDetailsById(id));
    }

    /**
     * The raw BaseResponse type and the no-argument success mean the client gets no data back, and
     * any value the service call produces is dropped.
     */
    @ApiOperation(value = "管理端审核通过")
    @RequestMapping(value = "/reviewPassOrderByOrderSeq",method = RequestMethod.POST)
    public BaseResponse reviewPassOrderByOrderSeq(@RequestBody @Validated ReviewPassOrderByOrderSeqReqVo reviewPassOrderByOrderSeqReqVo,BindingResult bindingResult){
        if(bindingResult.hasErrors()){
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        servicepkgInfoOrderService.reviewPassOrderByOrderSeq(reviewPassOrderByOrderSeqReqVo);
        return BaseResponse.success();
    }

    /**
     * Only OrderRefundException is mapped to an error response carrying its message. On success,
     * the service's string becomes the response data.
     */
    @ApiOperation(value = "发起订单退款")
    @RequestMapping(value = "/servicepkgOrderRefund",method = RequestMethod.POST)
    public BaseResponse<String> servicepkgOrderRefund(@RequestBody @Validated ServicepkgOrderRefundReqVo servicepkgOrderRefundReqVo, BindingResult bindingResult) {
        if(bindingResult.hasErrors()){
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        String baseResponse = null;
        try {
            baseResponse = servicepkgInfoOrderService.servicepkgOrderRefund(servicepkgOrderRefundReqVo);
        } catch (OrderRefundException e) {
            return BaseResponse.error(e.getMessage());
        }
        return BaseResponse.success(baseResponse);
    }

    /**
     * Validated like the client-facing endpoints, so a notification that fails its constraints
     * gets an error reply and the service is never called.
     */
    @ApiOperation(value = "退款发起成功之后回调")
    @RequestMapping(value = "/refundCallback",method = RequestMethod.POST)
    public BaseResponse<String> refundCallback(@RequestBody @Validated RefundNotifyRestVo refundNotifyRestVo,BindingResult bindingResult) {
        if(bindingResult.hasErrors()){
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        String result = servicepkgInfoOrderService.refundCallback(refundNotifyRestVo);
        return BaseResponse.success(result);
    }

    /**
     * Doctor and patient refund requests share ServicepkgRefundRequestVo and the same validation.
     * They differ only in which service method handles the request.
     */
    @ApiOperation(value = "医生端申请退款")
    @RequestMapping(value = "/refundRequest",method = RequestMethod.POST)
    public BaseResponse<String> refundRequest(@RequestBody @Validated ServicepkgRefundRequestVo servicepkgRefundRequestVo,BindingResult bindingResult){
        if(bindingResult.hasErrors()){
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        return BaseResponse.success(servicepkgInfoOrderService.refundRequest(servicepkgRefundRequestVo));
    }


    @ApiOperation(value = "患者端申请退款")
    @RequestMapping(value = "/patientRefundRequest",method = RequestMethod.POST)
    public BaseResponse<String> patientRefundRequest(@RequestBody @Validated ServicepkgRefundRequestVo servicepkgRefundRequestVo, BindingResult bindingResult){
        if(bindingResult.hasErrors()){
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        return BaseResponse.success(servicepkgInfoOrderService.patientRefundRequest(servicepkgRefundRequestVo));
    }


    /**
     * Uses the same error handling as servicepkgOrderRefund: OrderRefundException becomes an error
     * response, and on success the service's string becomes the data.
     */
    @ApiOperation(value = "患者端取消订单")
    @RequestMapping(value = "/cancelOrder",method = RequestMethod.POST)
    public BaseResponse<String> cancelOrder(@RequestBody @Validated PatientCancelOrder patientCancelOrder, BindingResult bindingResult) {
        if(bindingResult.hasErrors()){
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        String baseResponse = null;
        try {
            baseResponse = servicepkgInfoOrderService.cancelOrder(patientCancelOrder);
        } catch (OrderRefundException e) {
            return BaseResponse.error(e.getMessage());
        }
        return BaseResponse.success(baseResponse);
    }

    /**
     * The service's string result is always wrapped as success, so a rejection can only come from
     * validation or from an exception.
     */
    @ApiOperation(value = "医生端审核通过")
    @RequestMapping(value = "/doctorReviewPassOrderByOrderSeq",method = RequestMethod.POST)
    public BaseResponse<String> doctorReviewPassOrderByOrderSeq(@RequestBody @Validated DoctorReviewPassOrderByOrderSeqReqVo doctorReviewPassOrderByOrderSeqReqVo,BindingResult bindingResult){
        if(bindingResult.hasErrors()){
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        return BaseResponse.success(servicepkgInfoOrderService.doctorReviewPassOrderByOrderSeq(doctorReviewPassOrderByOrderSeqReqVo));
    }

    /**
     * Both userId and hospitalId are optional query parameters, so either may reach the service as
     * null.
     */
    @ApiOperation(value = "健康服务卡列表")
    @RequestMapping(value = "/getHealthServiceCardList",method = RequestMethod.GET)
    public BaseResponse<List<HealthServiceCardResVo>> getHealthServiceCardList(String userId, String hospitalId){
        return BaseResponse.success(servicepkgInfoOrderService.getHealthServiceCardList(userId,hospitalId));
    }

    @ApiOperation(value = "健康服务卡详情")
    @RequestMapping(value = "/getHealthServiceCardDetail",method = RequestMethod.GET)
    public BaseResponse<HealthServiceCardDetailVo> getHealthServiceCardDetail(Long id ){
        return BaseResponse.success(servicepkgInfoOrderService.getHealthServiceCardDetail(id));
    }

    /**
     * Bound from query parameters and validated the same way as the management order list query.
     */
    @ApiOperation(value = "患者在线问诊健康服务卡查询")
    @RequestMapping(value = "/queryPatientServicepkgCard",method = RequestMethod.GET)
    public BaseResponse<List<PatientOnlineOutpatientCardResVo>> queryPatientServicepkgCard(@Validated PatientOnlineOutpatientCardReqVo patientOnlineOutpatientCardReqVo,BindingResult bindingResult){
        if(bindingResult.hasErrors()){
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        return BaseResponse.success(servicepkgInfoOrderService.queryPatientServicepkgCard(patientOnlineOutpatientCardReqVo));
    }

    /**
     * Clients reach this through the mapped /queryBillByDateAndAppCode path, since the Java method
     * name plays no part in routing. date and appCode are passed on as raw strings with no format
     * check here.
     */
    @ApiOperation(value = "对账平台应用",notes = "对账平台应用")
    @RequestMapping(value = "/queryBillByDateAndAppCode",method = RequestMethod.GET)
    public BaseResponse<List<BillResVo>> queryBillByTimeAndAppCode(String date,String appCode){
        return BaseResponse.success(servicepkgInfoOrderService.queryBillByDateAndAppCode(date,appCode));
    }

    /**
     * There is no BindingResult parameter, so a body that fails validation makes Spring throw
     * MethodArgumentNotValidException before this method runs. That means the caller does not get
     * the error envelope the other handlers build. The service's own BaseResponse is returned
     * unchanged.
     */
    @ApiOperation(value = "业务账单拉取",notes = "业务账单拉取")
    @PostMapping(value = "/getBillList")
    public BaseResponse<List<ServicePayBillEntity>> getBillList(@RequestBody @Validated BillListReqVo billListReqVo){
        return servicepkgInfoOrderService.getBillList(billListReqVo);
    }

}
