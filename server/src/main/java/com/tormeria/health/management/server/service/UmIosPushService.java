/*
 * Declares the iOS counterparts of the Umeng push events. These are order lifecycle events
 * (create, paid, reviewed, refund, apply-refund, timeout cancel, expiry), doctor-side review and
 * refund notices, follow-up payment and form submission, and a health alarm push by app, user and
 * device number.
 */
package com.tormeria.health.management.server.service;

/**
 * 友盟IOS APP推送
 */
public interface UmIosPushService {

    void createOrderUmIosPush(Long id);

    void paidUmIosPush(Long id);

    void reviewedUmIosPush(Long id);

    void refundedUmIosPush(Long id);

    void applyRefundedUmIosPush(Long id);

    void timeoutCancelUmIosPush(Long id);

    void expireUmIosPush(Long id);

    void followupPaidForDoctorIOS(Long id);

    void formSubmitIosPush(String followupPlanOrderDetailId);

    void reviewedDoctorUmIosPush(Long id);

    void waitToreviewDoctorUmIosPush(Long id);

    void applyRefundedDoctorUmIosPush(Long id);

    void pushHealthAlarmData(String appCode, String userId, String deviceNumber);
}
