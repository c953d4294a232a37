package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;

/**
 * @Description: 创建订单Vo
 */
@Data
public class RequestCreateOrderVo {
    /*支付渠道 */
    @ApiModelProperty("支付渠道")
    private String payChannel;
    /*支付类型 */
    @ApiModelProperty("支付类型")
    private String payType;
    /*商户编码 */
    @ApiModelProperty("商户编码")
    private String mchCode;
    /*业务编码 */
    @ApiModelProperty("业务编码")
    private String serviceCode;
    /*用户标识 */
    @ApiModelProperty("用户标识")
    private String userSign;
    /*商户订单号*/
    @ApiModelProperty("商户订单号")
    private String outTradeNo;
    /*商户订单总金额 */
    @ApiModelProperty("商户订单总金额")
    private BigDecimal totalAmount;
    /*商户订单实际支付金额*/
    @ApiModelProperty("商户订单实际支付金额")
    private BigDecimal actuallyAmount;
    /*商品信息 */
    @ApiModelProperty("商品信息")
    private String productInfo;
    /*优惠信息 */
    @ApiModelProperty("优惠信息")
    private String discountVo;
    /*签名*/
    @ApiModelProperty("签名")
    private String sign;
    /*随机字符串 */
    @ApiModelProperty("随机字符串")
    private String nonceStr;
    /*退款回调地址 */
    @ApiModelProperty("退款回调地址")
    private String payNotifyUrl;
    /*应用Code*/
    @ApiModelProperty("应用Code")
    private String applyCode;
    /*用户付款码*/
    @ApiModelProperty("用户付款码")
    private String authCode;

}
