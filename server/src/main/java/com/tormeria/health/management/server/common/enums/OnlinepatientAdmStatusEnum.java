/*
 * Visit states of an online inquiry still in progress, numbered 2 waiting for visit, 3 waiting for
 * reception and 4 in consultation; no constant has value 1.
 */
package com.tormeria.health.management.server.common.enums;

/**
 * @Description: 在线问诊就诊状态（在线问诊服务的使用记录状态，未结束的几种）
 */
public enum OnlinepatientAdmStatusEnum {

    WAIT_ADMISSION(2, "待就诊"),
    TO_BE_RECEIVED(3, "待接诊"),
    IN_CONSULTATION(4, "问诊中");

    private Integer value;
    private String display;

    OnlinepatientAdmStatusEnum(int value, String display) {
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
