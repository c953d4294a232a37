/*
 * Response item for one service package service category: its id, type, name and an availability
 * flag.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @Description:服务包服务可用种类响应
 */
@Data
public class ServicepkgServiceCategoryResVo {
    @ApiModelProperty("服务包服务种类id")
    private Long id;

    @ApiModelProperty("服务包服务种类type")
    private Integer serviceCategoryType;

    @ApiModelProperty("服务包服务种类名称")
    private String serviceCategoryName;

    /**
     * Per the annotation, 1 means available and 2 unavailable; as an Integer it may also be null.
     */
    @ApiModelProperty("available 1可用 2不可用")
    private Integer available;
}
