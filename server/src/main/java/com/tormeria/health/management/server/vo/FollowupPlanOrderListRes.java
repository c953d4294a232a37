/*
 * One row of the management-side patient follow-up list; it repeats every field of
 * FollowupPlanOrderDetailInfo and adds the plan id and the time the patient joined.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;

/**
 * 管理端患者随访列表项
 */
@Data
public class FollowupPlanOrderListRes {

    @ApiModelProperty(value = "随访计划订单id")
    private String id;

    /**
     * Lets a row be traced back to its follow-up plan, which the detail header cannot do.
     */
    @ApiModelProperty(value = "随访计划id")
    private String follewupPlanId;

    @ApiModelProperty(value = "随访计划名字")
    private String follewupPlanName;

    @ApiModelProperty(value = "医院名字")
    private String hospitalName;

    @ApiModelProperty(value = "科室名字")
    private String hospitalDeptName;

    @ApiModelProperty(value = "医生名字")
    private String doctorName;

    @ApiModelProperty(value = "患者名字")
    private String patientName;

    @ApiModelProperty(value = "患者年龄")
    private Integer patientAge;

    @ApiModelProperty(value = "患者性别")
    private String gender;

    @ApiModelProperty(value = "患者手机号")
    private String patientPhone;

    @ApiModelProperty(value = "随访状态")
    private Integer followupStatus;

    /**
     * Start and end times are Strings, while createTime is a Date, so the two kinds of time
     * serialize differently.
     */
    @ApiModelProperty(value = "随访开始时间")
    private String startTime;

    @ApiModelProperty(value = "随访结束时间")
    private String endTime;

    @ApiModelProperty(value = "加入时间")
    private Date createTime;
}
