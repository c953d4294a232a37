/*
 * Request body for a service package refund; order number and reason carry @NotBlank, so null,
 * empty or whitespace-only values fail when the bean is validated.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;

/**
 * @Description:服务包退款申请信息
 */
@Data
public class ServicepkgRefundRequestVo {
    @ApiModelProperty("服务包订单号")
    @NotBlank(message = "订单号不能为空")
    private String orderSeq;

    @ApiModelProperty("退款原因")
    @NotBlank(message = "退款原因不能为空")
    private String refundReason;

    /**
     * No constraint applies here, so orderStatus and refundOperator may arrive null.
     */
    @ApiModelProperty("订单状态")
    private Integer orderStatus;

    @ApiModelProperty("退款发起者")
    private Integer refundOperator;


}
