/*
 * Wraps a single follow-up plan id as a String.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 随访计划id
 */
@Data
public class FollowupPlanIdVo {

    @ApiModelProperty(value = "随访计划id")
    private String id;
}
