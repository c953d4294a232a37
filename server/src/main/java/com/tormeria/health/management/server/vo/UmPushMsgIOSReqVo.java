/*
 * Parameters for a single iOS push notification: business and client codes, target device token
 * and user, title, subtitle, body and description, plus string extras.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Map;

import lombok.Data;

/**
 * 友盟IOS单播推送
 */
@Data
@ApiModel("友盟IOS推送参数")
public class UmPushMsgIOSReqVo {

    @ApiModelProperty("业务编码")
    private String busiCode;

    @ApiModelProperty("推送客户端编码")
    private String clientCode;

    @ApiModelProperty("设备号")
    private String deviceTokens;

    @ApiModelProperty("通知标题")
    private String title;

    @ApiModelProperty("通知副标题")
    private String subTitle;

    @ApiModelProperty("通知内容")
    private String body;

    @ApiModelProperty("描述")
    private String description;

    @ApiModelProperty("用户id")
    private String userId;

    /**
     * Extra key-value pairs sent with the notification, with both keys and values as strings.
     */
    @ApiModelProperty("扩展参数")
    private Map<String, String> extra;
}
