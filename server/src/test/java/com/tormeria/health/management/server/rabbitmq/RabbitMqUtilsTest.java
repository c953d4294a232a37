/*
 * Checks that a delayed follow-up message is not acted on before its delay ends but is acted on
 * after it, marking the named follow-up detail row as sent.
 */
package com.tormeria.health.management.server.rabbitmq;

import com.tormeria.health.management.server.ApiTestBase;
import com.tormeria.health.management.server.util.RabbitMqUtils;

import org.junit.jupiter.api.Test;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.UUID;

import static org.junit.jupiter.api.Assertions.assertEquals;

class RabbitMqUtilsTest extends ApiTestBase {

    @Autowired
    private RabbitTemplate rabbitTemplate;

    @Autowired
    private JdbcTemplate jdbcTemplate;

    /** FollowupPlanDelayed marks the follow-up detail named in the message as pushed (send_status 2). */
    @Test
    void delayedMessageReachesItsListenerAfterTheDelayNotBefore() throws Exception {
        String id = UUID.randomUUID().toString().replace("-", "");
        // The row starts at send_status 1; one random id serves as both row id and order id, so
        // runs do not collide.
        jdbcTemplate.update("INSERT INTO followup_plan_order_detail (id, followup_order_id, send_status) VALUES (?, ?, 1)", id, id);
        RabbitMqUtils.senderFollowupDelayedOrderOutTradeNo(rabbitTemplate, "{\"id\":\"" + id + "\"}", 2);
        // The test takes 1.2 s to fall inside the delay of 2 given above, so the status must still
        // be 1 here.
        Thread.sleep(1200);
        assertEquals(1, sendStatus(id));
        // Polls up to 25 times, 200 ms apart, giving the listener about 5 more seconds.
        for (int i = 0; i < 25 && sendStatus(id) != 2; i++) {
            Thread.sleep(200);
        }
        assertEquals(2, sendStatus(id));
    }

    private int sendStatus(String id) {
        return jdbcTemplate.queryForObject("SELECT send_status FROM followup_plan_order_detail WHERE id = ?", Integer.class, id);
    }
}
