/*
 * Community patient row for display that combines identity, contact details, demographics, an
 * activity count and doctor-team membership.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @description 社区患者信息
 */
@ApiModel(value = "社区患者信息")
@Data
public class PatientInfoVO {
    @ApiModelProperty(value = "患者id")
    private String patientId;
    @ApiModelProperty(value = "患者姓名")
    private String patientName;
    @ApiModelProperty(value = "身份证号")
    private String cardNo;
    @ApiModelProperty(value = "手机号")
    private String phone;
    @ApiModelProperty(value = "年龄")
    private Integer age;
    /**
     * Per the property description, 1 means male and 0 means female; this class does not interpret
     * any other value.
     */
    @ApiModelProperty(value = "性别 1男 0女")
    private Integer sex;
    @ApiModelProperty(value = "活跃度（上报次数）")
    private Integer active;
    @ApiModelProperty(value = "医生团队名称")
    private String doctorTeamName;
    /**
     * Boolean wrapper that can be null when membership was not set, independently of
     * doctorTeamName.
     */
    @ApiModelProperty(value = "是否有医生团队")
    private Boolean hasTeam;
}
