/*
 * Validity-period units for service packages, where each value is the unit's length in seconds: a
 * year counts 365 days (365 × 86400 = 31536000) and a month counts 30 days (30 × 86400 = 2592000).
 */
package com.tormeria.health.management.server.common.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * 服务包有效期单位枚举，取值为该单位对应的秒数
 */
public enum ServicepkgValidPeriodUnitEnum {

    /**
     * 年
     */
    YEAR(31536000, "年"),

    /**
     * 月
     */
    MONTH(2592000, "月"),

    /**
     * 日
     */
    DAY(86400, "日"),
    ;

    /**
     * Seconds in one unit, so two MONTH units equal 2 × 2592000 = 5184000 seconds.
     */
    private Integer value;
    private String display;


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

    private static Map<Integer, ServicepkgValidPeriodUnitEnum> valueMap = new HashMap<>();

    static {
        for(ServicepkgValidPeriodUnitEnum e : ServicepkgValidPeriodUnitEnum.values()){
            valueMap.put(e.value, e);
        }
    }

}
