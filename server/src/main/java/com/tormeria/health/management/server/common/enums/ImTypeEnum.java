/*
 * IM session types: value 1 is a single chat and value 2 is a group chat; getDesc returns the
 * label.
 */
package com.tormeria.health.management.server.common.enums;

/**
 * im会话类型
 */
public enum ImTypeEnum {
    SINGLE_TYPE(1, "单聊"),
    GROUP_TYPE(2, "群聊"),
    ;

    private final Integer value;
    private final String desc;

    ImTypeEnum(Integer value, String desc) {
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
