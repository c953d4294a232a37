/*
 * Serves offline-service order requests under /api/v1/offlineServiceOrder: doctor-side listing,
 * detail, counts, monthly dates, start, end and picture records, console paging and detail,
 * patient appointment creation, doctor assignment, cancellation and rescheduling. Every handler
 * forwards to the injected OfflineServiceOrderService and keeps no state itself. Handlers that
 * take a BindingResult return the first field error's message before the service is called. Some
 * wrap the service result with BaseResponse.success and turn caught exceptions into
 * BaseResponse.error with the exception message, while others return the service's own
 * BaseResponse unchanged. Which exceptions are caught differs per handler, and uncaught ones leave
 * the controller.
 */
package com.tormeria.health.management.server.api;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.health.management.server.common.exception.OfflineServiceOrderException;
import com.tormeria.health.management.server.entity.OfflineServiceOrderEntity;
import com.tormeria.health.management.server.service.OfflineServiceOrderService;
import com.tormeria.health.management.server.vo.ChangeAboutOfflineServiceOrderVo;
import com.tormeria.health.management.server.vo.CreateAppointmentReqVo;
import com.tormeria.health.management.server.vo.DeleteOfflineServiceDoctorReqVo;
import com.tormeria.health.management.server.vo.EndOfflineServiceReqVo;
import com.tormeria.health.management.server.vo.GetDoctorOfflineServiceDetailResVo;
import com.tormeria.health.management.server.vo.GetDoctorOfflineServiceListReqVo;
import com.tormeria.health.management.server.vo.GetDoctorOfflineServiceListResVo;
import com.tormeria.health.management.server.vo.GetDoctorOfflineServiceOrderDateThisMonthListReqVo;
import com.tormeria.health.management.server.vo.GetDoctorOfflineServiceOrderNoReqVo;
import com.tormeria.health.management.server.vo.GetDoctorOfflineServiceOrderNoResVo;
import com.tormeria.health.management.server.vo.GetMgrOfflineServiceOrderResVo;
import com.tormeria.health.management.server.vo.GetOfflineServiceOrderDetailResVo;
import com.tormeria.health.management.server.vo.GetPageMgrOfflineServiceOrderListReqVo;
import com.tormeria.health.management.server.vo.OfflineServiceOrderDoctorRelationVo;
import com.tormeria.health.management.server.vo.OfflineServicePictureRecordReqVo;
import com.tormeria.health.management.server.vo.StartOfflineServiceReqVo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 线下服务订单接口
 */
@RestController
@RequestMapping(value = "/api/v1/offlineServiceOrder")
@Api(tags = "线下服务订单API")
public class OfflineServiceOrderController {
    private static final Logger log = LoggerFactory.getLogger(OfflineServiceOrderController.class);

    /**
     * Field-injected by Spring; the only collaborator, shared by all handlers.
     */
    @Autowired
    private OfflineServiceOrderService offlineServiceOrderService;

    /**
     * 获取医生线下服务订单列表
     */
    @ApiOperation(value = "获取医生线下服务订单列表", httpMethod = "GET", notes = "获取医生线下服务订单列表")
    @RequestMapping(value = "/getDoctorOfflineServiceList",method = RequestMethod.GET)

    public BaseResponse<List<GetDoctorOfflineServiceListResVo>> getDoctorOfflineServiceOrderList(@Valid GetDoctorOfflineServiceListReqVo getDoctorOfflineServiceListReqVo, BindingResult bindingResult){
        // With a BindingResult next to the @Valid argument, Spring records binding and validation
        // errors here rather than throwing. This check keeps invalid query parameters from
        // reaching the service, and only the first field error's message is returned.
        if(bindingResult.hasErrors()){
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }

        // The service's list is wrapped as is; nothing is caught here, so a service exception
        // propagates out of the handler.
        return BaseResponse.success(offlineServiceOrderService.getDoctorOfflineServiceOrderList(getDoctorOfflineServiceListReqVo));
    }

    /**
     * 获取医生线下服务订单详情
     */
    @ApiOperation(value = "获取医生线下服务订单详情", httpMethod = "GET", notes = "获取医生线下服务订单详情")
    @RequestMapping(value = "/getDoctorOfflineServiceOrderDetail",method = RequestMethod.GET)

    public BaseResponse<GetDoctorOfflineServiceDetailResVo> getDoctorOfflineServiceOrderDetail(@RequestParam("offlineServiceOrderId") Long  offlineServiceOrderId){
        // Returns an error response instead of calling the service when the id is null.
        if (null == offlineServiceOrderId){
            return BaseResponse.error("线下服务订单Id不能为空");
        }
        return BaseResponse.success(offlineServiceOrderService.getDoctorOfflineOrderServiceDetail(offlineServiceOrderId));
    }

    /**
     * 获取医生线下服务订单次数
     */
    @ApiOperation(value = "获取医生线下服务订单次数", httpMethod = "GET", notes = "获取医生线下服务订单次数")
    @RequestMapping(value = "/getDoctorOfflineServiceOrderNo",method = RequestMethod.GET)

