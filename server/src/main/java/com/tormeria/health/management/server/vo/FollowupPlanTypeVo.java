/*
 * Pairs one content type with its item count within a plan list row.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 某一类型随访内容的数量
 */
@Data
public class FollowupPlanTypeVo {

    @ApiModelProperty(value = "随访计划类型 1 表单 2 健康宣教")
    private Integer type;

    @ApiModelProperty(value = "数量")
    private Integer count;
}
