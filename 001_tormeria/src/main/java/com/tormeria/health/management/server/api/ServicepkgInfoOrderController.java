/*
 * Exposes the service-package order lifecycle under /api/v1/servicepkgOrder and delegates each
 * request to ServicepkgInfoOrderService: creating orders, fetching payment data, payment and
 * refund callbacks, refunds, cancellation, and patient-side and management-side queries. Handlers
 * with a @Validated argument check BindingResult first and, on failure, return the first field
 * error's message without calling the service. The create, invitation-code and location handlers
 * convert ServicepkgInfoException into an error response, and the refund handler does the same for
 * OrderRefundException; everything else propagates. The last three handlers return the service's
 * own BaseResponse rather than wrapping a result.
 */
package com.tormeria.health.management.server.api;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.health.management.server.common.exception.OrderRefundException;
import com.tormeria.health.management.server.common.exception.ServicepkgInfoException;
import com.tormeria.health.management.server.service.ServicepkgInfoOrderService;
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

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/v1/servicepkgOrder")
@Api(tags = "服务包订单API")
public class ServicepkgInfoOrderController {

    private static final Logger log = LoggerFactory.getLogger(ServicepkgInfoOrderController.class);

    @Autowired
    private ServicepkgInfoOrderService servicepkgInfoOrderService;

