/*
 * Holds two service-package order totals: services granted and services used.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @Description 服务包订单服务次数统计
 */
@Data
public class ServicepkgOrderServiceCountVo {


    @ApiModelProperty("总服务次数")
    private Integer sumCount;

    /**
     * Both counts are boxed, so unset values are null, not zero.
     */
    @ApiModelProperty("总使用次数")
    private Integer useCount;

}
