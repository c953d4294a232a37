/*
 * Carries the amount actually paid, the order number and the order creation time for one payment,
 * with Lombok-generated getters, setters, equals, hashCode and toString.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
public class PayDetailResVo {
    /**
     * 实际支付的钱
     */
    @ApiModelProperty(value = "实际支付的钱")
    private BigDecimal dealMoney;
    /**
     * 订单号
     */
    @ApiModelProperty(value = "订单号")
    private String orderSeq;
    /**
     * 订单创建时间
     */
    @ApiModelProperty(value = "订单创建时间")
    private Date createTime;
}
