/*
 * Maps a member user type to its default avatar path: 0 to the doctor image and 1 to the patient
 * image.
 */
package com.tormeria.health.management.server.common.enums;

/**
 * 群聊成员默认头像(按用户类型)
 */
public enum PortraitEnum {
    DOCTOR(0, "/portrait/doctor.png"),
    PATIENT(1, "/portrait/patient.png"),
    ;

    private final Integer userType;
    private final String ossUrl;

    PortraitEnum(Integer userType, String ossUrl) {
        this.userType = userType;
        this.ossUrl = ossUrl;
    }

    /**
     * Scans the constants in order and returns the first path whose type equals the argument, so
     * getOssUrl(1) gives "/portrait/patient.png"; an unknown type or null gives null.
     */
    public static String getOssUrl(Integer userType) {
        for (PortraitEnum e : values()) {
            if (e.userType.equals(userType)) {
                return e.ossUrl;
            }
        }
        return null;
    }
}
