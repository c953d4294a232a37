/*
 * Checks whether a package name is already used on a platform. name and appCode are required when
 * validated, and id stays null for a new package.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;

/**
 * 判断服务包名称是否存在
 */
@Data
public class ServicepkgInfoNameWhetherExistReqVo {

    @ApiModelProperty("服务包id，编辑时传")
    private Long id;

    @ApiModelProperty("服务包名称")
    @NotBlank(message = "服务包名称不能为空")
    private String name;

    @ApiModelProperty("平台Code")
    @NotBlank(message = "平台Code不能为空")
    private String appCode;
}