    /**
     * Validates the JSON body, then asks the service to create the order; a
     * ServicepkgInfoException becomes an error response carrying its message.
     */
    @ApiOperation("确认去支付生成订单")
    @RequestMapping(value = "/createServicepkgOrder",method = RequestMethod.POST)
    public BaseResponse<ServicepkgOrderResVo> createServicepkgOrder(@RequestBody @Validated ServicepkgOrderReqVo servicepkgOrderReqVo, BindingResult bindingResult) {
        // Validation failures are returned before the service is called, so no order is created
        // for an invalid request.
        if (bindingResult.hasErrors()){
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // Assigned only if the service returns normally; the catch returns early, so success never
        // carries this initial null because of a failure.
        ServicepkgOrderResVo servicepkgOrderResVo = null;
        try {
            servicepkgOrderResVo = servicepkgInfoOrderService.createServicepkgOrder(servicepkgOrderReqVo);
        } catch (ServicepkgInfoException e) {
            return BaseResponse.error(e.getMessage());
        }
        return BaseResponse.success(servicepkgOrderResVo);
    }

    /**
     * Shares the request type, validation and error handling of createServicepkgOrder; the only
     * difference is that it calls createNoPayServicepkgOrder on the service.
     */
    @ApiOperation("去支付生成订单")
    @RequestMapping(value = "/createNoPayServicepkgOrder",method = RequestMethod.POST)
    public BaseResponse<ServicepkgOrderResVo> createNoPayServicepkgOrder(@RequestBody @Validated ServicepkgOrderReqVo servicepkgOrderReqVo, BindingResult bindingResult) {
        if (bindingResult.hasErrors()){
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        ServicepkgOrderResVo servicepkgOrderResVo = null;
        try {
            servicepkgOrderResVo = servicepkgInfoOrderService.createNoPayServicepkgOrder(servicepkgOrderReqVo);
        } catch (ServicepkgInfoException e) {
            return BaseResponse.error(e.getMessage());
        }
        return BaseResponse.success(servicepkgOrderResVo);
    }

    /**
     * Has no try/catch, so only binding errors are turned into responses here; the service's
     * payment string is wrapped as success, and any exception propagates.
     */
    @ApiOperation("获取起调支付信息")
    @RequestMapping(value = "/servicepkgInfoOrderPay",method = RequestMethod.POST)
    public BaseResponse<String> servicepkgInfoOrderPay(@RequestBody @Validated ServicepkgInfoOrderPayReqVo servicepkgInfoOrderPayReqVo, BindingResult bindingResult) {
        if (bindingResult.hasErrors()){
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        return BaseResponse.success(servicepkgInfoOrderService.servicepkgInfoOrderPay(servicepkgInfoOrderPayReqVo));
    }

    /**
     * Unlike the refund callback, this body is not validated, so it reaches the service exactly as
     * bound from JSON.
     */
    @ApiOperation("服务包支付回调")
    @RequestMapping(value = "/payCallback",method = RequestMethod.POST)
    public BaseResponse<String> payCallback(@RequestBody ResponseNotifyRestVo responseNotifyRestVo) {
        return BaseResponse.success(servicepkgInfoOrderService.payCallback(responseNotifyRestVo));
    }

    @ApiOperation("匹配邀请码")
    @RequestMapping(value = "/compareInvitationCode", method = RequestMethod.GET)
    public BaseResponse<String> compareInvitationCode(String invitationCode, Long servicepkgId) {
        String compareResult = null;
        try {
            compareResult = servicepkgInfoOrderService.compareInvitationCode(invitationCode, servicepkgId);
        } catch (ServicepkgInfoException e) {
            return BaseResponse.error(e.getMessage());
        }
        return BaseResponse.success(compareResult);
    }

    @ApiOperation("匹配位置")
    @RequestMapping(value = "/compareLocation", method = RequestMethod.GET)
    public BaseResponse<Boolean> compareLocation(Double longitude, Double latitude) {
        // Needs no initializer: it is assigned in the try, or the method has already returned from
        // the catch before it is read.
        boolean flag;
        try {
            flag = servicepkgInfoOrderService.compareLocation(longitude, latitude);
        } catch (ServicepkgInfoException e) {
            return BaseResponse.error(e.getMessage());
        }
        return BaseResponse.success(flag);
    }

    /**
     * Catches only OrderRefundException, so a ServicepkgInfoException thrown during a refund
     * propagates instead of becoming an error response.
     */
    @ApiOperation("发起订单退款")
    @PostMapping("/servicepkgOrderRefund")
    public BaseResponse<String> servicepkgOrderRefund(@RequestBody @Validated ServicepkgOrderRefundReqVo servicepkgOrderRefundReqVo, BindingResult bindingResult) {
        if (bindingResult.hasErrors()){
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // Holds the service's string result, which is then wrapped in a fresh success response.
        String baseResponse = null;
        try {
            baseResponse = servicepkgInfoOrderService.servicepkgOrderRefund(servicepkgOrderRefundReqVo);
        } catch (OrderRefundException e) {
            return BaseResponse.error(e.getMessage());
        }
        return BaseResponse.success(baseResponse);
    }

    /**
     * Unlike payCallback, the notification body is validated first, and a bad payload is answered
     * with an error without calling refundCallback.
     */
    @ApiOperation("退款发起成功之后回调")
    @PostMapping("/servicepkgRefundCallback")
    public BaseResponse<String> servicepkgRefundCallback(@RequestBody @Validated RefundNotifyRestVo refundNotifyRestVo, BindingResult bindingResult) {
        if (bindingResult.hasErrors()){
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        String result = servicepkgInfoOrderService.refundCallback(refundNotifyRestVo);
        return BaseResponse.success(result);
    }

    /**
     * Takes its filters as a validated JSON body even though it only reads data, so clients must
     * POST to list orders.
     */
    @ApiOperation("患者端服务包订单列表")
    @PostMapping("/getServicepkgOrderList")
    public BaseResponse<List<PatientServicepkgOrderListResVo>> getPatientServicepkgOrderList(@RequestBody @Validated PatientServicepkgOrderListReqVo patientservicepkgOrderListReqVo, BindingResult bindingResult) {
        if (bindingResult.hasErrors()){
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        return BaseResponse.success(servicepkgInfoOrderService.getPatientServicepkgOrderList(patientservicepkgOrderListReqVo));
    }

    @ApiOperation("获取服务包订单详情")
    @GetMapping("/getServicepkgOrderDetail")
    public BaseResponse<ServicepkgOrderDetailResVo> getServicepkgOrderDetail(Long id) {
        return BaseResponse.success(servicepkgInfoOrderService.getServicepkgOrderDetail(id));
    }

    /**
     * The path has no leading slash; Spring still joins it to the class mapping as
     * /api/v1/servicepkgOrder/getServicepkgUseRecord.
     */
    @GetMapping("getServicepkgUseRecord")
    @ApiOperation("查询服务包服务的使用记录")
    public BaseResponse<List<GetServicepkgServiceUseRecordResVo>> getServicepkgUseRecord(@RequestParam("servicepkgOrderId") Long servicepkgOrderId) {
        return BaseResponse.success(servicepkgInfoOrderService.getServicepkgUseRecord(servicepkgOrderId));
    }

    @ApiOperation("获取管理端服务包订单列表")
    @GetMapping("/getMgrServicepkgOrderList")
    public BaseResponse<GetMgrServicepkgOrderResVo> getMgrServicepkgOrderList(GetMgrServicepkgOrderReqVo getMgrServicepkgOrderReqVo) {
        return BaseResponse.success(servicepkgInfoOrderService.getMgrServicepkgOrderList(getMgrServicepkgOrderReqVo));
    }

    @ApiOperation("患者端取消订单")
    @PostMapping("/patientCancelOrder")
    public BaseResponse patientCancelOrder(@RequestBody @Validated PatientCancelOrderReqVo patientCancelOrderReqVo, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // Success is returned with no payload once the service returns; failures surface only as
        // propagated exceptions.
        servicepkgInfoOrderService.cancelOrder(patientCancelOrderReqVo);
        return BaseResponse.success();
    }

    @GetMapping("getOrderInfoById")
    @ApiOperation("根据id查询患者端订单详情")
    public BaseResponse<ServicePkgOrderInfoResVo> getOrderInfoById(@RequestParam("id")Long id){
        // Returned as-is, so the service decides whether the response is a success or an error.
        return servicepkgInfoOrderService.getOrderInfoById(id);
    }

    @GetMapping("getAppointmentDate")
    @ApiOperation("根据id查询患者端可预约时间")
    public BaseResponse<List<GetAppointmentListVo>> getAppointmentDate(@RequestParam("id")Long id){
        // Also passed through unchanged, and the "id" parameter is required by @RequestParam.
        return servicepkgInfoOrderService.getAppointmentDate(id);
    }

    @GetMapping("getUserServicePkgList")
    @ApiOperation("获取患者端用户购买的服务包列表")
    public BaseResponse<List<ServicePkgOrderInfoResVo>> getUserServicePkg(GetUserServicePkgReqVo vo){
        return servicepkgInfoOrderService.getUserServicePkg(vo);
    }

}
