/*
 * Parameters for pushing a WeChat mini-program subscription message to one user, identified by
 * openId and addressed through a template code and a client code.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Map;

import lombok.Data;

/**
 * 微信小程序订阅消息推送
 */
@Data
@ApiModel("小程序订阅消息推送参数")
public class PushSubscribeMessageReqVo {

    @ApiModelProperty("小程序用户openId")
    private String openId;

    @ApiModelProperty("推送客户端编码")
    private String clientCode;

    @ApiModelProperty("消息模板编码")
    private String templateCode;

    @ApiModelProperty("跳转页面")
    private String page;

    /**
     * Outer keys name template fields, and each inner map holds that field's attributes.
     */
    @ApiModelProperty("模板数据")
    private Map<String, Map<String, Object>> data;
}
