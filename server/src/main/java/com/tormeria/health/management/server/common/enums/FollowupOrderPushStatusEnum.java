/*
 * Push states of a followup detail order, numbered 1 waiting, 2 pushed and 3 cancelled; getValue
 * gives the number and getDisplay its label.
 */
package com.tormeria.health.management.server.common.enums;

/**
 * @Description 随访详情订单推送状态枚举 1 待推送 2 已推送 3 已取消
 */
public enum FollowupOrderPushStatusEnum {

    WAIT_PUSH(1, "待推送"),
    ALREADY_PUSH(2, "已推送"),
    CANCEL(3, "已取消");

    private Integer value;
    private String display;

    FollowupOrderPushStatusEnum(int value, String display) {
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
