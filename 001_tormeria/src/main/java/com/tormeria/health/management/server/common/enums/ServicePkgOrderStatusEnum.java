/*
 * Order statuses for service packages, each pairing a numeric code with a display label; codes
 * step by tens from 10 to 50, with cancellation at 1. Getters expose the code and label, and a
 * static block indexes the constants by code.
 */
package com.tormeria.health.management.server.common.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * 服务包订单状态枚举
 */
public enum ServicePkgOrderStatusEnum {

    /**
     * 已取消
     */
    CANCEL(1, "已取消"),
    /**
     * 待支付
     */
    WAIT_PAY(10, "待支付"),
    /**
     * 已支付
     */
    ALREADY_PAY(20, "已支付"),
    /**
     * 已退款
     */
    REFUND(30, "已退款"),
    /**
     * 已完成
     */
    COMPLETED(40, "已完成"),
    /**
     * 已过期
     */
    EXPIRE(50, "已过期"),
    ;

    private Integer value;
    private String display;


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

    /**
     * Filled by the static block; the six codes are distinct, so no entry overwrites another.
     */
    private static Map<Integer, ServicePkgOrderStatusEnum> valueMap = new HashMap<>();

    static {
        for(ServicePkgOrderStatusEnum e : ServicePkgOrderStatusEnum.values()){
            valueMap.put(e.value, e);
        }
    }

}
