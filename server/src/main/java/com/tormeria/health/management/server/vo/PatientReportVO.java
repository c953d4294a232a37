/*
 * Check-in request linking a patient to a doctor's IM session. patientId, doctorId and
 * doctorUserId are required, while the patient name, patient user id and message text are
 * optional.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotEmpty;

import lombok.Data;

/**
 * 患者报到：创建与医生的im会话并发送报到消息
 */
@Data
@ApiModel("患者报到参数")
public class PatientReportVO {

    @ApiModelProperty(value = "患者id", required = true)
    @NotEmpty(message = "患者id不能为空")
    private String patientId;

    @ApiModelProperty(value = "患者姓名")
    private String patientName;

    @ApiModelProperty(value = "患者用户id")
    private String patientUserId;

    @ApiModelProperty(value = "医生id", required = true)
    @NotEmpty(message = "医生id不能为空")
    private String doctorId;

    @ApiModelProperty(value = "医生用户id", required = true)
    @NotEmpty(message = "医生用户id不能为空")
    private String doctorUserId;

    @ApiModelProperty(value = "报到消息内容")
    private String content;
}
