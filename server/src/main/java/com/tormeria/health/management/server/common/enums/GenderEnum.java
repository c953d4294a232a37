/*
 * Gender codes with labels: MALE is 1 and FEMALE is 2, and no constant exists for any other code.
 */
package com.tormeria.health.management.server.common.enums;

/**
 * 性别
 */
public enum GenderEnum {

    MALE(1, "男"),
    FEMALE(2, "女");

    private final Integer value;
    private final String desc;

    GenderEnum(Integer value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public Integer getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }
}
