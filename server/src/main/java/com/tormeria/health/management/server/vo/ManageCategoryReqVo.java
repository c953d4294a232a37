/*
 * Admin list query for service package categories that inherits PageDto's fields and, when
 * validated, requires a non-blank appCode.
 */
package com.tormeria.health.management.server.vo;

import com.tormeria.health.management.server.dto.PageDto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;

/**
 * 服务包分类列表（管理后台）请求
 */
@Data
public class ManageCategoryReqVo extends PageDto {

    @ApiModelProperty("平台Code")
    @NotBlank(message = "平台Code不能为空")
    private String appCode;
}
