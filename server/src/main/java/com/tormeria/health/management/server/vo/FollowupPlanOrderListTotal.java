/*
 * Holds three summary counts for the follow-up order list: all orders, those in progress and those
 * finished.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class FollowupPlanOrderListTotal {

    @ApiModelProperty(value = "随访总数")
    private Integer followTotal;

    @ApiModelProperty(value = "进行中总数")
    private Integer onTotal;

    @ApiModelProperty(value = "完成总数")
    private Integer finishTotal;
}
