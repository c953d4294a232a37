/*
 * Holds one blood glucose reading as strings plus an integer flag, with Lombok @Data generating
 * the accessors, equals, hashCode and toString.
 */
package com.tormeria.health.management.server.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class GetBloodGlucoseListDTO {

    @ApiModelProperty("测量时间")
    private String days;

    @ApiModelProperty("封装字符串 空腹血糖/餐后血糖")
    private String bloodGlucose;

    @ApiModelProperty("血糖值")
    private String bloodGlucoseValue;

    /**
     * A primitive int, so an unset flag reads 0, the qualified value.
     */
    @ApiModelProperty("血糖 是否超标 0 合格 1 糖耐量降低 2 糖尿病")
    private int bloodGlucoseFlag;

    @ApiModelProperty("年份")
    private String year;

    @ApiModelProperty("月份和日期")
    private String monthAndDay;

}
