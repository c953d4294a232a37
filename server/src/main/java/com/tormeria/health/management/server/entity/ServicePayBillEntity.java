/*
 * Maps one row of service_pay_bill, which records a service package payment or refund. A row
 * carries the order's status value alongside the payment channel's trade data and any refund
 * details.
 */
package com.tormeria.health.management.server.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 服务包支付/退款账单表
 */
@Data
@TableName("service_pay_bill")
public class ServicePayBillEntity {

    /**
     * IdType.ASSIGN_ID makes MyBatis-Plus generate a snowflake-style id on insert when this field
     * is null; the id is stored here as a String.
     */
    @ApiModelProperty("主键")
    @TableId(type = IdType.ASSIGN_ID)
    private String id;

    @ApiModelProperty("平台code")
    private String appCode;

    /**
     * status is the numeric order status, while tradeStatus below is the channel's trade state
     * kept as a String.
     */
    @ApiModelProperty("账单状态（订单状态值）")
    private Integer status;

    @ApiModelProperty("机构名称拼音首字母")
    private String organName;

    @ApiModelProperty("机构id")
    private String organId;

    @ApiModelProperty("业务服务编码")
    private String workServiceCode;

    @ApiModelProperty("商品信息")
    private String goodsInfo;

    @ApiModelProperty("服务编码")
    private String serviceCode;

    @ApiModelProperty("应用code（商户号）")
    private String applyCode;

    @ApiModelProperty("支付渠道")
    private String payChannel;

    @ApiModelProperty("交易时间")
    private Date tradeTime;

    @ApiModelProperty("支付渠道流水号")
    private String tradeNo;

    /**
     * tradeNo, outTradeNo and dealTradeNo are three separate numbers for the same trade: the
     * channel's serial number, the merchant order number and the platform order number.
     */
    @ApiModelProperty("商户订单号")
    private String outTradeNo;

    @ApiModelProperty("平台订单号")
    private String dealTradeNo;

    @ApiModelProperty("交易状态")
    private String tradeStatus;

    @ApiModelProperty("订单金额")
    private BigDecimal orderAmount;

    @ApiModelProperty("实付金额")
    private BigDecimal dealAmount;

    /**
     * The refund number, time and amount describe a refund. All amounts use BigDecimal, so a value
     * like 0.10 keeps its exact decimal scale.
     */
    @ApiModelProperty("退款单号")
    private String refundNo;

    @ApiModelProperty("退款时间")
    private Date refundTime;

    @ApiModelProperty("退款金额")
    private BigDecimal refundAmount;
}
