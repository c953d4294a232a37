/*
 * One row of the management follow-up plan list: the plan's identity and hospital, its type,
 * length in days, counts per content type, and timestamps.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * 管理端随访计划列表项
 */
@Data
public class FollowupPlanResVo {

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

    @ApiModelProperty(value = "随访计划天数")
    private Integer planTime;

    /**
     * Each entry pairs a content type with its count; for example, type 1 with count 3 stands for
     * three forms.
     */
    @ApiModelProperty(value = "各类型随访内容数量")
    private List<FollowupPlanTypeVo> followupPlanTypeVoList;

    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    @ApiModelProperty(value = "更新时间")
    private Date updateTime;
}
