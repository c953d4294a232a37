/*
 * Exposes the offline service order endpoints under /api/v1/offlineServiceOrder: order lists, a
 * per-user appointment list, booking, detail lookup, batch delete, review approval, completion and
 * Excel export. Each handler lets Spring bind the request and, where annotated, validate it. If
 * binding reported problems, the handler answers with an error response carrying the first field
 * error's message. Otherwise it hands the request object to OfflineServiceOrderService. The two
 * list queries and the detail query wrap the service's result; every other handler replies with an
 * empty success response once the service call returns.
 */
package com.tormeria.health.management.server.api;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.health.management.server.common.exception.ServicepkgInfoException;
import com.tormeria.health.management.server.service.OfflineServiceOrderService;
import com.tormeria.health.management.server.vo.AppointmentOrderDetailsResVo;
import com.tormeria.health.management.server.vo.AppointmentOrderReqVo;
import com.tormeria.health.management.server.vo.AppointmentOrderResVo;
import com.tormeria.health.management.server.vo.EndOfflineServiceOrderReqVo;
import com.tormeria.health.management.server.vo.OfflineServiceAppointmentReqVo;
import com.tormeria.health.management.server.vo.OfflineServiceOrderResVo;
import com.tormeria.health.management.server.vo.OfflineServiceResVo;
import com.tormeria.health.management.server.vo.OrderIdsReqVo;
import com.tormeria.health.management.server.vo.ReviewPassOfflineServiceReqVo;

import io.swagger.annotations.ApiOperation;

import java.text.ParseException;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/v1/offlineServiceOrder")
public class OfflineServiceOrderController {

    private static final Logger log = LoggerFactory.getLogger(OfflineServiceOrderController.class);


    @Autowired
    private OfflineServiceOrderService offlineServiceOrderService;

