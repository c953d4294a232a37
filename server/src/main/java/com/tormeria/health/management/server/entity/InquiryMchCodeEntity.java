/*
 * Row of inquiry_mch_code tying a payment merchant setting to a platform code and a hospital id.
 */
package com.tormeria.health.management.server.entity;

import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

/**
 * 视频问诊扫码支付支付凭证（商户号配置）
 */
@Data
@TableName("inquiry_mch_code")
public class InquiryMchCodeEntity {

    private Long id;

    /**
     * 平台code
     */
    private String appCode;

    /**
     * 医院id
     */
    private String hospitalId;
}
