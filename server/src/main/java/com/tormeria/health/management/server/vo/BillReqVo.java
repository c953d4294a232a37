package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 对账查询条件
 */
@Data
public class BillReqVo {

    @ApiModelProperty("账单日期 yyyy-MM-dd")
    private String billDate;

    @ApiModelProperty("平台code")
    private String appCode;

    @ApiModelProperty("订单状态（逗号分隔）")
    private String orderStatus;
}
