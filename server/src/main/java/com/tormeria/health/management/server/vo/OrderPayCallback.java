/*
 * Holds the data of an order payment callback in a Lombok @Data bean, which generates getters,
 * setters, equals, hashCode and toString. No field has a validation annotation, so any field may
 * be null.
 */
package com.tormeria.health.management.server.vo;

import java.util.Date;

import lombok.Data;

/**
 * 订单支付回调
 */
@Data
public class OrderPayCallback {
    /**
     * 支付方式
     */
    private String paymethod;
    /**
     * 商家流水号
     */
    private String dealSeq;
    /**
     * 订单号
     */
    private String orderSeq;
    /**
     * 支付时间
     */
    private Date payTime;
    /**
     * 线下交易流水号
     */
    private String payBillNo;

    /**
     * 订单状态
     */
    private Integer orderStatus;

    private String merchantSeq;
    /**
     * 商家名称
     */
    private String merchantName;
    /**
     * 支付唯一订单
     */
    private String payBillId;

}
