/*
 * Response sent after a service package is created, holding only the new package's Long id.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 创建服务包返回
 */
@Data
public class CreateServicepkgInfoResVo {

    @ApiModelProperty("服务包id")
    private Long id;
}
