/*
 * Response body for one follow-up plan order, holding its summary info, its plan content items and
 * its progress records, each described for Swagger.
 */
package com.tormeria.health.management.server.vo;

import com.tormeria.health.management.server.entity.FollowupPlanOrderDetailEntity;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class GetFollowupPlanOrderDetailResVo {
    @ApiModelProperty("随访信息")
    private FollowupPlanOrderDetailInfo followupPlanOrderDetailInfo;

    @ApiModelProperty("计划内容")
    private List<FollowupPlanContentList> followupPlanContentList;

    @ApiModelProperty("随访进度")
    private List<FollowupPlanOrderDetailEntity> followupPlanOrderDetailEntityList;
}
