/*
 * Marks a record as normal with 1 or deleted with -1, each with a display label.
 */
package com.tormeria.health.management.server.common.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description:公共状态枚举
 */
public enum StatusEnum {

    EXIST(1, "正常"),
    NO_EXIST(-1, "删除");

    private Integer value;
    private String display;
    /**
     * Maps each of the two codes to its constant once the static block has run.
     */
    private static Map<Integer, StatusEnum> valueMap = new HashMap<>();

    static {
        for (StatusEnum e : values()) {
            valueMap.put(e.value, e);
        }
    }

    StatusEnum(int value, String display) {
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
