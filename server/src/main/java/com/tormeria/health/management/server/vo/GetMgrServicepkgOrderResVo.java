/*
 * Returns one page of service-package order rows together with a count of in-progress orders.
 */
package com.tormeria.health.management.server.vo;

import com.tormeria.framework.page.PageResult;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class GetMgrServicepkgOrderResVo {
    /**
     * Starts as an empty PageResult instead of null.
     */
    PageResult<GetMgrServicepkgOrderListResVo> pageResult = new PageResult<>();
    @ApiModelProperty("进行中订单数")
    private Integer goingOrderCount;
}
