package com.tormeria.health.management.server.vo.ml;

import com.tormeria.health.management.server.vo.ml.model.PackageReportEntity;
import lombok.Data;

import java.util.Date;
import java.util.List;

/**
 * @Description 门诊订单详情返回类
 */
@Data
public class GetOutPatientOrderDetialRes {
  /**
   * 订单号
   */
  private String orderId;
  /**
   * 创建时间
   */
  private Date createTime;
    /**
     * 就诊人身份证号码
     */
    private String patientCerdNo;
    /**
     * 就诊人姓名
     */
    private String patientName;
    /**
     * 就诊人手机号
     */
    private String patientPhoneNumber;
    /**
     * 支付用户手机号
     */
    private String payPhoneNumber;
    /**
     * 就诊人医保卡号
     */
    private String patientCardId;
    /**
     * 就诊人性别
     */
    private int patientSex;
    /**
     * 就诊人年龄
     */
    private Integer patientAge;
    /**
     * 医生id
     */
    private String doctorId;
    /**
     * 医生名称
     */
    private String doctorName;
    /**
     * 项目id
     */
    private String projectNumber;
    /**
     * 支付金额
     */
    private String payAmount;
    /**
     * 支付流水号
     */
    private String dealSeq;
    /**
     * 支付时间
     */
    private Date payTime;
    /**
     * 支付账单号
     */
    private String payBillNo;

  /**
   *  就诊人关系
   */
  private String patientRelation;
  /**
     * 状态
     */
    private Integer status;
    /**
     * 报告单包
     */
    private List<OrderDetialItem> OrderDetials;
  /**
   * 报告书
   */
  private List<PackageReportEntity> pdf;

}
