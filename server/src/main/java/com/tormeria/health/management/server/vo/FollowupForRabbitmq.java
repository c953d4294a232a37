/*
 * Message body that identifies one follow-up order detail by its String id.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 随访延时消息体
 */
@Data
public class FollowupForRabbitmq {

    @ApiModelProperty(value = "随访订单详情id")
    private String id;
}
