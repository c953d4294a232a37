/*
 * Response body describing a completed payment: order number, payment method, amount actually
 * paid, payment time, product, merchant and payment bill number; Lombok @Data generates its
 * accessors, equals, hashCode and toString.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
public class ServicepkgPaySuccessResVo {
    @ApiModelProperty("订单号")
    private String orderSeq;
    @ApiModelProperty("支付方式")
    private String payMethod;
    /**
     * BigDecimal keeps the paid amount exact, with no binary floating-point rounding.
     */
    @ApiModelProperty("实际支付的钱")
    private BigDecimal dealMoney;
    @ApiModelProperty("支付时间")
    private Date payTime;
    @ApiModelProperty("商品名")
    private String productName;
    @ApiModelProperty("商户名")
    private String merchantName;
    @ApiModelProperty("支付账单号")
    private String payBillNo;
}
