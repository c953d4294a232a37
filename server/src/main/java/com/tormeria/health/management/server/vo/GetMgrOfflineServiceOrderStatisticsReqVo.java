/*
 * Two nullable Integer counts for offline orders, carried inside GetMgrOfflineServiceOrderResVo
 * next to the order page.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class GetMgrOfflineServiceOrderStatisticsReqVo {

    @ApiModelProperty("订单总数")
    private Integer totalOrderCount;

    @ApiModelProperty("待服务数量")
    private Integer waitServiceCount;

}
