/*
 * Role codes marking a user as patient (0) or doctor (1).
 */
package com.tormeria.health.management.server.common.constant;

public class CommonConstant {
    /**
     * 患者
     */
    public static final short PATIENT = 0;
    /**
     * 医生
     */
    public static final short DOCTOR = 1;
}
