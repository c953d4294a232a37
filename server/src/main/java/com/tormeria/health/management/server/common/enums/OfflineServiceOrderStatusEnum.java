/*
 * Status codes 1 to 5 for offline service orders (waiting for service, in service, completed,
 * cancelled, expired), each with a display label. getByValue turns a stored code back into its
 * constant through the index that the static block fills at class initialisation.
 */
package com.tormeria.health.management.server.common.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * 线下服务订单状态枚举
 */
public enum OfflineServiceOrderStatusEnum {

    /**
     * 待服务
     */
    WAIT_SERVICE(1, "待服务"),

    /**
     * 服务中
     */
    GOING(2, "服务中"),

    /**
     * 已完成
     */
    COMPLETED(3, "已完成"),

    /**
     * 已取消
     */
    CANCEL(4, "已取消"),

    /**
     * 已过期
     */
    EXPIRE(5, "已过期"),
    ;

    private Integer value;
    private String display;


    OfflineServiceOrderStatusEnum(int value, String display) {
        this.value = value;
        this.display = display;
    }

    /**
     * The int is boxed to an Integer key for the lookup, and a code outside 1–5, such as 6, yields
     * null.
     */
    public static OfflineServiceOrderStatusEnum getByValue(int value){
        return valueMap.get(value);
    }

    public Integer getValue() {
        return value;
    }

    public String getDisplay() {
        return display;
    }

    private static Map<Integer, OfflineServiceOrderStatusEnum> valueMap = new HashMap<>();

    static {
        for(OfflineServiceOrderStatusEnum e : OfflineServiceOrderStatusEnum.values()){
            valueMap.put(e.value, e);
        }
    }

}
