package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 支付聚合平台返回参数
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class PayNotifyAggregationVo {
    /**
     * 返回状态码
     */
    @ApiModelProperty(value = "返回状态码")
    private String returnCode;

    /**
     * 返回状态信息
     */
    @ApiModelProperty(value = "返回状态信息")
    private String returnMsg;

    /**
     * 返回业务结果码
     */
    @ApiModelProperty(value = "返回业务结果码")
    private String resultCode;

    /**
     * 失败业务结果码
     */
    @ApiModelProperty(value = "失败业务结果码")
    private String errCode;

    /**
     * 失败业务结果信息
     */
    @ApiModelProperty(value = "失败业务结果信息")
    private String errCodeDes;

    /**
     * 支付渠道
     */
    @ApiModelProperty(value = "支付渠道")
    private String payChannel;

    /**
     * 服务编码
     */
    @ApiModelProperty(value = "服务编码")
    private String serviceCode;

    /**
     * 平台订单号
     */
    @ApiModelProperty(value = "平台订单号")
    private String dealTradeNo;

    /**
     * 商户订单号
     */
    @ApiModelProperty(value = "商户订单号")
    private String outTradeNo;

    /**
     * 订单金额
     */
    @ApiModelProperty(value = "订单金额")
    private BigDecimal totalAmount;

    /**
     * 支付时间
     */
    @ApiModelProperty(value = "支付时间")
    private Date payTime;

    /**
     * 支付渠道流水号
     */
    @ApiModelProperty(value = "支付渠道流水号")
    private String tradeNo;

    /**
     * 商户编码
     */
    @ApiModelProperty(value = "商户编码")
    private String mchCode;

    /**
     * 商户id
     */
    @ApiModelProperty(value = "商户id")
    private String mchId;

    /**
     * 商户名称
     */
    @ApiModelProperty(value = "商户名称")
    private String mchName;

    /**
     * 异步通知返回结果
     */
    private String notifyResultStr;

    /**
     * 附加字段
     */
    private String attach;

    /**
     * 备注
     */
    private String remake;

    /**
     * 签名
     */
    @ApiModelProperty(value = "签名")
    private String sign;

    /**
     * 应用id
     */
    @ApiModelProperty(value = "应用id")
    private String applyId;
}
