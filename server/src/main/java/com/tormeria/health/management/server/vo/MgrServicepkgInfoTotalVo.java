/*
 * Holds nullable summary counts for service packages: all packages, online packages and sales.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * @Description 服务包总数信息
 */
@Data
public class MgrServicepkgInfoTotalVo {

    @ApiModelProperty("服务包总数")
    private Integer packageTotal;

    @ApiModelProperty("在线服务包总数")
    private Integer onlineServicePackageTotal;

    @ApiModelProperty("销售总数")
    private Integer saleTotal;
}
