/*
 * Delete request for a service package category; both the id and the client-reported package count
 * are required when validated.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotNull;

/**
 * 删除服务包类目
 */
@Data
public class ServicepkgCategoryDeleteReqVo {

    @ApiModelProperty("服务包种类id")
    @NotNull(message = "服务包种类id不能为空")
    private Long id;

    @ApiModelProperty("该种类所包含的服务包数量")
    @NotNull(message = "服务包数量不能为空")
    private Integer count;
}
