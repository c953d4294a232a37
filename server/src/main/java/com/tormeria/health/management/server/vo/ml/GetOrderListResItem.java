/*
 * Describes one entry of an order list result, pairing patient and payer contact data with the
 * doctor, amount and payment time.
 */
package com.tormeria.health.management.server.vo.ml;

import lombok.Data;

import java.util.Date;

/**
 * The payTime field is the only one not held as text; it is a java.util.Date.
 */
@Data
public class GetOrderListResItem {
    /**
     * 订单id
     */
    private String orderId;
    /**
     * 患者身份证号
     */
    private String patientCerdNo;
    /**
     * 患者姓名
     */
    private String patientName;

    /**
     * 患者手机号码
     */
    private String patientPhoneNumber;

    /**
     * 支付手机号码
     */
    private String payPhoneNumber;

    /**
     * 医生姓名
     */
    private String doctorName;

    /**
     * 支付金额
     */
    private String payAmount;

    /**
     * 支付时间
     */
    private Date payTime;
}
