/*
 * Database filter for sleep-centre orders that searches by order number or phone within a
 * half-open date range.
 */
package com.tormeria.health.management.server.vo.asleep;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel("睡眠中心订单数据库查询条件")
@Data
public class SleepCenterQueryVo {

    /**
     * A range covering one whole day uses that day as startDate and the following day as endDate.
     */
    @ApiModelProperty("开始日期（含）yyyy-MM-dd")
    private String startDate;

    @ApiModelProperty("结束日期（不含）yyyy-MM-dd")
    private String endDate;

    @ApiModelProperty("搜索字段（订单号，手机号）")
    private String searchFiled;
}
