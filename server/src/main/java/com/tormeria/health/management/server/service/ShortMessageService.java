package com.tormeria.health.management.server.service;

/**
 * 短信推送
 */
public interface ShortMessageService {

    /** 已支付_患者 */
    void paidPatientSMSPush(Long id);

    /** 已支付_医生 */
    void paidDoctorSMSPush(Long id);

    /** 审核通过_患者 */
    void reviewPassedPatientSMSPush(Long id);

    /** 退款发起成功之后_患者 */
    void refundPatientSMSPush(Long id);

    /** 申请退款_医生 */
    void applicationRefundDoctorSMSPush(Long id);

    /** 申请退款_患者 */
    void applicationRefundPatientSMSPush(Long id);

    /** 取消_患者 */
    void cancelPatientPatientSMSPush(Long id);

    /** 已过期_患者 */
    void expiredPatientPatientSMSPush(Long id);

    /** 医生开始随访_患者 */
    void doctorStartFollowupForPatient(String id);

    /** 随访结束_患者 */
    void endFollowupForPatient(String id);

    /** 表单_患者 */
    void form(String id);

    /** 健康宣教_推送患者 */
    void healthEducation(String id);

    /** 提交表单_医生 */
    void formSubmit(String followupPlanOrderDetailId);
}
