package com.tormeria.health.management.server.vo.ml.model;

import lombok.Data;

import java.util.Date;

/**
 * 脉流（脑卒中）缴费订单
 */
@Data
public class PackageOrderRecordEntity {
    /**
     * 订单id
     */
    private String orderId;
    /**
     * 创建时间
     */
    private Date createTime;
    /**
     * 医生id
     */
    private String doctorId;
    /**
     * 医生姓名
     */
    private String doctorName;
    /**
     * 就诊人关系
     */
    private String patientRelation;
    /**
     * 支付金额
     */
    private String payAmount;
    /**
     * 状态：0-待支付，1-已支付
     */
    private Integer status;
    /**
     * 支付用户手机号
     */
    private String payPhoneNumber;
    /**
     * 项目编号
     */
    private String projectNumber;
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
     * 就诊人年龄
     */
    private Integer patientAge;
    /**
     * 就诊人性别
     */
    private int patientSex;
    /**
     * 支付时间
     */
    private Date payTime;
    /**
     * 支付流水号
     */
    private String dealSeq;
    /**
     * 支付账单号
     */
    private String payBillNo;
}
