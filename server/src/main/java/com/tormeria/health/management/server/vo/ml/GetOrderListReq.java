package com.tormeria.health.management.server.vo.ml;

import lombok.Data;

import javax.validation.constraints.NotNull;

/**
 * @Description 管理端订单列表查询请求类
 */
@Data
public class GetOrderListReq {
  /**
   * 页码
   */
  @NotNull(message = "页码不能为空")
  private Integer pageNum;
  /**
   * 每页条数
   */
  @NotNull(message = "每页条数不能为空")
  private Integer pageSize;
  /**
   * 订单号
   */
  private String orderId;
  /**
   * 就诊人姓名
   */
  private String patientName;
  /**
   * 就诊人手机号
   */
  private String patientPhoneNumber;
  /**
   * 状态：0-待支付，1-已支付
   */
  private Integer status;
  /**
   * 支付时间起（yyyy-MM-dd HH:mm:ss）
   */
  private String startTime;
  /**
   * 支付时间止（yyyy-MM-dd HH:mm:ss）
   */
  private String endTime;
}
