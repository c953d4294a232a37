/*
 * Holds the project's external endpoints, codes and keys as plain strings, filled by Spring Boot
 * from every property under the projprops prefix. Because it is a component, other beans can
 * inject it and read values through the getters Lombok generates. Binding happens once, when the
 * bean is created.
 */
package com.tormeria.health.management.server.common.properties;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * Lombok's generated setters are what Spring Boot's binding calls to fill these fields; if they
 * were removed, every field would stay null.
 */
@Data
@Component
@ConfigurationProperties(prefix = "projprops")
public class ProjProperties {
    /**
     * Relaxed binding maps a key such as projprops.internet-hospital-url onto this field; a key
     * left out of the configuration leaves the field null.
     */
    private String internetHospitalUrl;
    /**
     * 获取当前用户的所有与用户有关联的亲属接口
     */
    private String getPatientRelationUrl;
    /**
     * 退款等的appCode
     */
    private String appCode;

    /**
     * 对应的商户账号
     */
    private String mchCode;
    /**
     * 三方支付
     */
    private String payCalls;
    /**
     * 对接微信小程序code
     */
    private String serviceCode;
    /**
     * 商品描述
     */
    private String productInfo;
    /**
     * 三方退款
     */
    private String refundCalls;
    /**
     * 服务包通过申请
     */
    private String servicePackManagementAuditPassCode;
    /**
     * 申请医生认证成功推送code
     */
    private String applicationSuccessfulPush;
    /**
     * 医生认证审批通过code
     */
    private String approvedPush;
    /**
     * 医线签申请审批不通过退款
     */
    private String programRefundPush;
    /**
     * 服务包即将到期
     */
    private String programCompletionPush;
    /**
     * 聊天记录中有关此clientCode
     */
    private String clientCode;
    /**
     * 发给医生身份，手机号，时间
     */
    private String smallProgramPushCalls;
    /**
     * 获取用户最后一次登录的设备
     */
    private String lastLoginDeviceUrl;
    /**
     * 发给身份 手机号 时间
     */
    private String shortMessagePushCalls;
    /**
     * 快速沟通消息推送给与该用户最近一次会话的用户。
     */
    private String goeasyPushCalls;
    /**
     * 每个项目的 服务项的code
     */
    private String signCode;
    /**
     * 安卓端pushCalls
     */
    private String uMAndroidPushCalls;

    /**
     * 名方通用 appDZ 安卓端clientCode
     */
    private String appDZAndroidClientCode;

    /**
     * IOS端pULLCA
     */
    private String uMIOSPullCalls;
    /**
     * 名方通用  appDZ IOS端clientCode
     */
    private String appDZIOSClientCode;

    /**
     * push 配置地址
     */
    private String pushConfiguration;

    /**
     * 聊天记录中查询评论列表
     */
    private String commentList;

    /**
     * 换药聊天
     */
    private String userIdByDoctorIdAndHospitalId;

    /**
     * 三方支付
     */
    private String payCallsNew;
    /**
     * 三方退款
     */
    private String refundCallsNew;

    /**
     * Bound from projprops.pay-notify-url, separately from payCalls and payCallsNew above.
     */
    private String payNotifyUrl;

    /**
     * Bound from projprops.refund-notify-url and, like the field above, has no default value.
     */
    private String refundNotifyUrl;

    /**
     * 查询用户关联医生
     */
    private String selectDoctorByPatientId;
    /**
     * 查询患者用医生是否绑定,绑定返回true,不绑定返回false
     */
    private String selectPatientByDoctorId;
    /**
     * 在线开药 无处方 推送 02
     */
    private String onlineOutpatient;
    /**
     * 腾讯云 im 通信
     */
    private String imUrl;
    /**
     * 腾讯云 im 专属appid
     */
    private String sdkappid;
    /**
     * 腾讯云 im 管理员id
     */
    private String identifier;
    /**
     * 腾讯云 im 生成的用户秘钥
     */
    private String usersig;
    /**
     * 医院地址
     */
    private String address;

    /**
     * Has no default, so callers get null when projprops.card-service-url is unset.
     */
    private String cardServiceUrl;

    /**
     * 睡眠中心订单查询接口
     */
    private String sleepCenterUrl;


    /**
     * Bound from projprops.ml-pay-notify-url, separately from payNotifyUrl.
     */
    private String mlPayNotifyUrl;


    /**
     * Held as a plain string; this class does not check that the path exists.
     */
    private String uploadPath;

    /**
     * Stored exactly as configured; no separator is added or removed.
     */
    private String fileUrlPrefix;

    /**
     * 预约成功
     */
    private String appointmentSuccessful;

    /**
     * 搜索地址
     */
    private String searchUrl;

    /**
     * Bound from projprops.key with no default value.
     */
    private String key;
}
