/*
 * Holds one alarm's indicator name, value and level as strings; Lombok generates the accessors and
 * toString.
 */
package com.tormeria.health.management.server.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class AlarmDataDTO {

    @ApiModelProperty("指标名称")
    private String quotaName;
    
    @ApiModelProperty("指标值")
    private String quotaValue;
    
    @ApiModelProperty("指标程度")
    private String quotaFlag;

}
