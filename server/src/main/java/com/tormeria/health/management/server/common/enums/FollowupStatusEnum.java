/*
 * Followup order states numbered 1 to 4: not started, in progress, ended and refunded; each is
 * paired with the label that getDisplay returns.
 */
package com.tormeria.health.management.server.common.enums;

/**
 * @Description 随访订单状态枚举 1待开始 2随访中 3已结束 4已退款
 */
public enum FollowupStatusEnum {

    WAIT_FOLLOWUP(1, "待开始"),
    ON_FOLLOWUP(2, "随访中"),
    FINISH_FOLLOWUP(3, "已结束"),
    REFUND_FOLLOWUP(4, "已退款");

    private Integer value;
    private String display;

    FollowupStatusEnum(int value, String display) {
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
