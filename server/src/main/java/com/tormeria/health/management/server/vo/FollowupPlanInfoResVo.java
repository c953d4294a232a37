/*
 * Full view of a follow-up plan, with its identity, platform, owning hospital, plan type and
 * detail items.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;

/**
 * 随访计划信息及内容
 */
@Data
public class FollowupPlanInfoResVo {

    @ApiModelProperty(value = "随访计划id")
    private String id;

    @ApiModelProperty(value = "随访计划名字")
    private String name;

    @ApiModelProperty(value = "平台code")
    private String appCode;

    @ApiModelProperty(value = "所属医院id")
    private String hospitalId;

    @ApiModelProperty(value = "所属医院名字")
    private String hospitalName;

    @ApiModelProperty(value = "随访计划类型")
    private Integer type;

    /**
     * Same FollowupPlanInfoVo element type as EditFollowupPlanReqVo, which also shares the id,
     * name, appCode and hospital fields.
     */
    @ApiModelProperty(value = "随访计划详情")
    private List<FollowupPlanInfoVo> followupPlanInfoVoList;
}
