/*
 * Creates a service package category; both the category name and the platform code must be
 * non-blank when validated.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;

/**
 * 添加服务包类目
 */
@Data
public class SaveServicepkgCategoryReqVo {

    @ApiModelProperty("服务包种类名称")
    @NotBlank(message = "服务包种类名称不能为空")
    private String servicepkgCategoryName;

    @ApiModelProperty("平台Code")
    @NotBlank(message = "平台Code不能为空")
    private String appCode;
}
