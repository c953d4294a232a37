/*
 * Pairs a page of FollowupPlanResVo results with a plan count for the follow-up plan list
 * response.
 */
package com.tormeria.health.management.server.vo;

import com.tormeria.framework.page.PageResult;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 随访计划列表响应
 */
@Data
public class FollowupPlanListResVo {

    private PageResult<FollowupPlanResVo> followupPlanResVo;

    @ApiModelProperty(value = "计划总数")
    private Integer planCount;
}
