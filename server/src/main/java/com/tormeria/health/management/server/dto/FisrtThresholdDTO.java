package com.tormeria.health.management.server.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 指标最初阈值设置
 */
@Data
public class FisrtThresholdDTO {

    /**
     * 指标id
     */
    @ApiModelProperty(value = "指标id")
    private Integer quotaId;

    /**
     * 父指标值id
     */
    @ApiModelProperty(value = "父指标值id")
    private Integer quotaParentId;
    /**
     * 指标值
     */
    @ApiModelProperty(value = "指标值")
    private String quotaValue;

    /**
     * 指标值标识名称
     */
    @ApiModelProperty(value = "指标值标识名称")
    private String quotaFlagName;

    /**
     * 测量时间
     */
    @ApiModelProperty(value = "测量时间")
    private String days;


}