    @ApiOperation(value = "线下服务列表",httpMethod = "GET", notes = "线下服务列表")
    @RequestMapping(value = "/getOfflineServiceOrderList", method = RequestMethod.GET)
    public BaseResponse<AppointmentOrderResVo> getOfflineServiceOrderList(@Validated AppointmentOrderReqVo appointmentOrderReqVo, BindingResult bindingResult){
        if (bindingResult.hasErrors()) {
            //判断是否存在参数效验问题
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        return BaseResponse.success(offlineServiceOrderService.getOfflineServiceOrderList(appointmentOrderReqVo));
    }

    /**
     * The path says getOfflineServiceList while the method is getOfflineServiceAppointmentList.
     * userId and hospitalId are plain query parameters with no required flag, so a missing one
     * reaches the service as null. A ParseException from the service is not caught here and leaves
     * the handler.
     */
    @ApiOperation(value = "个人主页线下服务预约列表")
    @RequestMapping(value = "/getOfflineServiceList",method = RequestMethod.GET)
    public BaseResponse<List<OfflineServiceResVo>> getOfflineServiceAppointmentList(String userId,String hospitalId) throws ParseException {
        return BaseResponse.success(offlineServiceOrderService.getOfflineServiceAppointmentList(userId, hospitalId));
    }

    @ApiOperation(value = "线下服务预约")
    @RequestMapping(value = "/saveOfflineServiceAppointment",method = RequestMethod.POST)
    public BaseResponse<OfflineServiceOrderResVo> saveOfflineServiceAppointment(@RequestBody @Validated OfflineServiceAppointmentReqVo offlineServiceAppointmentReqVo, BindingResult bindingResult) throws ServicepkgInfoException {
        if (bindingResult.hasErrors()) {
            //判断是否存在参数效验问题
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // Only ServicepkgInfoException is turned into an error response, with its message as the
        // text. Nothing from the service is placed in the success response, so the
        // OfflineServiceOrderResVo slot stays empty.
        try {
            offlineServiceOrderService.saveOfflineServiceAppointment(offlineServiceAppointmentReqVo);
        } catch (ServicepkgInfoException e) {
            return BaseResponse.error(e.getMessage());
        }
        return BaseResponse.success();
    }

    @ApiOperation(value = "线下服务列表详情",httpMethod = "GET", notes = "线下服务列表详情")
    @RequestMapping(value = "/getOfflineServiceOrderDetailsById", method = RequestMethod.GET)
    public BaseResponse<AppointmentOrderDetailsResVo> getOfflineServiceOrderDetailsById(Long id){
        return BaseResponse.success(offlineServiceOrderService.getOfflineServiceOrderDetailsById(id));
    }

    @ApiOperation(value = "线下服务列表删除操作",httpMethod = "POST", notes = "线下服务列表删除操作")
    @RequestMapping(value = "/deleteOfflineServiceOrderByIds",method = RequestMethod.POST)
    public BaseResponse deleteOfflineServiceOrderByIds(@RequestBody @Validated OrderIdsReqVo orderIdsReqVo, BindingResult bindingResult){
        if (bindingResult.hasErrors()) {
            //判断是否存在参数效验问题
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // Reached only after validation passed. The service's outcome is not inspected, and
        // success is returned as soon as the call returns without throwing.
        offlineServiceOrderService.deleteOfflineServiceOrderByIds(orderIdsReqVo);
        return BaseResponse.success();
    }

    @ApiOperation(value = "线下服务审核通过",httpMethod = "POST", notes = "线下服务审核通过")
    @RequestMapping(value = "/reviewPassOfflineServiceOrderById",method = RequestMethod.POST)
    public BaseResponse reviewPassOfflineServiceOrderById(@RequestBody @Validated ReviewPassOfflineServiceReqVo reviewPassOfflineServiceReqVo, BindingResult bindingResult){
        if (bindingResult.hasErrors()) {
            //判断是否存在参数效验问题
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        offlineServiceOrderService.reviewPassOfflineServiceOrderById(reviewPassOfflineServiceReqVo);
        return BaseResponse.success();
    }

    /**
     * The path segment is capitalised as EndOfflineServiceOrderById, and Spring matches paths
     * case-sensitively by default, so clients must use exactly this spelling.
     */
    @ApiOperation(value = "线下服务服务完成",httpMethod = "POST", notes = "线下服务服务完成")
    @RequestMapping(value = "/EndOfflineServiceOrderById",method = RequestMethod.POST)
    public BaseResponse endOfflineServiceOrderById(@RequestBody @Validated EndOfflineServiceOrderReqVo endOfflineServiceOrderReqVo, BindingResult bindingResult){
        if (bindingResult.hasErrors()) {
            //判断是否存在参数效验问题
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        offlineServiceOrderService.endOfflineServiceOrderById(endOfflineServiceOrderReqVo);
        return BaseResponse.success();
    }

    @ApiOperation(value = "线下服务批量导出Excel",httpMethod = "GET", notes = "线下服务批量导出Excel")
    @RequestMapping(value = "/exportOfflineServiceOrderExcelByIds", method = RequestMethod.GET)
    public BaseResponse exportOfflineServiceOrderExcelByIds(String ids, HttpServletResponse response){
        offlineServiceOrderService.exportOfflineServiceOrderExcelByIds(ids, response);
        return BaseResponse.success();
    }

    @ApiOperation(value = "线下服务批量导出Excel",httpMethod = "POST", notes = "线下服务批量导出Excel")
    @RequestMapping(value = "/v2/exportOfflineServiceOrderExcelByIds", method = RequestMethod.POST)
    public BaseResponse exportOfflineServiceOrderExcelByIdsV2(@RequestBody OrderIdsReqVo orderIdsReqVo, HttpServletResponse response){
        offlineServiceOrderService.exportOfflineServiceOrderExcelByIds(orderIdsReqVo.getIds(), response);
        return BaseResponse.success();
    }

}
