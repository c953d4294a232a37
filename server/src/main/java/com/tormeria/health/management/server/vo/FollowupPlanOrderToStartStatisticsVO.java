/*
 * Paged query for follow-ups not yet started, filtered by doctor, patient and a keyword over
 * patient or plan names.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * APP工作台待开始随访计划请求
 */
@Data
public class FollowupPlanOrderToStartStatisticsVO {

    @ApiModelProperty(value = "医生id")
    private String doctorId;

    @ApiModelProperty(value = "患者id")
    private String patientId;

    @ApiModelProperty(value = "搜索关键字:患者名字或随访计划名字")
    private String search;

    /**
     * Paging values are Strings with no defaults, so they are null when omitted and must be parsed
     * before use.
     */
    @ApiModelProperty(value = "页码")
    private String pageNum;

    @ApiModelProperty(value = "每页数量")
    private String pageSize;
}
