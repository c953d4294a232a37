/*
 * Holds one blood pressure measurement: systolic and diastolic values as strings that share a
 * single measurement time, each paired with an integer out-of-range flag, plus an app flag and an
 * indicator on/off status.
 */
package com.tormeria.health.management.server.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class BloodPressureDTO {
    @ApiModelProperty(value = "收缩压")
    private String systolicPressure;

    @ApiModelProperty(value = "收缩压是否超标 0 合格 1 大于 -1 小于")
    private Integer systolicPressureFlag;

    @ApiModelProperty(value = "舒张压")
    private String diastolicPressure;

    @ApiModelProperty(value = "舒张压是否超标 0 合格 1 大于 -1 小于")
    private Integer diastolicPressureFlag;

    @ApiModelProperty(value = "测量时间")
    private String days;

    private Integer appFlag;

    @ApiModelProperty(value = "指标状态1：打开 2：关闭")
    private Integer quotaStatus;
}
