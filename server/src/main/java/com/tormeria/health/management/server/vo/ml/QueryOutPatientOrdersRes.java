package com.tormeria.health.management.server.vo.ml;

import lombok.Data;

import java.util.Date;

/**
 * @Description 个人订单列表返回类
 */
@Data
public class QueryOutPatientOrdersRes {
  /**
   * 订单号
   */
  private String orderId;
  /**
   * 创建时间
   */
  private Date createTime;
  /**
   * 就诊人姓名
   */
  private String patientName;
  /**
   * 就诊人关系
   */
  private String patientRelation;
  /**
   * 医生名称
   */
  private String doctorName;
  /**
   * 项目编号
   */
  private String projectNumber;
  /**
   * 支付金额
   */
  private String payAmount;
  /**
   * 状态：0-待支付，1-已支付
   */
  private Integer status;
  /**
   * 支付时间
   */
  private Date payTime;
}
