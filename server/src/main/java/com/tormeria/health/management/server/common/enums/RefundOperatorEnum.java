/*
 * Records who started an order refund and at which stage, each with a numeric code and a display
 * label.
 */
package com.tormeria.health.management.server.common.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 订单退款操作
 */
public enum RefundOperatorEnum {

    //1-患者进行中发起退款 2-医生进行中发起退款 3-管理端退款 4-待审核医生超时退款
    PATIENT_GOING_REFUND(1, "患者进行中发起退款"),
    DOCTOR_GOING_REFUND(2, "医生进行中发起退款"),
    MANAGEMENT_REFUND(3, "管理端退款"),
    DOCTOR_WAITREVIEW_TIMEOUT_REFUNDED(4, "待审核医生未审核退款"),
    PATIENT_WAITREVIEW_REFUNDED(5, "待审核状态患者主动退款"),
    DOCTOR_WAITREVIEW_REFUNDED(6, "待审核医生点击退款 ");

    private Integer value;
    private String display;
    /**
     * The static block fills this map once, after all constants exist. Codes 1 to 6 are distinct,
     * so each constant gets its own entry; a repeated code would overwrite the earlier entry.
     */
    private static Map<Integer, RefundOperatorEnum> valueMap = new HashMap<>();

    static {
        for (RefundOperatorEnum e : values()) {
            valueMap.put(e.value, e);
        }
    }

    RefundOperatorEnum(int value, String display) {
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
