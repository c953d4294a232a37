/*
 * App query for the follow-up plan template library, filterable by platform, doctor, plan, source
 * and status, and paged with defaults of page 1 and 10 rows.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * APP随访计划模版库请求
 */
@Data
public class FollowupPlanStatisticsVO {

    @ApiModelProperty(value = "平台code")
    private String appCode;

    @ApiModelProperty(value = "医生id")
    private String doctorId;

    @ApiModelProperty(value = "随访计划id")
    private String followupPlanId;

    @ApiModelProperty(value = "来源 2 统计发放记录数量")
    private Integer source;

    @ApiModelProperty(value = "状态 1 正常")
    private Integer status;

    /**
     * An explicit null in the request overrides these defaults.
     */
    @ApiModelProperty(value = "页码")
    private Integer pageNum = 1;

    @ApiModelProperty(value = "每页数量")
    private Integer pageSize = 10;
}
