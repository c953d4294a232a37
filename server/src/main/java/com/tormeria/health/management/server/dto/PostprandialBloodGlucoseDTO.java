/*
 * One after-meal blood glucose reading, with its date also split into year and month-day strings
 * for display.
 */
package com.tormeria.health.management.server.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 餐后血糖
 */
@Data
public class PostprandialBloodGlucoseDTO {
    @ApiModelProperty(value = "测量时间")
    private String days;
    @ApiModelProperty(value = "餐后血糖")
    private String postprandialBloodGlucose;
    /**
     * Primitive int, so an unset flag reads 0, the same as a qualified reading.
     */
    @ApiModelProperty(value = "餐后血糖 是否超标 0 合格 1 糖耐量降低 2 糖尿病")
    private int postprandialBloodGlucoseFlag;
    @ApiModelProperty(value = "年份")
    private String year;
    @ApiModelProperty(value = "月份和日期")
    private String monthAndDay;
}
