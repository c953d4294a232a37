/*
 * Exposes the /order HTTP endpoints and hands each request to MlOrderService, which holds all the
 * logic. Each validated endpoint first checks its BindingResult, so a body that fails bean
 * validation is answered with an error and the service is never called. Any exception from the
 * service is turned into BaseResponse.error carrying the exception message, so clients get an
 * error body instead of a server failure. Some endpoints wrap a plain service result with
 * BaseResponse.success, while others return the BaseResponse built by the service unchanged.
 */
package com.tormeria.health.management.server.api.ml;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.health.management.server.common.constant.CommonConstant;
import com.tormeria.health.management.server.service.MlOrderService;
import com.tormeria.health.management.server.vo.ResponseNotifyRestVo;
import com.tormeria.health.management.server.vo.ml.CreateOrderVoReq;
import com.tormeria.health.management.server.vo.ml.DeletePdfReq;
import com.tormeria.health.management.server.vo.ml.GetOrderListReq;
import com.tormeria.health.management.server.vo.ml.GetOrderListRes;
import com.tormeria.health.management.server.vo.ml.GetOutPatientOrderDetialReq;
import com.tormeria.health.management.server.vo.ml.GetOutPatientOrderDetialRes;
import com.tormeria.health.management.server.vo.ml.OrdePayReq;
import com.tormeria.health.management.server.vo.ml.QueryOrderVoRes;
import com.tormeria.health.management.server.vo.ml.QueryOutPatientOrdersReq;
import com.tormeria.health.management.server.vo.ml.QueryOutPatientOrdersRes;
import com.tormeria.health.management.server.vo.ml.UpdatePdfReq;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.List;

import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 脉流Controller
 *
 */
@RestController
@Api(tags = "脉流Controller")
@RequestMapping("/order")
public class MlOrderController
{

    /**
     * Only the payment callback handler logs, so other endpoints' failures reach the client as a
     * message but leave no log entry here.
     */
    private static final Logger log = LoggerFactory.getLogger(MlOrderController.class);

    /**
     * Field-injected service that every endpoint delegates to; the controller keeps no other
     * state.
     */
    @Autowired
    private MlOrderService mlOrderService;

    /**
     * Takes no input, so no validation step; the service result is wrapped as success, and any
     * exception becomes an error with its message.
     */
    @ApiOperation(value = "查询套餐", notes = "查询套餐")
    @GetMapping(value = "/queryPayPackage")
    public BaseResponse<QueryOrderVoRes> queryPayPackage()
    {
        // The empty object set here is never returned: either the service result replaces it or
        // the catch block returns an error.
        QueryOrderVoRes queryOrderVoRes = new QueryOrderVoRes();
        try {
            queryOrderVoRes = mlOrderService.queryPayPackage();
        } catch (Exception e) {
            return BaseResponse.error(e.getMessage());
        }
        return BaseResponse.success(queryOrderVoRes);
    }
    /**
     * Returns the string the service produces, stored as sysAppointmentId, wrapped as success;
     * validation or service failures return an error instead.
     */
    @ApiOperation(value = "创建支付订单", notes = "创建支付订单")
    @PostMapping(value = "/createPayOrder")
    public BaseResponse<String> createPayOrder(@Valid @RequestBody CreateOrderVoReq createOrderVoReq,
                                               BindingResult bindingResult){
        // Only the first field error's default message is sent back, so a body with several
        // invalid fields reports just one of them.
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        String sysAppointmentId = null;
        try {
            sysAppointmentId = mlOrderService.createPayOrder(createOrderVoReq);
        }catch (Exception e) {
            return BaseResponse.error(e.getMessage());
        }
        return BaseResponse.success(sysAppointmentId);
    }

    /**
     * The service builds the whole BaseResponse here, so success or error and its payload are
     * decided there and passed through unchanged.
     */
    @ApiOperation(value = "脉流套餐支付", notes = "脉流缴费支付")
    @PostMapping("/orderPay")
    public BaseResponse<String> orderToPay(@Valid @RequestBody OrdePayReq PayOrderReq,
                                                 BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        BaseResponse<String> baseResponse = null;
        try {
            baseResponse = mlOrderService.orderToPay(PayOrderReq);
        } catch (Exception e) {
            BaseResponse.error(e.getMessage());
            return BaseResponse.error(e.getMessage());
        }
        return baseResponse;
    }

