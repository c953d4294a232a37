/*
 * Holds one cognition result as a string with its measurement time, a negative-or-positive flag
 * and an indicator status, with Lombok-generated accessors.
 */
package com.tormeria.health.management.server.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class CognitionDTO {
    @ApiModelProperty(value = "测量时间")
    private String days;

    @ApiModelProperty(value = "认知")
    private String cognition;

    @ApiModelProperty(value = "认知是否超标 0 阴性 1 阳性")
    private Integer cognitionFlag;

    private Integer quotaStatus;
}
