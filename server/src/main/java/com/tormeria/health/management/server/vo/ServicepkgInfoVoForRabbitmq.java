/*
 * Payload for a delayed order message, pairing an order id with the status to compare against once
 * the message is delivered.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 服务包订单延时消息
 */
@Data
public class ServicepkgInfoVoForRabbitmq {

    @ApiModelProperty("服务包订单id")
    private Long id;

    @ApiModelProperty("消息到达时要检查的订单状态")
    private Integer orderStatus;
}
