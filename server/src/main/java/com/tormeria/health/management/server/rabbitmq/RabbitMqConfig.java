/*
 * Declares one delayed-message exchange and binds two queues to it under separate routing keys.
 * Messages published with a routing key are held by the exchange before delivery.
 * FOLLOWUP_DELAYED_QUEUE_NAME is the queue read by FollowupPlanDelayed.
 */
package com.tormeria.health.management.server.rabbitmq;

import java.util.HashMap;
import java.util.Map;

import org.springframework.amqp.core.Binding;
import org.springframework.amqp.core.BindingBuilder;
import org.springframework.amqp.core.CustomExchange;
import org.springframework.amqp.core.Queue;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class RabbitMqConfig {

    public final static String DELAYED_QUEUE_NAME = "servicepkg.delayed.order";
    public final static String EXCHANGE_NAME = "servicepkg_delayed_exchange";
    public final static String DELAY_ORDER_ROUTING_KEY = "servicepkg_delay_order_routing_key";

    public final static String FOLLOWUP_DELAYED_QUEUE_NAME = "followup.delayed.order";
    public final static String FOLLOWUP_DELAY_ORDER_ROUTING_KEY = "followup_delay_order_routing_key";

    @Bean
    public Queue queue() {
        return new Queue(DELAYED_QUEUE_NAME);
    }

    @Bean
    CustomExchange customExchange() {
        Map<String, Object> args = new HashMap<>(1);
        // After the delay, the exchange routes like a direct exchange, so a message reaches only
        // the queue whose binding key matches exactly.
        args.put("x-delayed-type", "direct");
        // The exchange type is x-delayed-message, which requires the RabbitMQ delayed-message
        // plugin; it is declared durable and not auto-deleted.
        return new CustomExchange(EXCHANGE_NAME, "x-delayed-message",true, false, args);
    }
    @Bean
    Binding binding() {
        // Inside a @Configuration class, queue() and customExchange() return the registered
        // singleton beans rather than new instances.
        return BindingBuilder.bind(queue()).to(customExchange()).with(DELAY_ORDER_ROUTING_KEY).noargs();
    }

    //随访计划队列
    @Bean
    public Queue followupPlanOrderQueue() {
        // Declared durable, like the single-argument Queue above, so both queues survive a broker
        // restart.
        return new Queue(FOLLOWUP_DELAYED_QUEUE_NAME,true);
    }

    @Bean
    Binding followupBinding() {
        return BindingBuilder.bind(followupPlanOrderQueue()).to(customExchange()).with(FOLLOWUP_DELAY_ORDER_ROUTING_KEY).noargs();
    }

}
