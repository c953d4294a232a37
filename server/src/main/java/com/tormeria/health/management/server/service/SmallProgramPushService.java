/*
 * Declares mini-program push notifications for order and follow-up milestones. Order pushes take a
 * numeric order id, and approval and completion also take a reception time. Follow-up pushes take
 * String plan-order or detail ids.
 */
package com.tormeria.health.management.server.service;

import java.util.Date;

public interface SmallProgramPushService {


    void paidPush( Long orderId);

    void refundPush(Long orderId);

    /**
     * @Description 预约成功推送
     * @param orderId
     */
    void appointmentPush(Long orderId);

    /** 审核通过推送 */
    void approvedPush(Long orderId, Date receptionTime);

    /** 服务完成推送 */
    void completedPush(Long orderId, Date receptionTime);

    /** 医生开始随访推送 */
    void doctorStartFollowup(String followupPlanOrderId);

    /** 随访结束推送 */
    void followupEnd(String followupPlanOrderId);

    /** 随访表单推送 */
    void formContentSend(String followupPlanOrderDetailId);

    /** 健康宣教推送 */
    void healthEducationSend(String followupPlanOrderDetailId);

}
