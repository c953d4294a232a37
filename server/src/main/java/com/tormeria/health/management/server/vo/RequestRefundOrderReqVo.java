package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

/**
 * @Description: 退款申请单
 */
@Data
public class RequestRefundOrderReqVo {
    /*支付渠道 */
    @ApiModelProperty("支付渠道")
    @NotNull(message = "支付渠道不能为空")
    private String payChannel;
    /*商户编码 */
    @ApiModelProperty("商户编码")
    @NotBlank(message = "商户编码不能为空")
    private String mchCode;
    /*商户订单号*/
    @ApiModelProperty("商户订单号")
    private String outTradeNo;
    /*平台订单号*/
    @ApiModelProperty("平台订单号")
    private String dealTradeNo;
    /*商户订单总金额 */
    @ApiModelProperty("商户订单总金额")
    @NotNull(message = "商户订单总金额不能为空")
    private BigDecimal totalAmount;
    /*商户退款金额*/
    @ApiModelProperty("商户退款金额（退款金额不得大于订单总金额）")
    @NotNull(message = "商户退款金额不能为空")
    private BigDecimal refundAmount;
    /*商户订单实际支付金额*/
    @ApiModelProperty("商户订单实际支付金额")
    private BigDecimal actuallyAmount;
    /*签名*/
    @ApiModelProperty("签名")
    private String sign;
    /*随机字符串 */
    @ApiModelProperty("随机字符串")
    private String nonceStr;
    /*退款回调地址 */
    @ApiModelProperty("支付回调地址")
    private String refundNotifyUrl;
    /*应用Code*/
    @ApiModelProperty("应用Code不能为空")
    private String applyCode;

}
