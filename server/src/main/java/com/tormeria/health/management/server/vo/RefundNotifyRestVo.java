/*
 * Holds a refund notification result as a plain serializable object with no logic of its own:
 * status codes, order and refund identifiers, amounts, time and merchant details.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, so any field
 * added here joins them.
 */
@Data
@ApiModel(value = "支付异步通知返回")
public class RefundNotifyRestVo implements Serializable {


    /**
     * 返回状态码
     */
    @ApiModelProperty(value = "返回状态码")
    private String returnCode;
    @ApiModelProperty(value = "返回状态信息")
    private String returnMsg;
    /**
     * The err fields carry a failure code and its description, kept apart from the return status
     * above.
     */
    @ApiModelProperty(value = "失败业务结果码")
    private String errCode;
    @ApiModelProperty(value = "失败业务结果信息")
    private String errCodeDes;
    @ApiModelProperty(value = "支付渠道")
    private String payChannel;
    @ApiModelProperty(value = "服务编码")
    private String serviceCode;
    @ApiModelProperty(value = "平台订单号")
    private String dealTradeNo;
    @ApiModelProperty(value = "商户订单号")
    private String outTradeNo;
    @ApiModelProperty(value = "退款单号")
    private String refundNo;
    @ApiModelProperty(value = "订单金额")
    private BigDecimal totalAmount;
    /**
     * Amounts use BigDecimal so money keeps exact decimal digits.
     */
    @ApiModelProperty(value = "退款金额")
    private BigDecimal refundMoney;
    @ApiModelProperty(value = "退款时间")
    private Date refundTime;
    /**
     * This field, sign and notifyResultStr have no ApiModelProperty, so the Swagger model
     * describes them with no text.
     */
    private String applyId;
    private String sign;
    @ApiModelProperty(value = "商户id")
    private String mchId;
    @ApiModelProperty(value = "商户名称")
    private String mchName;
    @ApiModelProperty(value = "商户编码")
    private String mchCode;
    @ApiModelProperty(value = "支付渠道流水号")
    private String tradeNo;
    private String notifyResultStr;
    @ApiModelProperty(value = "附加")
    private String attach;
    @ApiModelProperty(value = "备注")
    private String remake;
    /**
     * 商家退款单号
     */
    private String outRefundNo;
}
