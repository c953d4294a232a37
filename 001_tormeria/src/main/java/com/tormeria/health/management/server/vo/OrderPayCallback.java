/*
 * Carries the fields of an order payment callback; Lombok @Data generates getters, setters,
 * equals, hashCode and toString.
 */
package com.tormeria.health.management.server.vo;

import lombok.Data;

import java.util.Date;

@Data
public class OrderPayCallback {

    private String paymethod;
    private String dealSeq;
    private String orderSeq;
    private Date payTime;
    private String payBillNo;
    private Integer orderStatus;
    private String merchantSeq;
    private String merchantName;

}
