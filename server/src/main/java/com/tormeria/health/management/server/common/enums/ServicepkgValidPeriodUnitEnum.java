/*
 * Gives validity period units as lengths in seconds with display labels. A month is fixed at 30
 * days and a year at 365.
 */
package com.tormeria.health.management.server.common.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description:服务包有效期单位枚举
 */
public enum ServicepkgValidPeriodUnitEnum {

    /**
     * 31536000 is 365 × 86400. Three months is 3 × 2592000 = 7776000 seconds. Sixty-nine or more
     * years exceeds the int range.
     */
    YEAR(31536000, "年"),
    MONTH(2592000, "月"),
    WEEK(604800, "周"),
    DAY(86400, "日");

    private Integer value;
    private String display;
    private static Map<Integer, ServicepkgValidPeriodUnitEnum> valueMap = new HashMap<>();

    static {
        for (ServicepkgValidPeriodUnitEnum e : values()) {
            valueMap.put(e.value, e);
        }
    }

    ServicepkgValidPeriodUnitEnum(int value, String display) {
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
