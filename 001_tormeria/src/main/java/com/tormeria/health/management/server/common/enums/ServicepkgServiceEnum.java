/*
 * Kinds of service a service package can contain (online follow-up, phone consultation, health
 * education and offline service), each keyed by a numeric code; code 2 belongs to none of the
 * listed constants.
 */
package com.tormeria.health.management.server.common.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * 服务包服务枚举
 */
public enum ServicepkgServiceEnum {

    /**
     * 在线复诊
     */
    ONLINE_INQUIRY(1, "在线复诊"),

    /**
     * 电话问诊。
     */
    TELEPHONE_INQUIRY(3, "电话问诊"),

    /**
     * 健康宣教。
     */
    HEALTH_EDUCATION(4, "健康宣教"),

    /**
     * 线下服务
     */
    OFFLINE_SERVICE(5, "线下服务"),
    ;

    private Integer value;
    private String display;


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

    /**
     * Maps each code (1, 3, 4, 5) to its constant and is populated once by the static block during
     * class initialisation.
     */
    private static Map<Integer, ServicepkgServiceEnum> valueMap = new HashMap<>();

    static {
        for(ServicepkgServiceEnum e : ServicepkgServiceEnum.values()){
            valueMap.put(e.value, e);
        }
    }

}
