/*
 * Row of followup_plan_order: one followup of a patient under a plan. It holds the ids and names
 * of the plan, hospital, department, doctor and patient. It also holds the followup status and its
 * start, end and length in days.
 */
package com.tormeria.health.management.server.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;

/**
 * 随访计划订单（患者的随访执行单）
 */
@ApiModel("随访计划订单")
@Data
@TableName("followup_plan_order")
public class FollowupPlanOrderEntity {

    /**
     * IdType.INPUT makes no key of its own, so the caller supplies this string id before insert.
     */
    @TableId(type = IdType.INPUT)
    private String id;

    /**
     * Renaming follewupPlanId or follewupPlanName would change the column each one maps to.
     */
    @ApiModelProperty(value = "随访计划id")
    private String follewupPlanId;

    @ApiModelProperty(value = "随访计划名字")
    private String follewupPlanName;

    @ApiModelProperty(value = "医院id")
    private String hospitalId;

    @ApiModelProperty(value = "医院名字")
    private String hospitalName;

    @ApiModelProperty(value = "科室id")
    private String hospitalDeptId;

    @ApiModelProperty(value = "科室名字")
    private String hospitalDeptName;

    @ApiModelProperty(value = "医生id")
    private String doctorId;

    @ApiModelProperty(value = "医生名字")
    private String doctorName;

    @ApiModelProperty(value = "患者id")
    private String patientId;

    @ApiModelProperty(value = "患者名字")
    private String patientName;

    @ApiModelProperty(value = "患者身份证")
    private String patientIdCard;

    @ApiModelProperty(value = "患者手机号")
    private String patientPhone;

    /**
     * Codes 1 to 4 are the values of FollowupStatusEnum.
     */
    @ApiModelProperty(value = "随访状态 1待开始 2随访中 3已结束 4已退款")
    private Integer followupStatus;

    @ApiModelProperty(value = "平台code")
    private String appCode;

    /**
     * Start and end times are strings, so ordering or comparing them depends on their text format.
     */
    @ApiModelProperty(value = "随访开始时间")
    private String startTime;

    @ApiModelProperty(value = "随访结束时间")
    private String endTime;

    @ApiModelProperty(value = "随访天数")
    private Integer followupDays;

    private Date createTime;

    private Date updateTime;
}
