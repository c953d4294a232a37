/*
 * Groups follow-up plan detail entities under one interval in days; Lombok generates the accessors
 * and Swagger documents both fields.
 */
package com.tormeria.health.management.server.vo;

import com.tormeria.health.management.server.entity.FollowupPlanDetailEntity;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class FollowupPlanContentList {
    @ApiModelProperty("间隔天数")
    private Integer spaceDay;

    @ApiModelProperty("随访计划详情")
    private List<FollowupPlanDetailEntity> followupPlanDetailEntityList;
}
