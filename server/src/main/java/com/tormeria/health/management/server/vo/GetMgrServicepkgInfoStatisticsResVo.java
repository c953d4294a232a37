/*
 * Counts shown beside the service-package list; the Integer fields stay null until they are set.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 *
 * @description 查询服务包统计
 *
**/
@Data
public class GetMgrServicepkgInfoStatisticsResVo {
    @ApiModelProperty(value = "项目总数")
    private Integer totalCount;

    @ApiModelProperty(value = "在线服务包总数")
    private Integer onlineTotalCount;

    @ApiModelProperty(value = "销售服务包总数")
    private Integer saleCount;
}
