/*
 * Carries one blood-fat record: four lipid readings held as strings, each beside an Integer status
 * flag, plus date fields. Lombok's @Data generates getters, setters, equals, hashCode and
 * toString.
 */
package com.tormeria.health.management.server.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class BloodFatDTO {

    @ApiModelProperty(value = "测量时间")
    private String days;

    /**
     * Readings are strings, so they must be parsed before any numeric comparison with cutoff
     * values.
     */
    @ApiModelProperty(value = "血脂-Tc")
    private String bloodFatTC;

    /**
     * All four flag fields share this one flag encoding.
     */
    @ApiModelProperty(value = "血脂是否超标 0 合格 1 降低 -1 偏高 -2 升高")
    private Integer bloodFatTCFlag;

    @ApiModelProperty(value = "血脂-LDL-C")
    private String bloodFatLDLC;

    @ApiModelProperty(value = "血脂是否超标 0 合格 1 降低 -1 偏高 -2 升高")
    private Integer bloodFatLDLCFlag;

    @ApiModelProperty(value = "血脂-HDL-C")
    private String bloodFatHDLC;

    @ApiModelProperty(value = "血脂是否超标 0 合格 1 降低 -1 偏高 -2 升高")
    private Integer bloodFatHDLCFlag;

    @ApiModelProperty(value = "血脂-TG")
    private String bloodFatTG;

    @ApiModelProperty(value = "血脂是否超标 0 合格 1 降低 -1 偏高 -2 升高")
    private Integer bloodFatTGFlag;

    @ApiModelProperty(value = "年份")
    private String year;

    @ApiModelProperty(value = "月份和日期")
    private String monthAndDay;

    private Integer appFlag;

    private Integer quotaStatus;
}
