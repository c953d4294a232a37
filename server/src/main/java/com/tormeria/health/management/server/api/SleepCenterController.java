/*
 * Serves sleep-center order queries: a paged search, a full-list search written out as an Excel
 * file, and a plain list lookup, each passing the criteria straight to SleepCenterService.
 */
package com.tormeria.health.management.server.api;

import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.health.management.server.service.SleepCenterService;
import com.tormeria.health.management.server.util.NewExcelUtils;
import com.tormeria.health.management.server.vo.asleep.SleepCenterOrderVo;
import com.tormeria.health.management.server.vo.asleep.SleepCenterSearchReq;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 睡眠中心controller
 */
@RestController
@Api(tags = "睡眠中心controller")
@RequestMapping("/api/v1/asleep")
public class SleepCenterController {

    @Autowired
    private SleepCenterService sleepCenterService;

    /**
     * @Description: 获取订单列表
     * @param searchReq
     * @return: com.tormeria.framework.response.BaseResponse<com.tormeria.framework.page.PageResult<com.tormeria.health.management.server.vo.asleep.SleepCenterOrderVo>>
     */
    @PostMapping("/search")
    @ApiOperation(value = "获取睡眠中心订单列表")
    public BaseResponse<PageResult<SleepCenterOrderVo>> searchOrder(@RequestBody @Validated PageResult<SleepCenterSearchReq> searchReq) {
        // The request body is a PageResult wrapping the search criteria. The service builds the
        // whole BaseResponse, so paging and the response status are decided there rather than in
        // this controller.
        return sleepCenterService.searchOrderPage(searchReq);
    }

    /**
     * @Description: 导出excel
     * @param searchReq
     * @return: void
     */
    @PostMapping("/exportExcel")
    @ApiOperation(value = "导出excel")
    public void exportExcel(@RequestBody @Validated SleepCenterSearchReq searchReq, HttpServletResponse response) {
        List<SleepCenterOrderVo> orderList = sleepCenterService.searchOrder(searchReq);
        // CollectionUtils.isEmpty treats null and an empty list alike, and in either case nothing
        // is written to the response.
        if (!CollectionUtils.isEmpty(orderList)) {
            // SleepCenterOrderVo.class is passed alongside the rows, and the workbook goes out
            // through the servlet response, which is why this method returns void.
            NewExcelUtils.exportExcel(orderList, null, "睡眠中心订单", SleepCenterOrderVo.class,
                    "睡眠中心订单", true, response);
        }
    }

    /**
     * 查询订单
     * @param searchReq 查询的条件
     * @return 结果
     */
    @PostMapping("/getResult")
    @ApiOperation(value = "查询订单")
    public List<SleepCenterOrderVo> getResult(@RequestBody @Validated SleepCenterSearchReq searchReq) {
        // Unlike the other two endpoints, the result is returned as a bare list without a
        // BaseResponse wrapper, so clients receive the array directly.
        return sleepCenterService.getResult(searchReq);
    }

}
