/*
 * Holds the shared values used across the server: the words returned to a payment callback, chat
 * group and service codes, status flags, action codes for order and follow-up events, user type
 * codes, and the titles and bodies of push messages. All members are public static final, so they
 * are read directly from the class without creating an instance. String comparisons against these
 * codes are case-sensitive, which matters because several codes differ only in letter case.
 */
package com.tormeria.health.management.server.common.constant;

public class CommonConstant {

    /**
     * 支付回调接口返回
     */

    public static final String CALLBACK_SUCCESS = "SUCCESS";

    /**
     * Counterpart of CALLBACK_SUCCESS; the pair form the two reply words for the payment callback.
     */
    public static final String CALLBACK_FAILURE = "FAIL";
    /**
     * 患者聊天组code
     */

    public static final String PATIENT_CHAT_CODE = "EHOS_PATIENT";

    /**
     * 医生聊天组code
     */

    public static final String MANAGE_CHAT_CODE = "EHOS_DOCTOR";

    /**
     * Each group code is its service code plus the suffix "_group": "jkgl" gives "jkgl_group" and
     * "zxzx" gives "zxzx_group"; keep the pairs matched when changing either side.
     */
    public static final String SERVICE_CODE = "jkgl";

    public static final String SERVICE_GROUP_CODE = "jkgl_group";

    public static final String SERVICE_CODE_ZXZX = "zxzx";

    public static final String SERVICE_GROUP_CODE_ZXZX = "zxzx_group";

    /**
     * Boxed Integer: compare with equals(), because == between Integer objects compares references
     * and only matches here because small values such as 1 are cached.
     */
    public static final Integer DOCTOR_TYPE = 1;

    public static final Integer PATIENT_TYPE = 1;

    public static final String HEAD_PORTRAIT = "http://oss.example/2019/0/25/1548382195565_a8f889794b454136ac0de6341fc1f52d.png";

    /**
     * Status flags are boxed Integers: 0 marks invalid and 1 valid, so the equals() rule for
     * Integer applies here too.
     */
    public static final Integer STATUS_INVALID = 0;

    public static final Integer STATUS_VALID = 1;

    /**
     * Declared short, so it can be assigned to short fields without a cast.
     */
    public static final short IM_QUERY_TYPE_TENCENT = 2;


    /**
     * The scope id is kept as the string "10", not a number, so it must be compared as text.
     */
    public static final String HEALTH_MANAGEMENT_SCOPEID = "10";

    public static final String BODY = "您已完成该健康管理的审核";

    public static final String DESCRIPTION = "您已成功支付健康管理";

    public static final String WAIT_TO_EXAMINE = "您有一条未处理的健康管理订单";

    public static final String LAUNCH_REFUND = "您有一个健康管理退款订单需要审核";

    /**
     * This type is upper-case "JKGL" while SERVICE_CODE and APPLY_HEALTH_ALARM_ACTION_CODE are
     * lower-case "jkgl"; String.equals is case-sensitive, so they never match each other.
     */
    public static final String HEALTH_MANAGEMENT_TYPE = "JKGL";

    /**
     * The action codes that follow come in two sets: upper-case codes for order lifecycle events
     * and lower-case codes for follow-up and doctor pushes, and REVIEWED_ACTION_CODE "SHTG"
     * differs from the doctor code "shtg" only by case.
     */
    public static final String REPORT_BUSINESS_CODE = "hzbd";
    /**
     * 创建行为code
     */
    public static final String CREATE_ACTION_CODE = "HZXD";
    /**
     * 支付行为code
     */
    public static final String PAY_ACTION_CODE = "ZFCG";
    /**
     * 审核通过行为code
     */
    public static final String REVIEWED_ACTION_CODE = "SHTG";
    /**
     * 退款成功行为code
     */
    public static final String REFUNDED_ACTION_CODE = "TKCG";
    /**
     * 申请退款行为code
     */
    public static final String APPLY_REFUNDED_ACTION_CODE = "SQTK";
    /**
     * 支付取消行为code
     */
    public static final String TIMEOUT_CANCEL_ACTION_CODE = "ZFQX";
    /**
     * 订单过期行为code
     */
    public static final String EXPIRE_ACTION_CODE = "DDGQ";
    /**
     * 随访计划创建行为code
     */
    public static final String FOLLOWUP_PLAN_CREATE_ACTION_CODE = "sjsc";

    /**
     * 随访计划code
     */
    public static final String FOLLOWUP_PLAN_ACTION_CODE = "sfjh";

