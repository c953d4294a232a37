/*
 * Workbench follow-up statistics request, filtered by one doctor id only.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * APP工作台随访计划统计请求
 */
@Data
public class FollowupPlanOrderStatisticsVO {

    @ApiModelProperty(value = "医生id")
    private String doctorId;
}
