/*
 * Shelf status of a service package: each constant pairs the numeric code used for it (2 listed, 3
 * delisted) with its Chinese display label.
 */
package com.tormeria.health.management.server.common.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * 服务包上下架状态枚举
 */
public enum ServicePkgInfoEnum {

    /**
     * 已上架
     */
    ON_SHELVE(2, "已上架"),

    /**
     * 已下架
     */
    OFF_SHELVE(3, "已下架"),
    ;

    private Integer value;
    private String display;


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

    /**
     * Index from code to constant, filled once by the static block below when the enum class
     * initialises.
     */
    private static Map<Integer, ServicePkgInfoEnum> valueMap = new HashMap<>();

    static {
        for(ServicePkgInfoEnum e : ServicePkgInfoEnum.values()){
            valueMap.put(e.value, e);
        }
    }

}
