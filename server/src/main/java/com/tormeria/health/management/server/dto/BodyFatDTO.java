/*
 * Holds one body fat reading as a string with its measurement time, a four-value classification
 * flag and an indicator status, with Lombok-generated accessors.
 */
package com.tormeria.health.management.server.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class BodyFatDTO {
    @ApiModelProperty(value = "测量时间")
    private String days;

    @ApiModelProperty(value = "体脂")
    private String bodyFat;

    @ApiModelProperty(value = "体脂是否超标 0 合格 1 偏瘦 -1 偏重 -2 超重")
    private Integer bodyFatFlag;

    private Integer quotaStatus;
}
