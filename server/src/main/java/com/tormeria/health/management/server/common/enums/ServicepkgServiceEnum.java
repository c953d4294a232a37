/*
 * Names the kinds of service a package can include, such as online follow-up consultation,
 * follow-up plan, phone consultation and health education, coded 1 to 6 with display labels.
 */
package com.tormeria.health.management.server.common.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description:服务包服务枚举
 */
public enum ServicepkgServiceEnum {
    ONLINE_INQUIRY(1, "在线复诊"),
    FOLLOWUP_PLAN(2, "随访计划"),
    TELEPHONE_INQUIRY(3, "电话问诊"),
    HEALTH_EDUCATION(4, "健康宣教"),
    OFFLINE_SERVICE(5, "线下服务"),
    CUSTOMER_SERVICE(6, "自定义服务");

    private Integer value;
    private String display;
    /**
     * The static block builds this map once, mapping each unique code to its constant.
     */
    private static Map<Integer, ServicepkgServiceEnum> valueMap = new HashMap<>();

    static {
        for (ServicepkgServiceEnum e : values()) {
            valueMap.put(e.value, e);
        }
    }

    ServicepkgServiceEnum(int value, String display) {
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
