package com.tormeria.health.management.server.vo.ml;

import lombok.Data;

/**
 * @Description 查询门诊订单请求类
 */
@Data
public class QueryOutPatientOrdersReq {
  /**
   * 支付手机号
   */
  private String payPhoneNumber;
}
