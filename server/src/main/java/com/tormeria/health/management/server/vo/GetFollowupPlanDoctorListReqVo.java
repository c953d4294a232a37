/*
 * Doctor-side paged list of follow-up orders, filtered by doctor, platform, follow-up status and a
 * keyword over patient or plan names.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 医生端随访订单列表请求
 */
@Data
public class GetFollowupPlanDoctorListReqVo {

    @ApiModelProperty(value = "医生id")
    private String doctorId;

    @ApiModelProperty(value = "平台code")
    private String appCode;

    @ApiModelProperty(value = "随访状态")
    private Integer followupStatus;

    @ApiModelProperty(value = "搜索关键字:患者名字或随访计划名字")
    private String search;

    /**
     * Defaults to page 1 with 10 rows.
     */
    @ApiModelProperty(value = "页码")
    private Integer pageNum = 1;

    @ApiModelProperty(value = "每页数量")
    private Integer pageSize = 10;
}
