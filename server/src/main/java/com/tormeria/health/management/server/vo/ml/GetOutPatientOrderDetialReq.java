package com.tormeria.health.management.server.vo.ml;

import lombok.Data;

import javax.validation.constraints.NotBlank;

/**
 * @Description 门诊订单详情请求类
 */
@Data
public class GetOutPatientOrderDetialReq {
  /**
   * 订单号
   */
  @NotBlank(message = "订单号不能为空")
  private String orderId;
}
