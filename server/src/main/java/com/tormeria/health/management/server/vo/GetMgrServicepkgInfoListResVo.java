/*
 * Management list item for a service package, carrying only its sales count.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 管理端服务包列表项
 */
@Data
public class GetMgrServicepkgInfoListResVo {

    @ApiModelProperty("服务包销量")
    private Integer servicepkgSaleCount;
}
