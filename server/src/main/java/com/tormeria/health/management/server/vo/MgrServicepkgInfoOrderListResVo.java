/*
 * Response for the management order list: one page of order rows beside a separate totals object.
 */
package com.tormeria.health.management.server.vo;

import com.tormeria.framework.page.PageResult;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class MgrServicepkgInfoOrderListResVo {

    private PageResult<MgrOrderListVo> mgrOrderListVoPageResult;

    @ApiModelProperty(value = "订单总计")
    private QueryMgrOrderTotalVo queryMgrOrderTotalVo;
}
