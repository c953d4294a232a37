/*
 * Serves follow-up plan order queries and updates under /api/v1/followupPlanOrder: an order list,
 * doctor-side paged lists and their detail, a patient-side detail, and the doctor-side start of a
 * follow-up. Every handler follows the same pattern. It checks the BindingResult that Spring
 * filled while binding the request, and if there is an error it returns the first field error's
 * default message as an error response. Otherwise it delegates to FollowupPlanOrderService and
 * wraps the result with BaseResponse.success. Only the first list endpoint binds from request
 * parameters; the others read a JSON body.
 */
package com.tormeria.health.management.server.api;

import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.health.management.server.common.exception.FollowupPlanException;
import com.tormeria.health.management.server.service.FollowupPlanOrderService;
import com.tormeria.health.management.server.vo.FollowupPlanOrderInfoPatReqVo;
import com.tormeria.health.management.server.vo.FollowupPlanOrderInfoPatResVo;
import com.tormeria.health.management.server.vo.FollowupPlanOrderListReqVo;
import com.tormeria.health.management.server.vo.FollowupPlanOrderListResVo;
import com.tormeria.health.management.server.vo.GetFollowupPlanDoctorListDetailReqVo;
import com.tormeria.health.management.server.vo.GetFollowupPlanDoctorListDetailResVo;
import com.tormeria.health.management.server.vo.GetFollowupPlanDoctorListReqVo;
import com.tormeria.health.management.server.vo.GetFollowupPlanDoctorListResVo;
import com.tormeria.health.management.server.vo.UpdateFollowupPlanOrderReqVo;

import io.swagger.annotations.ApiOperation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 随访计划订单表 前端控制器
 * </p>
 */
@RestController
@RequestMapping("/api/v1/followupPlanOrder")
public class FollowupPlanOrderController {
    private static final Logger log = LoggerFactory.getLogger(FollowupPlanOrderController.class);
    /**
     * Every endpoint in this controller delegates to this one service, and the controller keeps no
     * state of its own.
     */
    @Autowired
    private FollowupPlanOrderService followupPlanOrderService;

    /**
     * 随访计划订单列表
     *
     * @param followupPlanOrderListReqVo 请求入参
     * @param bindingResult              参数校验
     * @return 订单列表
     */
    @ApiOperation(value = "随访计划订单列表", httpMethod = "POST", notes = "随访计划订单列表")
    @RequestMapping(value = "/getFollowupPlanOrderList", method = RequestMethod.GET)
    public BaseResponse<FollowupPlanOrderListResVo> getFollowupPlanOrderList(@Validated FollowupPlanOrderListReqVo followupPlanOrderListReqVo, BindingResult bindingResult) {
        // Spring records binding and @Validated constraint errors here instead of throwing,
        // because the BindingResult parameter directly follows the bound object. Only the first
        // field error's message reaches the caller.
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // Without @RequestBody, the request object is filled from query or form parameters, so
        // this endpoint is called with GET and parameters rather than a JSON body.
        return BaseResponse.success(followupPlanOrderService.getFollowupPlanOrderList(followupPlanOrderListReqVo));
    }

    /**
     * 随访计划医生端订单列表
     *
     * @param getFollowupPlanDoctorListReqVo req
     * @param bindingResult                  msg
     * @return 订单列表
     */
    @ApiOperation(value = "随访计划医生端订单列表", httpMethod = "POST", notes = "随访计划医生端订单列表")
    @RequestMapping(value = "/getFollowupPlanDoctorList", method = RequestMethod.POST)
    public BaseResponse<PageResult<GetFollowupPlanDoctorListResVo>> getFollowupPlanDoctorList(@RequestBody GetFollowupPlanDoctorListReqVo getFollowupPlanDoctorListReqVo, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // The paged result is built entirely by the service; the controller only wraps it in a
        // success response.
        return BaseResponse.success(followupPlanOrderService.getFollowupPlanDoctorList(getFollowupPlanDoctorListReqVo));
    }

