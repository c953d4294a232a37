/*
 * Three order counts for a doctor, kept as strings rather than numbers, with accessors supplied by
 * Lombok.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class GetDoctorOfflineServiceOrderNoResVo {

    @ApiModelProperty("已完成订单数量")
    private String completedOrderCount;

    @ApiModelProperty("待完成订单数量")
    private String pendingOrderCount;

    @ApiModelProperty("本月完成订单数量")
    private String currentMonthCompletedOrderCount;

}
