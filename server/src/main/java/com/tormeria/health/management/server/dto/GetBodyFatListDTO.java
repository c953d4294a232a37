/*
 * Holds one body fat record with height and weight as strings, a signed flag and split year and
 * month-day fields.
 */
package com.tormeria.health.management.server.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class GetBodyFatListDTO {

    @ApiModelProperty("测量时间")
    private String days;

    @ApiModelProperty("体脂")
    private String bodyFat;

    @ApiModelProperty("身高")
    private String high;

    @ApiModelProperty("体重")
    private String weigh;

    /**
     * Negative values mark heavier results and positive ones leaner; as an int it reads 0,
     * qualified, when unset.
     */
    @ApiModelProperty("体脂是否超标 0 合格 1 偏瘦 -1 偏重 -2 超重")
    private int bodyFatFlag;

    @ApiModelProperty("年份")
    private String year;

    @ApiModelProperty("月份和日期")
    private String monthAndDay;

}