    @ApiOperation("支付回调")
    @PostMapping(value = "/paynotify")
    public BaseResponse<String> orderNotify(@RequestBody ResponseNotifyRestVo payNotifyReqVO) {
        try {
            mlOrderService.orderNotify(payNotifyReqVO);
        } catch (Exception e) {
            log.error("支付回调异常：", e);
            return BaseResponse.error(e.getMessage());
        }
        return BaseResponse.success(CommonConstant.CALLBACK_SUCCESS);
    }

    /**
     * Passes the service's own BaseResponse straight through; only validation errors and thrown
     * exceptions are shaped here.
     */
    @ApiOperation(value = "查询个人订单列表", notes = "查询订单列表")
    @PostMapping("/queryOutPatientOrders")
    public BaseResponse<List<QueryOutPatientOrdersRes>> queryOutPatientOrders(@Valid @RequestBody QueryOutPatientOrdersReq queryOutPatientOrdersReq,
                                                                                    BindingResult bindingResult){
        if (bindingResult.hasErrors()){
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        BaseResponse<List<QueryOutPatientOrdersRes>> baseResponse = null;
        try{
            baseResponse = mlOrderService.queryOutPatientOrders(queryOutPatientOrdersReq);
        } catch (Exception e) {
            return BaseResponse.error(e.getMessage());
        }
        return baseResponse;
    }

    /**
     * Same pass-through pattern as the personal order list, using GetOrderListReq as the filter
     * body.
     */
    @ApiOperation(value = "管理端查询订单列表", notes = "管理端查询订单列表")
    @PostMapping(value = "/getOrderList")
    public BaseResponse<GetOrderListRes> getOrderList(@Valid @RequestBody GetOrderListReq getOutPatientOrderDetial,
                                                                        BindingResult bindingResult){
        if (bindingResult.hasErrors()){
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        BaseResponse<GetOrderListRes> baseResponse = null;
        try{
            baseResponse = mlOrderService.getOrderList(getOutPatientOrderDetial);
        } catch (Exception e) {
            return BaseResponse.error(e.getMessage());
        }
        return baseResponse;
    }

    /**
     * Returns the service's detail response unchanged; a thrown exception becomes an error with
     * its message.
     */
    @ApiOperation(value = "查询订单详情", notes = "查询订单详情")
    @PostMapping(value = "/getOutPatientOrderDetial")
    public BaseResponse<GetOutPatientOrderDetialRes> getOutPatientOrderDetial(@Valid @RequestBody GetOutPatientOrderDetialReq getOutPatientOrderDetial,
                                                                                    BindingResult bindingResult){
        if (bindingResult.hasErrors()){
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        BaseResponse<GetOutPatientOrderDetialRes> baseResponse = null;
        try{
            baseResponse = mlOrderService.getOutPatientOrderDetial(getOutPatientOrderDetial);
        } catch (Exception e) {
            return BaseResponse.error(e.getMessage());
        }
        return baseResponse;
    }

    /**
     * Delegates to uploadPdf and wraps the returned message string as the success payload.
     */
    @ApiOperation(value = "上传pdf报告", notes = "上传pdf报告")
    @PostMapping("/updatePdf")
    public BaseResponse<String> updatePdf(@Valid @RequestBody UpdatePdfReq updatePdfReq,
                                                      BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        String msg = null;
        try{
            msg = mlOrderService.uploadPdf(updatePdfReq);
        } catch (Exception e) {
            return BaseResponse.error(e.getMessage());
        }
        return BaseResponse.success(msg);
    }
    /**
     * Mirrors updatePdf: the message string returned by deletePdf becomes the success payload.
     */
    @ApiOperation(value = "删除pdf报告", notes = "删除pdf报告")
    @PostMapping("/deletePdf")
    public BaseResponse<String> deletePdf(@Valid @RequestBody DeletePdfReq deletePdfReq,
                                          BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        String msg = null;
        try{
            msg = mlOrderService.deletePdf(deletePdfReq);
        } catch (Exception e) {
            return BaseResponse.error(e.getMessage());
        }
        return BaseResponse.success(msg);
    }

    /**
     * Unlike the other endpoints there is no validation and no try/catch: the service gets the raw
     * servlet response to write the body, and an IOException or any other exception propagates to
     * Spring instead of becoming a BaseResponse.
     */
    @ApiOperation(value = "下载订单列表", notes = "下载订单列表")
    @PostMapping("/dowOrderList")
    public void dowOrderList(@RequestBody GetOrderListReq getOrderListReq,
                             HttpServletResponse response) throws IOException {
        mlOrderService.dowOrderList(getOrderListReq, response);
    }

}
