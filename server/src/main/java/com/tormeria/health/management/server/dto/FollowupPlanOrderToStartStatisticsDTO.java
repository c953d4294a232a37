/*
 * Describes one follow-up plan order awaiting start as a flat row that joins plan, hospital,
 * department, patient and doctor details. Every field, ids and age included, is a String, so
 * callers convert numbers themselves.
 */
package com.tormeria.health.management.server.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class FollowupPlanOrderToStartStatisticsDTO {

    /**
     * 随访计划名称
     */
    @ApiModelProperty(value = "随访计划名称")
    private String follewupPlanName;
    /**
     * 随访计划Id
     */
    @ApiModelProperty(value = "随访计划Id")
    private String follewupPlanId;

    /**
     * 医院名字
     */
    @ApiModelProperty(value = "医院名字")
    private String hospitalName;

    /**
     * 科室名字
     */
    @ApiModelProperty(value = "科室名字")
    private String hospitalDeptName;

    /**
     * 患者名字
     */
    @ApiModelProperty(value = "患者名字")
    private String patientName;
    /**
     * 性别
     */
    @ApiModelProperty(value = "性别")
    private String gender;
    /**
     * 年龄
     */
    @ApiModelProperty(value = "年龄")
    private String patientAge;
    /**
     * 医生名字
     */
    @ApiModelProperty(value = "医生名字")
    private String doctorName;

    /**
     * 随访计划订单id
     */
    @ApiModelProperty(value = "随访计划订单id")
    private String id;
}
