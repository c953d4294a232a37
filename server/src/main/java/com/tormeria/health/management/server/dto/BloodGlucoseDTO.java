/*
 * Carries one fasting and one post-meal blood glucose reading, each as a string with its own
 * measurement time and an integer flag, plus an indicator status; Lombok's @Data generates the
 * getters, setters, equals, hashCode and toString.
 */
package com.tormeria.health.management.server.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class BloodGlucoseDTO {
    @ApiModelProperty(value = "空腹测量时间")
    private String fastingBloodGlucoseDays;

    @ApiModelProperty(value = "空腹血糖")
    private String fastingBloodGlucose;

    @ApiModelProperty(value = "空腹血糖")
    private Integer fastingBloodGlucoseFlag;

    @ApiModelProperty(value = "餐后测量时间")
    private String postprandialBloodGlucoseDays;

    @ApiModelProperty(value = "餐后血糖")
    private String postprandialBloodGlucose;

    @ApiModelProperty(value = "餐后血糖")
    private Integer postprandialBloodGlucoseFlag;

    private Integer quotaStatus;
}
