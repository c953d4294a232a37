/*
 * Returned after an admin edits a service package; it carries only the package id.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 管理端编辑服务包返回
 */
@Data
public class MgrServicepkgInfoUpdateResVo {

    @ApiModelProperty("服务包id")
    private Long id;
}
