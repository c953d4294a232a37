package com.tormeria.health.management.server.service;

public interface SmallProgramPushService {


    void paidPush( Long orderId);

    void refundPush(Long orderId);

    /**
     * @Description 预约成功推送
     * @param orderId
     */
    void appointmentPush(Long orderId);

}
