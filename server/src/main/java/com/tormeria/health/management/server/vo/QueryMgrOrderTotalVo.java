/*
 * Holds service package order totals for a management query: the overall count, the count awaiting
 * audit and the count in progress.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * The counts are Integer objects, so a field that is never set stays null instead of zero.
 */
@Data
public class QueryMgrOrderTotalVo {

    /**
     * 服务包订单总数
     */
    @ApiModelProperty(value = "服务包订单总数")
    private Integer servicePkgOrderTotalCount;
    /**
     * 待审核数
     */
    @ApiModelProperty(value = "待审核数")
    private Integer toBeAuditedCount;
    /**
     * 进行中数
     */
    @ApiModelProperty(value = "进行中数")
    private Integer onGoingCount;
}