    /**
     * 随访计划医生端订单列表详情
     *
     * @param getFollowupPlanDoctorListDetailReqVo req
     * @param bindingResult                        msg
     * @return 详情
     */
    @ApiOperation(value = "随访计划医生端订单列表详情", httpMethod = "POST", notes = "随访计划医生端订单列表详情")
    @RequestMapping(value = "/getFollowupPlanDoctorListDetail", method = RequestMethod.POST)
    public BaseResponse<GetFollowupPlanDoctorListDetailResVo> getFollowupPlanDoctorListDetail(@RequestBody GetFollowupPlanDoctorListDetailReqVo getFollowupPlanDoctorListDetailReqVo, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // Looks up the detail of one doctor-side order, passing the body object to the service
        // exactly as received.
        return BaseResponse.success(followupPlanOrderService.getFollowupPlanDoctorListDetail(getFollowupPlanDoctorListDetailReqVo));
    }

    /**
     * 随访计划患者端随访订单详情
     *
     * @param followupPlanOrderInfoPatReqVo req
     * @param bindingResult                 msg
     * @return 详情
     */
    @ApiOperation(value = "随访计划患者端随访订单详情", httpMethod = "POST", notes = "随访计划患者端随访订单详情,适用于健康卡详情")
    @RequestMapping(value = "/getPatientFollowupPlanDetail", method = RequestMethod.POST)
    public BaseResponse<FollowupPlanOrderInfoPatResVo> getPatientFollowupPlanDetail(@RequestBody FollowupPlanOrderInfoPatReqVo followupPlanOrderInfoPatReqVo, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // The response also serves the health card detail view. No exception is caught here, so
        // any failure in the service propagates to Spring's error handling.
        return BaseResponse.success(followupPlanOrderService.getPatientFollowupPlanDetail(followupPlanOrderInfoPatReqVo));
    }


    /**
     * 随访计划医生端开始随访
     *
     * @param updateFollowupPlanOrderReqVo req
     * @param bindingResult                msg
     */
    @ApiOperation(value = "随访计划医生端开始随访", httpMethod = "POST", notes = "随访计划医生端开始随访")
    @RequestMapping(value = "/updateFollowupPlanOrder", method = RequestMethod.POST)
    public BaseResponse updateFollowupPlanOrder(@RequestBody UpdateFollowupPlanOrderReqVo updateFollowupPlanOrderReqVo, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // Only FollowupPlanException is turned into an error response carrying its message, so a
        // rule the service rejects reaches the caller as a normal error body. Any other exception
        // propagates out of the handler.
        try {
            followupPlanOrderService.updateFollowupPlanOrder(updateFollowupPlanOrderReqVo);
        } catch (FollowupPlanException e) {
            return BaseResponse.error(e.getMessage());
        }
        // The success response carries no data; the caller learns only that the update went
        // through.
        return BaseResponse.success();
    }


    /**
     * 随访计划医生端订单列表
     *
     * @param getFollowupPlanDoctorListReqVo req
     * @param bindingResult                  msg
     * @return 订单列表
     */
    @ApiOperation(value = "随访计划医生端订单列表", httpMethod = "POST", notes = "随访计划医生端订单列表")
    @RequestMapping(value = "/getNewFollowupPlanDoctorList", method = RequestMethod.POST)
    public BaseResponse<PageResult<GetFollowupPlanDoctorListResVo>> getNewFollowupPlanDoctorList(@RequestBody GetFollowupPlanDoctorListReqVo getFollowupPlanDoctorListReqVo, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // Takes the same request and returns the same paged type as getFollowupPlanDoctorList but
        // calls a separate service method, so any difference between the two lists lies in the
        // service.
        return BaseResponse.success(followupPlanOrderService.getNewFollowupPlanDoctorList(getFollowupPlanDoctorListReqVo));
    }


}
