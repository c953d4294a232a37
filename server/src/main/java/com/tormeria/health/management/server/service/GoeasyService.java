/*
 * Declares management-side GoEasy push notifications for paid, review-passed, doctor-refund and
 * patient-refund events, each keyed by id.
 */
package com.tormeria.health.management.server.service;

/**
 * goeasy推送(管理端)
 */
public interface GoeasyService {

    void paidGoeasyPush(Long id);

    void reviewPassedGoeasyPush(Long id, String userId);

    void doctorRefundGoeasyPush(Long id);

    void patientRefundGoeasyPush(Long id);
}