    /**
     * 审核通过推送医生code
     */
    public static final String WAIT_TO_REVIEW_DOCTOR_ACTION_CODE = "shtg";
    /**
     * 待审核推送医生code
     */
    public static final String WAIT_TO_REVIEW_ACTION_CODE = "dsh";
    /**
     * 已退款推送医生code
     */
    public static final String APPLY_REFUNDED_DOCTOR_ACTION_CODE = "ytk";

    /**
     * 健康管理数据告警
     */
    public static final String APPLY_HEALTH_ALARM_ACTION_CODE = "jkgl";

    /**
     * 用户类型
     */
    public static final short PATIENT = 0;
    /**
     * User type codes are short 0 for patient and 1 for doctor; they are separate from the Integer
     * DOCTOR_TYPE and PATIENT_TYPE values declared above.
     */
    public static final short DOCTOR = 1;

    /**
     * 推送信息
     */
    public static final String PATIENT_APP_PAY_TITLE = "用户成功支付健康管理服务";

    /**
     * Push texts come in pairs: each title has a matching body (patient app) or text (doctor app)
     * constant with the same prefix.
     */
    public static final String PATIENT_APP_ORDER_CREATE_TITLE = "健康管理订单生成通知";

    public static final String PATIENT_APP_REVIEW_PASS_TITLE = "健康管理审核通知";
    /**
     * Every patient body begins with the bracketed 【健康管理】 tag, so new patient messages should keep
     * that prefix.
     */
    public static final String PATIENT_APP_REVIEW_PASS_BODY = "【健康管理】您的健康管理已经完成审核，请在健康管理服务有效期内完成使用。";

    public static final String PATIENT_APP_REFUND_APPLY_TITLE = "健康管理退款审核通知";
    public static final String PATIENT_APP_REFUND_APPLY_BODY = "【健康管理】您的健康管理退款申请已提交，请耐心等待管理员审核，完成退款。";

    public static final String PATIENT_APP_REFUND_COMPLETED_TITLE = "健康管理退款审核已完成通知";
    public static final String PATIENT_APP_REFUND_COMPLETED_BODY = "【健康管理】您的健康管理退款审核已完成，系统已为您退款。";

    public static final String PATIENT_APP_ORDER_CANCEL_TITLE = "健康管理订单取消通知";
    public static final String PATIENT_APP_ORDER_CANCEL_BODY = "【健康管理】您的健康管理订单未能在有效时间内支付,已为您取消订单。";

    public static final String PATIENT_APP_SERVICE_EXPIRE_TITLE = "健康管理服务时效通知";
    public static final String PATIENT_APP_SERVICE_EXPIRE_BODY = "【健康管理】您的健康管理已超过使用的有效期，如需使用服务内容，请重新购买服务包。";

    /**
     * Follow-up plan messages go to doctors and use the TEXT suffix like the other doctor
     * messages.
     */
    public static final String FOLLOWUP_PLAN_PAID_DOCTOR_TITLE = "随访计划确认";
    public static final String FOLLOWUP_PLAN_PAID_DOCTOR_TEXT = "您有待开始的随访计划需要确认";

    public static final String FOLLOWUP_PLAN_FORM_SUBMIT_DOCTOR_TITLE = "随访计划提交";
    public static final String FOLLOWUP_PLAN_FORM_SUBMIT_DOCTOR_TEXT = "您有患者已经提交随访计划";

    /**
     * Doctor-app messages pair a _TITLE with a _TEXT rather than a _BODY.
     */
    public static final String DOCTOR_APP_REVIEW_PASS_TITLE = "服务进行中";
    public static final String DOCTOR_APP_REVIEW_PASS_TEXT = "您有一个健康管理服务正在进行中，请查看订单详情。";

    public static final String DOCTOR_APP_WAIT_REVIEW_TITLE = "健康管理审核";
    public static final String DOCTOR_APP_WAIT_REVIEW_TEXT = "您有一个健康管理订单待审核，请查看订单详情。";

    public static final String DOCTOR_APP_REFUND_COMPLETED_TITLE = "医生发起退款";
    public static final String DOCTOR_APP_REFUND_COMPLETED_TEXT = "您已完成对健康管理订单的退款操作，请查看订单详情。";

    /**
     * Alarm push shown to doctors, paired with the lower-case alarm action code "jkgl".
     */
    public static final String DOCTOR_APP_HEALTH_ALARM_TITLE = "数据告警提醒";
    public static final String DOCTOR_APP_HEALTH_ALARM_TEXT = "您有新的数据告警，请点击查看";

}
