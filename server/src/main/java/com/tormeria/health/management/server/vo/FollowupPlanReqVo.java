/*
 * Management-side paged query for the follow-up plans of one platform, optionally narrowed by
 * status and by hospital.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;
import javax.validation.constraints.NotBlank;

import lombok.Data;

/**
 * 管理端随访计划列表请求
 */
@Data
public class FollowupPlanReqVo {

    @ApiModelProperty(value = "平台code")
    @NotBlank(message = "平台code不能为空")
    private String appCode;

    @ApiModelProperty(value = "状态 1 正常")
    private Integer status;

    /**
     * Two hospital filters coexist here: this single String sent by the front end, and organIds as
     * a list.
     */
    @ApiModelProperty(value = "数据隔离前端传参医院id集合")
    private String organList;

    @ApiModelProperty(value = "医院id集合")
    private List<String> organIds;

    /**
     * Defaults to page 1 with 10 rows.
     */
    @ApiModelProperty(value = "页码")
    private Integer pageNum = 1;

    @ApiModelProperty(value = "每页数量")
    private Integer pageSize = 10;
}
