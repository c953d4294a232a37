package com.tormeria.health.management.server.util;

import com.tormeria.health.management.server.rabbitmq.RabbitMqConfig;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.rabbit.core.RabbitTemplate;

/**
 * 延时消息发送：消息发到延时交换机，x-delay 头为延时毫秒数
 */
public class RabbitMqUtils {

    private static final Logger log = LoggerFactory.getLogger(RabbitMqUtils.class);

    /**
     * 服务包订单延时消息
     *
     * @param delaySeconds 延时秒数
     */
    public static void senderDelayedOrderOutTradeNo(RabbitTemplate rabbitTemplate, String message, Integer delaySeconds) {
        send(rabbitTemplate, RabbitMqConfig.DELAY_ORDER_ROUTING_KEY, message, delaySeconds);
    }

    /**
     * 随访订单延时消息
     *
     * @param delaySeconds 延时秒数
     */
    public static void senderFollowupDelayedOrderOutTradeNo(RabbitTemplate rabbitTemplate, String message, Integer delaySeconds) {
        send(rabbitTemplate, RabbitMqConfig.FOLLOWUP_DELAY_ORDER_ROUTING_KEY, message, delaySeconds);
    }

    private static void send(RabbitTemplate rabbitTemplate, String routingKey, String message, Integer delaySeconds) {
        log.info("发送延时消息 routingKey:{} delay:{}s message:{}", routingKey, delaySeconds, message);
        rabbitTemplate.convertAndSend(RabbitMqConfig.EXCHANGE_NAME, routingKey, message, msg -> {
            msg.getMessageProperties().setHeader("x-delay", delaySeconds * 1000);
            return msg;
        });
    }
}
