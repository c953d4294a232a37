/*
 * Wraps a single sales count for a service package.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 服务包销量
 */
@Data
public class SaleAmountVo {

    @ApiModelProperty("销售数量")
    private Integer count;
}
