/*
 * Spring Boot binds every setting under the projprops prefix into these string fields through the
 * setters Lombok's @Data generates, and the bean can be injected wherever the settings are needed.
 * The fields hold service request and callback addresses, merchant and service codes, and push
 * template identifiers. No field has a default, so a property left unset keeps its field null.
 */
package com.tormeria.health.management.server.common.properties;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * 特殊属性配置
 * (ProjProperties)
 *
 */
@Data
@Component
@ConfigurationProperties(prefix = "projprops")
public class ProjProperties {

	/**
	 * 互联网医院对外服务 - 请求地址
	 */
	private String internetHospitalUrl;
	/**
	 * appCode
	 */
	private String appCode;
	/**
	 * mchCode - 子商户号
	 */
	private String mchCode;
	/**
	 * 小程序支付 - 请求地址
	 */
	private String payCalls;

	/**
	 * serviceCode - 服务码
	 */
	private String serviceCode;

	/**
	 * productInfo - 商品名称
	 */
	private String productInfo;

	/**
	 * 业务包退款审核通过回调
	 */
	private String refundCalls;

	/**
	 * 业务包管理审核通过回调
	 */
	private String servicePackManagementAuditPassCode;

	/**
	 * 业务申请成功
	 */
	private String applicationSuccessfulPush;

	/**
	 * 预约成功
	 */
	private String appointmentSuccessful;

	/**
	 * 准入审核通过
	 */
	private String approvedPush;

	/**
	 * 已退款

	 */
	private String programRefundPush;

	/**
	 * 已完成
	 */
	private String   programCompletionPush;

	/**
	 * Relaxed binding accepts either client-code or clientCode as the property key.
	 */
	private String clientCode;

	private String smallProgramPushCalls;

	/**
	 * 短信消息推送接口地址
	 */
	private String shortMessagePushCalls;

	/**
	 * goeasy消息推送
	 */
	private String goeasyPushCalls;

	/**
	 * 搜索地址
	 */
	private String searchUrl;

	private String key;

	/**
	 * 推送模板Id配置
	 */
	private String pushConfiguration;
}
