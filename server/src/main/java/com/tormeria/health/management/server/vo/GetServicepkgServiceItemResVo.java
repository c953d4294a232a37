/*
 * One service item of a service package, reduced to its id and name.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 服务包服务内容
 */
@Data
public class GetServicepkgServiceItemResVo {

    @ApiModelProperty("服务内容id")
    private Long id;

    @ApiModelProperty("服务内容名称")
    private String name;
}
