/*
 * Pairs one page of FollowupPlanOrderListRes rows with a FollowupPlanOrderListTotal, so a list
 * response carries the page and the summary counts together.
 */
package com.tormeria.health.management.server.vo;

import com.tormeria.framework.page.PageResult;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class FollowupPlanOrderListResVo {

    @ApiModelProperty(value = "患者随访列表")
    private PageResult<FollowupPlanOrderListRes> followupPlanOrderListResPageResult;

    @ApiModelProperty(value = "总计")
    private FollowupPlanOrderListTotal followupPlanOrderListTotal;
}