    public BaseResponse<GetDoctorOfflineServiceOrderNoResVo> getDoctorOfflineServiceOrderNo(@Valid GetDoctorOfflineServiceOrderNoReqVo offlineServiceOrderNoReqVo,BindingResult bindingResult){
        // Same validation gate as the order list, so the count is only computed for valid
        // parameters.
        if(bindingResult.hasErrors()){
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        return BaseResponse.success(offlineServiceOrderService.getDoctorOfflineServiceOrderNo(offlineServiceOrderNoReqVo));
    }

    /**
     * 管理台查询线下服务订单
     */
    @ApiOperation("查询综合管理平台线下服务订单")
    @GetMapping("/getPageMgrOfflineServiceOrderList")
    public BaseResponse<GetMgrOfflineServiceOrderResVo> getPageMgrOfflineServiceOrderList(@Valid GetPageMgrOfflineServiceOrderListReqVo getPageMgrOfflineServiceOrderListReqVo
            , BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // The service returns the whole page payload as one value object, which is wrapped in a
        // success response without further change.
        GetMgrOfflineServiceOrderResVo pageResult = offlineServiceOrderService.getPageMgrOfflineServiceOrderList(getPageMgrOfflineServiceOrderListReqVo);
        return BaseResponse.success(pageResult);
    }

    /**
     * 查询线下服务订单详情
     */
    @ApiOperation("查询线下服务订单详情")
    @GetMapping("/getOfflineServiceOrderDetailById")
    public BaseResponse<GetOfflineServiceOrderDetailResVo> getOfflineServiceOrderDetailById(@RequestParam("id") Long id){
        GetOfflineServiceOrderDetailResVo offlineServiceOrderDetailResVo = new GetOfflineServiceOrderDetailResVo();
        try{
            // Only OfflineServiceOrderException becomes an error response carrying its message;
            // any other exception from the service leaves the handler uncaught.
            offlineServiceOrderDetailResVo = offlineServiceOrderService.getOfflineServiceOrderDetailById(id);
        }catch (OfflineServiceOrderException e){
            return BaseResponse.error(e.getMessage());
        }
        return BaseResponse.success(offlineServiceOrderDetailResVo);
    }
    /**
     * 获取医生端线下服务当月订单日期
     */
    @ApiOperation(value = "获取医生端线下服务当月订单日期", httpMethod = "GET", notes = "获取医生端线下服务当月订单日期")
    @RequestMapping(value = "/getDoctorOfflineServiceOrderDateThisListMonth",method = RequestMethod.GET)

    public BaseResponse<List<String>> getDoctorOfflineServiceOrderDateThisMonthList(@Valid GetDoctorOfflineServiceOrderDateThisMonthListReqVo date,BindingResult bindingResult){
        if(bindingResult.hasErrors()){
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        List<String> getDoctorOfflineServiceOrderDateThisMonthList = new ArrayList<>();
        try {
            // Unlike the other handlers, this one catches every Exception, so any failure while
            // collecting the dates becomes an error response with that exception's message.
            getDoctorOfflineServiceOrderDateThisMonthList = offlineServiceOrderService.getDoctorOfflineServiceOrderDateThisMonthList(date);
        }catch (Exception e){
            return BaseResponse.error(e.getMessage());
        }

        return BaseResponse.success(getDoctorOfflineServiceOrderDateThisMonthList);
    }

    /**
     * 患者创建预约
     * @param vo
     * @return
     */
    @PostMapping("createPatientAppointment")
    @ApiOperation(value = "创建患者预约")
    public BaseResponse<OfflineServiceOrderEntity> createPatientAppointment(@RequestBody CreateAppointmentReqVo vo){
        // The body is bound without @Valid and this handler makes no checks of its own; the
        // service's response, success or error, is returned unchanged.
        return offlineServiceOrderService.createPatientAppointment(vo);
    }

    /**
     * 开始线下服务(医生端)
     */
    @ApiOperation(value = "开始线下服务(医生端)", httpMethod = "POST", notes = "开始线下服务(医生端)")
    @PostMapping("/startOfflineService")
    public BaseResponse<Long> startOfflineService(@RequestBody @Valid StartOfflineServiceReqVo startOfflineServiceReqVo
            , BindingResult bindingResult){
        // Validation runs before the try block, so a body that fails validation never reaches the
        // service.
        if (bindingResult.hasErrors()){
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // Declared before the try so the success response after the block can use the service's
        // result; a caught exception returns early instead.
        Long offlineServiceOrderId = null;
        try{
            offlineServiceOrderId = offlineServiceOrderService.startOfflineService(startOfflineServiceReqVo);
        }catch (OfflineServiceOrderException e){
            return BaseResponse.error(e.getMessage());
        }

        return BaseResponse.success(offlineServiceOrderId);
    }

    /**
     * 结束线下服务(医生端)
     */
    @ApiOperation(value = "结束线下服务(医生端)", httpMethod = "POST", notes = "结束线下服务(医生端)")
    @PostMapping("/endOfflineService")
    public BaseResponse<Long> endOfflineService(@Valid @RequestBody EndOfflineServiceReqVo endOfflineServiceReqVo
            , BindingResult bindingResult){
        if (bindingResult.hasErrors()){
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        Long offlineServiceOrderId = null;
        try{
            // Same pattern as starting a service: only OfflineServiceOrderException becomes an
            // error response, and other exceptions propagate.
            offlineServiceOrderId = offlineServiceOrderService.endOfflineService(endOfflineServiceReqVo);
        }catch (OfflineServiceOrderException e){
            return BaseResponse.error(e.getMessage());
        }

        return BaseResponse.success(offlineServiceOrderId);
    }

    /**
     * 保存线下服务记录档案(医生端)
     */
    @ApiOperation(value = "医生端保存线下服务的记录留档", httpMethod = "POST", notes = "医生端保存线下服务的记录留档")
    @PostMapping("/saveOfflineServicePictureRecord")
    public BaseResponse<Long> saveOfflineServicePictureRecord(@Valid @RequestBody OfflineServicePictureRecordReqVo offlineServicePictureRecordReqVo
            , BindingResult bindingResult){
        if (bindingResult.hasErrors()){
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // There is no try block here, so any exception from saving the record propagates out of
        // the handler instead of becoming an error response.
        Long offlineServiceOrderId =
                offlineServiceOrderService.saveOfflineServicePictureRecord(offlineServicePictureRecordReqVo);

        return BaseResponse.success(offlineServiceOrderId);
    }
    /**
     * 删除线下服务记录档案(医生端)
     */
    @ApiOperation(value = "医生端删除线下服务的记录留档", httpMethod = "POST", notes = "医生端删除线下服务的记录留档")
    @PostMapping("/deleteOfflineServicePictureRecord")
    public BaseResponse<Long> deleteOfflineServicePictureRecord(@Valid @RequestBody OfflineServicePictureRecordReqVo offlineServicePictureRecordReqVo
            , BindingResult bindingResult){
        if (bindingResult.hasErrors()){
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // Deleting uses the same request type and validation as saving; only the service method
        // called differs, and its returned id is wrapped in a success response.
        Long offlineServiceOrderId =
                offlineServiceOrderService.deleteOfflineServicePictureRecord(offlineServicePictureRecordReqVo);

        return BaseResponse.success(offlineServiceOrderId);
    }


    /**
     * 为线下服务增加医生
     * @param offlineServiceOrderDoctorRelationVo
     * @return
     */
    @ApiOperation(value = "为线下服务增加医生")
    @PostMapping("/addDoctorForOfflineService")
    public BaseResponse addDoctorForOfflineService(@RequestBody OfflineServiceOrderDoctorRelationVo offlineServiceOrderDoctorRelationVo){
        // The body is bound without @Valid, and any result of the service call is ignored; the
        // handler reports success whenever the call returns without throwing.
        offlineServiceOrderService.addDoctorForOfflineService(offlineServiceOrderDoctorRelationVo);
        return BaseResponse.success();
    }

    /**
     * 删除线下服务的医生
     * @param deleteOfflineServiceDoctorReqVo
     * @return
     */
    @ApiOperation("删除线下服务的医生")
    @PostMapping("/deleteOfflineServiceDoctorById")
    public BaseResponse deleteOfflineServiceDoctorById(@Valid@RequestBody DeleteOfflineServiceDoctorReqVo deleteOfflineServiceDoctorReqVo){
        // @Valid without a BindingResult means a failed validation makes Spring throw
        // MethodArgumentNotValidException before this line runs. Only the id from the body is
        // passed on, and success is reported once the call returns.
        offlineServiceOrderService.deleteOfflineServiceDoctorById(deleteOfflineServiceDoctorReqVo.getId());
        return BaseResponse.success();
    }

    /**
     * 取消线下服务预约订单
     * @param id
     * @return
     */
    @ApiOperation( "取消线下服务预约订单")
    @PostMapping("/cancelOfflineServiceOrder")
    public BaseResponse cancelOfflineServiceOrder(@RequestParam("id") Long id){
        // The id comes from a request parameter even though this is a POST, so clients send it in
        // the query string or form data rather than a JSON body; the service's response is
        // returned unchanged.
        return offlineServiceOrderService.cancelOfflineServiceOrder(id);
    }

    /**
     * 取消管理端线下服务预约订单
     * @param id
     * @return
     */
    @ApiOperation("取消管理端线下服务预约订单")
    @PostMapping("/cancelMgrOfflineServiceOrder")
    public BaseResponse cancelMgrOfflineServiceOrder(@RequestParam("id") Long id){
        // Same shape as the cancel endpoint above, but it calls a separate service method for the
        // management console.
        return offlineServiceOrderService.cancelMgrOfflineServiceOrder(id);
    }

    /**
     * 改约线下服务预约订单
     * @param vo
     * @return
     */
    @ApiOperation("改约线下服务预约订单")
    @PostMapping("/changeAboutOfflineServiceOrder")
    public BaseResponse changeAboutOfflineServiceOrder(@RequestBody ChangeAboutOfflineServiceOrderVo vo){
        // Rescheduling passes the body to the service without validation and returns its response
        // unchanged.
        return offlineServiceOrderService.changeAboutOfflineServiceOrder(vo);
    }

}
