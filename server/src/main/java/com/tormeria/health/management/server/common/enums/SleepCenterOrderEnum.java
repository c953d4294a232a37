/*
 * Maps the string status codes "1" to "7" of a sleep-center order to display labels. A static
 * lookup map is filled once when the enum class initialises, and getStatus uses it to turn a code
 * back into its label.
 */
package com.tormeria.health.management.server.common.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * 睡眠中心大订单状态
 */
public enum SleepCenterOrderEnum {
    // 待支付
    TO_BE_PAID("1","待支付"),
    // 已支付
    PAID("2","已支付"),
    // 已取消
    CANCELED("3","已取消"),
    // 已发货
    SHIPPED("4","已发货 "),
    // 已完成
    COMPLETED("5","已完成"),
    // 退费中
    REFUND_IN_PROGRESS("6","退费中"),
    // 已退费
    REFUNDED("7","已退费");

    private String value;
    private String display;
    /**
     * The map is keyed by value, and each constant's code is distinct, so no entry overwrites
     * another.
     */
    private static Map<String, SleepCenterOrderEnum> valueMap = new HashMap<>();

    static {
        for (SleepCenterOrderEnum status : SleepCenterOrderEnum.values()) {
            valueMap.put(status.value, status);
        }
    }
    SleepCenterOrderEnum(String value, String display) {
        this.value = value;
        this.display = display;
    }

    public String getValue() {
        return value;
    }

    public String getDisplay() {
        return display;
    }

    /**
     * For example, "3" gives the CANCELED label. A null or unknown code finds no entry, and the
     * getDisplay call then throws NullPointerException.
     */
    public static String getStatus(String value){
        SleepCenterOrderEnum orderStatusEnum =  valueMap.get(value);
        return orderStatusEnum.getDisplay();
    }

}
