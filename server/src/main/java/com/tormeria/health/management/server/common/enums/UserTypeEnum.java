/*
 * Session member user types: 0 is a doctor and 1 is a patient, the same numbers PortraitEnum takes
 * as keys for default avatars.
 */
package com.tormeria.health.management.server.common.enums;

/**
 * 会话成员用户类型
 */
public enum UserTypeEnum {
    DOCTOR_TYPE(0, "医生"),
    PATIENT_TYPE(1, "患者"),
    ;

    private final Integer userType;
    private final String desc;

    UserTypeEnum(Integer userType, String desc) {
        this.userType = userType;
        this.desc = desc;
    }

    public Integer getUserType() {
        return userType;
    }

    public String getDesc() {
        return desc;
    }
}
