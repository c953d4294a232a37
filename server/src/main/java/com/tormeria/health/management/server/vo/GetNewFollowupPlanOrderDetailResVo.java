/*
 * Combines a FollowupPlanOrderDetailInfo header with the list of plan content entries for one
 * issued follow-up.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;

/**
 * 随访计划发放详情（新版）
 */
@Data
public class GetNewFollowupPlanOrderDetailResVo {

    @ApiModelProperty(value = "随访信息")
    private FollowupPlanOrderDetailInfo followupPlanOrderDetailInfo;

    @ApiModelProperty(value = "计划内容")
    private List<NewFollowupPlanContentList> followupPlanContentList;
}
