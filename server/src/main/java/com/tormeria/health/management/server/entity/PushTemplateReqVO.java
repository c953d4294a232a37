/*
 * Request body for pushing a mini-program subscription message: the user to notify, the platform
 * code, and the page the message opens.
 */
package com.tormeria.health.management.server.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 微信小程序订阅消息推送对象
 */
@Data
@ApiModel("微信模板消息推送对象")
public class PushTemplateReqVO {

    @ApiModelProperty("用户id")
    private String userId;

    @ApiModelProperty("平台编码")
    private String appCode;

    @ApiModelProperty("小程序跳转页面")
    private String page;
}
