/*
 * Carries one blood pressure reading: systolic and diastolic values as strings, each with its own
 * integer severity flag, plus the year and month-day parts of the time.
 */
package com.tormeria.health.management.server.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class GetBloodPressureListDTO {

    @ApiModelProperty("测量时间")
    private String days;

    @ApiModelProperty("收缩压")
    private String systolicPressure;

    @ApiModelProperty("收缩压是否超标 0 正常 1 轻度 2 中度 3 中度")
    private int systolicPressureFlag;

    @ApiModelProperty("舒张压")
    private String diastolicPressure;

    @ApiModelProperty("舒张压是否超标 0 正常 1 轻度 2 中度 3 中度")
    private int diastolicPressureFlag;

    @ApiModelProperty("年份")
    private String year;

    @ApiModelProperty("月份和日期")
    private String monthAndDay;

    /**
     * A boxed Integer, unlike the int flags, so it stays null until set instead of defaulting to
     * 0.
     */
    @ApiModelProperty("最严重的状态")
    private Integer appFlag;

}
