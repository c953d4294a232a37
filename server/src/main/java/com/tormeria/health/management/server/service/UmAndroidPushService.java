/*
 * Declares Umeng Android app pushes for order lifecycle events (create, paid, reviewed, refund,
 * apply-refund, timeout cancel, expiry) and their doctor-side variants. It also covers follow-up
 * payment and form submission, plus a health alarm push by app, user and device number.
 */
package com.tormeria.health.management.server.service;

/**
 * 友盟安卓APP推送
 */
public interface UmAndroidPushService {

    void createOrderUMAndroidPush(Long id);

    void paidUMAndroidPush(Long id);

    void reviewedUMAndroidPush(Long id);

    void refundedUMAndroidPush(Long id);

    void applyRefundedUMAndroidPush(Long id);

    void timeoutCancelUMAndroidPush(Long id);

    void expireUMAndroidPush(Long id);

    void followupPaidForDoctor(Long id);

    void formSubmitAndroidPush(String followupPlanOrderDetailId);

    void reviewedDoctorUMAndroidPush(Long id);

    void waitToreviewDoctorUMAndroidPush(Long id);

    void applyRefundedDoctorUMAndroidPush(Long id);

    void pushHealthAlarmData(String appCode, String userId, String deviceNumber);
}
