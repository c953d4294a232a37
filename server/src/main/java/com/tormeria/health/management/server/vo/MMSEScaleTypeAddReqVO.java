/*
 * Adds an MMSE scale type as a code and label pair, with an optional description.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;

/**
 * 添加MMSE量表类型请求
 */
@Data
@ApiModel("添加MMSE量表类型请求")
public class MMSEScaleTypeAddReqVO {

    /**
     * value is the code and label the display name, matching scaleType and scaleTypeName in the
     * list rows.
     */
    @ApiModelProperty(value = "类型编码", required = true)
    @NotBlank(message = "类型编码不能为空")
    private String value;

    @ApiModelProperty(value = "类型名称", required = true)
    @NotBlank(message = "类型名称不能为空")
    private String label;

    @ApiModelProperty(value = "类型描述")
    private String description;
}
