/*
 * Gives service package status codes with display labels. Codes 2 and 3 mean on and off shelf; 1
 * and -1 mean a normal or deleted record.
 */
package com.tormeria.health.management.server.common.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description:服务包信息状态枚举
 */
public enum ServicePkgInfoEnum {

    ON_SHELVE(2, "已上架"),
    OFF_SHELVE(3, "已下架"),
    STATUS_NORMAL(1, "正常"),
    STATUS_DELETE(-1, "删除");

    private Integer value;
    private String display;
    /**
     * The four codes are distinct, so each constant gets its own entry in this code-to-constant
     * map.
     */
    private static Map<Integer, ServicePkgInfoEnum> valueMap = new HashMap<>();

    static {
        for (ServicePkgInfoEnum e : values()) {
            valueMap.put(e.value, e);
        }
    }

    ServicePkgInfoEnum(int value, String display) {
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
