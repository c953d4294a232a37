/*
 * Requests category statistics for one MMSE scale, where only the scale id is required.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotNull;

/**
 * MMSE量表分类统计查询请求
 */
@Data
@ApiModel("MMSE量表分类统计查询请求")
public class MMSECategoryStatisticsQueryReqVO {

    @ApiModelProperty(value = "应用编码")
    private String appCode;

    @ApiModelProperty(value = "量表ID", required = true)
    @NotNull(message = "量表ID不能为空")
    private Long scaleId;
}
