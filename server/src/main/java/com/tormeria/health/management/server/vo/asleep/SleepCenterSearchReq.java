/*
 * Carries the filters of an order search: a date range and one free-text search term.
 */
package com.tormeria.health.management.server.vo.asleep;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel("睡眠中心订单查询请求类")
@Data
public class SleepCenterSearchReq {

    /**
     * Both dates are plain strings, so neither the format nor the three-month range is checked
     * here.
     */
    @ApiModelProperty("开始日期（查询该（含）日期之后订单：格式：2023-05-05）")
    private String startDate;


    @ApiModelProperty("结束日期（查询该（不含）日期之前订单。时间范围为3个月）")
    private String endDate;


    @ApiModelProperty("搜索字段（订单号，手机号）")
    private String searchFiled;
}
