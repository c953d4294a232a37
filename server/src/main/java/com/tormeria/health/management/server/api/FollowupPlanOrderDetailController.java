/*
 * Serves follow-up plan order detail endpoints under /api/v1/followupPlanOrderDetail for the
 * management side and the patient side, each delegating to FollowupPlanOrderDetailService. The
 * read endpoints are GET and take either a bare id or a request object bound from query
 * parameters, then wrap the service result in a success response. The patient form submission is
 * the only endpoint that reads a JSON body and checks validation. A test endpoint triggers a push
 * for one order detail by id.
 */
package com.tormeria.health.management.server.api;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.health.management.server.entity.FollowupPlanOrderDetailEntity;
import com.tormeria.health.management.server.service.FollowupPlanOrderDetailService;
import com.tormeria.health.management.server.vo.GetFollowupContentReqVo;
import com.tormeria.health.management.server.vo.GetFollowupPlanOrderDetailResVo;
import com.tormeria.health.management.server.vo.GetNewFollowupPlanOrderDetailResVo;
import com.tormeria.health.management.server.vo.UpdateContentValueReqVo;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 随访计划订单详情表 前端控制器
 * </p>
 */
@RestController
@RequestMapping("/api/v1/followupPlanOrderDetail")
public class FollowupPlanOrderDetailController {
    private static final Logger log = LoggerFactory.getLogger(FollowupPlanOrderDetailController.class);
    /**
     * Every endpoint here delegates to this one service.
     */
    @Autowired
    private FollowupPlanOrderDetailService followupPlanOrderDetailService;

    /**
     * 管理端随访计划订单列表详情
     *
     * @param id 随访计划订单id
     * @return 详情
     */
    @ApiOperation(value = "管理端随访计划订单列表详情", httpMethod = "GET", notes = "管理端随访计划订单列表详情")
    @RequestMapping(value = "/getFollowupPlanOrderListDetail", method = RequestMethod.GET)
    public BaseResponse<GetFollowupPlanOrderDetailResVo> getFollowupPlanOrderListDetail(String id) {
        // The id is bound from the query parameter of the same name and is optional, so a request
        // without it passes null to the service.
        return BaseResponse.success(followupPlanOrderDetailService.getFollowupPlanOrderListDetail(id));
    }


    /**
     * 管理端订单列表随访进度详情
     *
     * @param id 随访计划或健康宣教订单detailId
     * @return 详情
     */
    @ApiOperation(value = "管理端订单列表随访进度详情", httpMethod = "GET", notes = "管理端订单列表随访进度详情")
    @RequestMapping(value = "/getOrderListFollowupDetail", method = RequestMethod.GET)
    public BaseResponse<List<FollowupPlanOrderDetailEntity>> getOrderListFollowupDetail(String id) {
        // Returns the raw detail entities rather than a view object, so the entity fields appear
        // in the response as they are.
        return BaseResponse.success(followupPlanOrderDetailService.getOrderListFollowupDetail(id));
    }


    /**
     * 患者端提交表单
     *
     * @param updateContentValueReqVo req
     * @param bindingResult           msg
     * @return RES
     */
    @ApiOperation(value = "患者端提交表单", httpMethod = "POST", notes = "患者端提交表单")
    @RequestMapping(value = "/updateContentValue", method = RequestMethod.POST)
    public BaseResponse updateContentValue(@Validated @RequestBody UpdateContentValueReqVo updateContentValueReqVo, BindingResult bindingResult) {
        // Constraint failures on the body are collected in the BindingResult rather than thrown.
        // Only the first field error's message is returned, and the submission is rejected before
        // the service sees it.
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // The service returns nothing here, so a success response follows only if it throws no
        // exception.
        followupPlanOrderDetailService.updateContentValue(updateContentValueReqVo);
        return BaseResponse.success();
    }


    /**
     * 患者端查看随访计划表单或健康宣教详细信息
     *
     * @param getFollowupContentReqVo req
     * @return 详细信息
     */
    @ApiOperation(value = "患者端查看随访计划表单或健康宣教详细信息", httpMethod = "GET", notes = "患者端查看随访计划表单健康宣教详细信息")
    @RequestMapping(value = "/getFollowupContent", method = RequestMethod.GET)
    public BaseResponse<FollowupPlanOrderDetailEntity> getFollowupContent(GetFollowupContentReqVo getFollowupContentReqVo) {
        // With no @RequestBody, the request object is filled from query parameters, and it is not
        // validated before it reaches the service.
        return BaseResponse.success(followupPlanOrderDetailService.getFollowupContent(getFollowupContentReqVo));
    }

    @ApiOperation(value = "测试推送", httpMethod = "GET", notes = "测试推送")
    @RequestMapping(value = "/test", method = RequestMethod.GET)
    public BaseResponse testPush(@RequestParam String followupPlanOrderDetailId) {
        followupPlanOrderDetailService.testPush(followupPlanOrderDetailId);
        return BaseResponse.success();
    }


    /**
     * 管理端随访计划订单列表详情（新版）
     *
     * @param id 随访计划订单id
     * @return 随访进度
     */
    @ApiOperation(value = "管理端随访计划订单列表详情", httpMethod = "GET", notes = "管理端随访计划订单列表详情")
    @RequestMapping(value = "/getFollowupPlanProvideListDetail", method = RequestMethod.GET)
    public BaseResponse<GetNewFollowupPlanOrderDetailResVo> getFollowupPlanProvideListDetail(String id) {
        // Uses the same optional id binding as getFollowupPlanOrderListDetail, but the service
        // builds the GetNewFollowupPlanOrderDetailResVo response type.
        return BaseResponse.success(followupPlanOrderDetailService.getFollowupPlanProvideListDetail(id));
    }

}
