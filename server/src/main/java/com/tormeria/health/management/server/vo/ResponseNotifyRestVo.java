/*
 * Carries the fields of an asynchronous payment notification: return and business result codes
 * with error details, channel and order identifiers, amount, pay time, merchant data, signature
 * and the raw callback text. Lombok's @Data generates the accessors, equals, hashCode and
 * toString, and Swagger annotations describe most fields; the class holds no logic.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@Data
@ApiModel("支付异步通知返回")
public class ResponseNotifyRestVo implements Serializable {


    /**
     * 返回状态码
     */
    @ApiModelProperty("返回状态码")
    private String returnCode;

    /**
     * 返回状态信息
     */
    @ApiModelProperty("返回状态信息")
    private String returnMsg;

    /**
     * 返回业务结果码
     */
    @ApiModelProperty("返回业务结果码")
    private String resultCode;

    /**
     * 失败业务结果码
     */
    @ApiModelProperty("失败业务结果码")
    private String errCode;

    /**
     * 失败业务结果信息
     */
    @ApiModelProperty("失败业务结果信息")
    private String errCodeDes;

    /**
     * 支付渠道
     */
    @ApiModelProperty("支付渠道")
    private String payChannel;

    /**
     * 服务编码
     */
    @ApiModelProperty("服务编码")
    private String serviceCode;

    /**
     * 平台订单号
     */
    @ApiModelProperty("平台订单号")
    private String dealTradeNo;

    /**
     * 商户订单号
     */
    @ApiModelProperty("商户订单号")
    private String outTradeNo;

    /**
     * 订单金额
     */
    @ApiModelProperty("订单金额")
    private BigDecimal totalAmount;

    /**
     * 支付时间
     */
    @ApiModelProperty("支付时间")
    private Date payTime;

    /**
     * 支付渠道流水号
     */
    @ApiModelProperty("支付渠道流水号")
    private String tradeNo;


    /**
     * 商户id
     */
    @ApiModelProperty("商户id")
    private String mchId;

    /**
     * 商户名称
     */
    @ApiModelProperty("商户名称")
    private String mchName;


    /**
     * 商户code
     */
    @ApiModelProperty("商户编码")
    private String mchCode;

    /**
     * 平台申请单号
     */
    private String applyId;

    /**
     * 签名
     */
    private String sign;

    /**
     * 异步回调的原文
     */
    private String notifyResultStr;

    /**
     * 附加
     */
    @ApiModelProperty("附加")
    private String attach;

    @ApiModelProperty("备注")
    private String remake;

    public ResponseNotifyRestVo() {
    }
}
