/*
 * Request to refund a service package order, given its order number and a reason; neither field
 * carries a validation constraint.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class ServicepkgOrderRefundReqVo {
    @ApiModelProperty("服务包订单号")
    private String orderSeq;

    @ApiModelProperty("退款原因")
    private String refundReason;
}
