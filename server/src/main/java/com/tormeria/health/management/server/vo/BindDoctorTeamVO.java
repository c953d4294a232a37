package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 患者扫描医生团队群码
 */
@Data
@ApiModel("患者扫描医生群码参数")
public class BindDoctorTeamVO {

    @ApiModelProperty(value = "医生团队id", required = true)
    @NotNull(message = "医生团队id不能为空")
    private Integer teamId;

    @ApiModelProperty(value = "平台编码", required = true)
    @NotEmpty(message = "平台编码不能为空")
    private String appCode;

    @ApiModelProperty(value = "患者用户id")
    private String userId;

    @ApiModelProperty(value = "患者id", required = true)
    @NotEmpty(message = "患者id不能为空")
    private String patientId;

    @ApiModelProperty(value = "患者姓名")
    private String patientName;

    @ApiModelProperty(value = "患者手机号")
    private String patientPhone;

    @ApiModelProperty(value = "就诊卡号")
    private String cardNo;

    @ApiModelProperty(value = "机构id")
    private Integer organId;

    @ApiModelProperty(value = "机构编码")
    private String organCode;
}
