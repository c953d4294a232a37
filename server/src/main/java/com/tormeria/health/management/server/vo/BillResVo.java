package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

/**
 * 对账平台账单
 */
@Data
public class BillResVo {

    @ApiModelProperty("商户订单号")
    private String orderSeq;

    @ApiModelProperty("平台订单号")
    private String dealSeq;

    @ApiModelProperty("支付渠道流水号")
    private String payBillNo;

    @ApiModelProperty("支付渠道")
    private String payMethod;

    @ApiModelProperty("实付金额")
    private BigDecimal dealMoney;

    @ApiModelProperty("支付时间")
    private Date payTime;

    @ApiModelProperty("订单状态")
    private Integer orderStatus;

    @ApiModelProperty("退款单号")
    private String refundBillNo;

    @ApiModelProperty("退款金额")
    private BigDecimal refundMoney;

    @ApiModelProperty("退款时间")
    private Date refundTime;
}
