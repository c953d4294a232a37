/*
 * Lists service package order states by numeric code and display label. Labels are shared: six
 * refund states show the same refunded text and three show the refund-review text. Only the code
 * tells the refund path apart.
 */
package com.tormeria.health.management.server.common.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description:服务包订单状态枚举
 */
public enum ServicePkgOrderStatusEnum {

    WAIT_PAY(1, "待支付"),
    ALREADY_PAY(2, "已支付"),
    MGR_REFUNDED(3, "已退款"),
    PATIENT_WAIT_REVIEW_REFUNDED(111, "已退款"),
    PATIENT_GOING_REFUNDED(11, "已退款"),
    DOCTOR_GOING_REFUNDED(12, "已退款"),
    DOCTOR_WAIT_REVIEW_REFUNDED(121, "已退款"),
    DOCTOR_WAIT_REVIEW_TIMEOUT_REFUNDED(4, "已退款"),
    GOING(5, "进行中"),
    COMPLETED(6, "已完成"),
    PATIENT_CANCEL(7, "已取消"),
    PATIENT_TIMEOUT_CANCEL(71, "已取消"),
    REFUND_REVIEWING(0, "退款审核中"),
    NOT_USE_COMPLETED_EXPIRE(10,"已过期"),
    PATIENT_GOING_APPLY_REFUND(140,"退款审核中"),
    DOCTOR_GOING_APPLY_REFUND(141,"退款审核中");


    private Integer value;
    private String display;
    /**
     * All sixteen codes, from 0 to 141, are distinct. A reused code would silently replace the
     * earlier constant in this map.
     */
    private static Map<Integer, ServicePkgOrderStatusEnum> valueMap = new HashMap<>();

    static {
        for (ServicePkgOrderStatusEnum e : values()) {
            valueMap.put(e.value, e);
        }
    }

    ServicePkgOrderStatusEnum(int value, String display) {
        this.value = value;
        this.display = display;
    }

    public Integer getValue() {
        return value;
    }

    public String getDisplay() {
        return display;
    }

}
