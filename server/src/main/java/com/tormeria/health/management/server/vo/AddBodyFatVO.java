/*
 * Holds one height and weight measurement with the same patient and hospital fields as the blood
 * pressure form; Lombok's @Data supplies the accessors, equals, hashCode and toString.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotNull;

@Data
public class AddBodyFatVO {

    /**
     * 平台
     */
    @ApiModelProperty(value = "平台编码")
    private String appCode;

    @ApiModelProperty(value = "医院id")
    private String organId;

    @ApiModelProperty(value = "就诊卡")
    private String cardNo;

    @ApiModelProperty(value = "患者Id")
    private String patientId;

    @ApiModelProperty(value = "患者姓名")
    private String patientName;

    @ApiModelProperty(value = "患者性别")
    @NotNull(message = "患者性别不能为空")
    private Integer patientSex;

    @ApiModelProperty(value = "患者年龄")
    private Integer patientAge;

    @ApiModelProperty(value = "患者电话")
    private String patientPhone;

    @ApiModelProperty(value = "测量时间")
    private String quotaTime;

    @ApiModelProperty(value = "身高")
    private String high;

    @ApiModelProperty(value = "体重")
    private String weigh;
}
