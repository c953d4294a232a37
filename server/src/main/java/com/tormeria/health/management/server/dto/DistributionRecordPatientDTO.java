/*
 * One patient row in a followup plan distribution record: identity, profile, follow mark and
 * followup state.
 */
package com.tormeria.health.management.server.dto;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 随访计划发放记录中的患者
 */
@Data
public class DistributionRecordPatientDTO {

    /**
     * Holds the followup plan order id; the patient's own id is in patientId.
     */
    @ApiModelProperty(value = "随访计划订单id")
    private String id;

    @ApiModelProperty(value = "患者id")
    private String patientId;

    @ApiModelProperty(value = "患者名字")
    private String patientName;

    @ApiModelProperty(value = "患者身份证")
    private String patientIdCard;

    @ApiModelProperty(value = "性别")
    private String gender;

    @ApiModelProperty(value = "年龄")
    private String age;

    /**
     * Primitive boolean, so it reads false when unset, and Lombok names its getter isFollow.
     */
    @ApiModelProperty(value = "是否关注")
    private boolean follow;

    @ApiModelProperty(value = "随访状态")
    private Integer followupStatus;

    @ApiModelProperty(value = "互动时间")
    private String createTime;
}
