/*
 * One heart-rate reading as a table row, with its measurement time, value and three-way flag, and
 * its date also split into year and month-day strings.
 */
package com.tormeria.health.management.server.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class GetHeartRateListDTO {
    @ApiModelProperty(value = "测量时间")
    private String days;
    @ApiModelProperty(value = "心率")
    private String heartRate;
    /**
     * Being a primitive int, an unset flag defaults to 0, which reads as normal.
     */
    @ApiModelProperty(value = "心率是否超标 0 合格 1 偏高 -1 偏低")
    private int heartRateFlag;
    @ApiModelProperty(value = "年份")
    private String year;
    @ApiModelProperty(value = "月份和日期")
    private String monthAndDay;
}
