package com.tormeria.health.management.server.vo.ml;

import lombok.Data;

import javax.validation.constraints.NotBlank;

/**
 * @Description 脉流订单支付请求类
 */
@Data
public class OrdePayReq {
  /**
   * 订单号
   */
  @NotBlank(message = "订单号不能为空")
  private String orderId;
  /**
   * 微信openId
   */
  private String openId;
  /**
   * 支付类型
   */
  private String payType;
  /**
   * 支付方式
   */
  private String payMethod;
}
