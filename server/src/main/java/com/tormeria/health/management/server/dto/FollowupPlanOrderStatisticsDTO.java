/*
 * Groups follow-up plan order counts by status (to start, distributed, in progress, ended,
 * refunded) together with the distributed plans.
 */
package com.tormeria.health.management.server.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class FollowupPlanOrderStatisticsDTO {

    @ApiModelProperty(value = "待开始")
    private int toStart;

    @ApiModelProperty(value = "共发放")
    private int totalDistribution;

    @ApiModelProperty(value = "随访中")
    private int inProgress;

    @ApiModelProperty(value = "已结束")
    private int completed;

    @ApiModelProperty(value = "已退款")
    private int closed;

    /**
     * The plan list is independent of the counts; nothing here ties its size to totalDistribution.
     */
    @ApiModelProperty("已发放的随访计划")
    private List<HospitalFollowupPlanDTO> hospitalFollowupPlanDTOS;
}
