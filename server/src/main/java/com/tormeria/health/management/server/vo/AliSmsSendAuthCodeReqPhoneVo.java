/*
 * Request body for sending an SMS verification code to one phone number, with defaults for vendor
 * and validity period. The @NotBlank fields are checked only when a Bean Validation validator runs
 * on the object.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.HashMap;
import java.util.Map;

import javax.validation.constraints.NotBlank;

/**
 * 发送验证码
 */
@Data
public class AliSmsSendAuthCodeReqPhoneVo {
    @ApiModelProperty(value = "【选填】厂商类型：默认值ali",example = "【选填】厂商类型,例：ali")
    private String appSdkType = "ali";

    /**
     * Milliseconds; the default 600000 comes from 10 min × 60 s × 1000 ms.
     */
    @ApiModelProperty(value = "【选填】有效时间：毫秒 ,默认10分钟,至少60000ms=1分钟",example = "【选填】默认10分钟=600000ms,至少60000ms=1分钟    公式=1m*60s*1000ms ")
    private long effTime = 600000;

    /**
     * Starts as an empty map, so it is non-null when the caller sends no parameters.
     */
    @ApiModelProperty(value = "【必填】模板对应的参数值key-value，Map<String,String>类型")
    private Map<String, String> params = new HashMap<>();

    @ApiModelProperty(value = "【必填】手机号",example = "【必填】手机号")
    @NotBlank(message = "手机号必填")
    private String phone;

    @ApiModelProperty(value = "【必填】应用编码由推送中心分配，值：EHOS_BYH",example = "【必填】例：EHOS_BYH")
    @NotBlank(message = "应用编码必填")
    private String smsAppCode;


    @ApiModelProperty(value = "【必填】自定义短信模板编码，用于推送中心的对照关系",example = "【必填】模板编码,例：SMS_152213163")
    @NotBlank(message = "阿里短信模板编码必填")
    private String templateCode;

    @ApiModelProperty(value = "短信签名编码")
    @NotBlank(message = "短信签名编码必填")
    private String signCode;
}
