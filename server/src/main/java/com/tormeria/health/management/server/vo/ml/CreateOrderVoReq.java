/*
 * Request body for creating an order, grouping payer, doctor and project data with a list of order
 * detail items.
 */
package com.tormeria.health.management.server.vo.ml;

import lombok.Data;

import java.util.List;

/**
 * Lombok derives accessor names from field names, so the capitalised OrderDetials field gets
 * getOrderDetials and setOrderDetials.
 */
@Data
public class CreateOrderVoReq {

    /**
     * 卡号
     */
    private String cardId;

    /**
     * 支付手机号
     */
    private String payPhoneNumber;

    /**
     * 医生姓名
     */
    private String doctorName;

    /**
     * 医生id
     */
    private String doctorId;

    /**
     * 项目编号
     */
    private String projectNumber;
    /**
     * 支付金额
     */
    private String payAmount;
    /**
     * 患者关系
     */
    private String patientRelation;

    /**
     * 订单详情
     */
    private List<OrderDetialItem> OrderDetials;
}
