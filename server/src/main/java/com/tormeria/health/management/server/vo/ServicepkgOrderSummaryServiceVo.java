/*
 * Describes one service inside a service package order, pairing its used count with its total
 * count; Lombok @Data generates accessors, equals, hashCode and toString.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class ServicepkgOrderSummaryServiceVo {

    @ApiModelProperty("服务包服务名")
    private String serviceCategoryName;

    @ApiModelProperty("服务包服务类型")
    private Integer serviceCategoryType;

    @ApiModelProperty("服务包订单服务表id")
    private Long id;

    @ApiModelProperty("服务包订单服务使用次数")
    private Integer consumptionServiceCount;

    @ApiModelProperty("服务包订单服务总次数")
    private Integer serviceCount;

}
