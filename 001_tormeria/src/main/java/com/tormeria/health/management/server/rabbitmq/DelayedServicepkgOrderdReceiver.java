/*
 * Consumes messages from the delayed order queue and cancels service-package orders that were
 * never paid. Each JSON payload is parsed with fastjson into a ServicepkgInfoVoForRabbitmq, and
 * its id is used to load the current order row through the mapper. The row's status is changed to
 * CANCEL only when the message carries ALREADY_PAY and the stored order is still WAIT_PAY. An
 * unknown id is logged and dropped, and any other status combination leaves the order unchanged.
 */
package com.tormeria.health.management.server.rabbitmq;

import com.alibaba.fastjson.JSON;
import com.tormeria.health.management.server.common.enums.ServicePkgOrderStatusEnum;
import com.tormeria.health.management.server.entity.ServicepkgOrderEntity;
import com.tormeria.health.management.server.mapper.ServicepkgOrderMapper;
import com.tormeria.health.management.server.vo.ServicepkgInfoVoForRabbitmq;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.rabbit.annotation.RabbitHandler;
import org.springframework.amqp.rabbit.annotation.RabbitListener;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class DelayedServicepkgOrderdReceiver {
    private static final Logger log = LoggerFactory.getLogger(DelayedServicepkgOrderdReceiver.class);

    @Autowired
    private ServicepkgOrderMapper servicepkgOrderMapper;

    @SuppressWarnings("all")
    @RabbitListener(queues = "servicepkg.zryh.delayed.order")
    @RabbitHandler
    public void process(String servicepkgInfoVoJsonForRabbitmq) {
        log.info("servicepkgInfoVoJsonForRabbitmq: "+servicepkgInfoVoJsonForRabbitmq);
        // A malformed payload makes the parse throw before any database access, so nothing is
        // updated.
        ServicepkgInfoVoForRabbitmq servicepkgInfoVoForRabbitmq = JSON.parseObject(servicepkgInfoVoJsonForRabbitmq,
                ServicepkgInfoVoForRabbitmq.class);
        Long id = servicepkgInfoVoForRabbitmq.getId();
        ServicepkgOrderEntity servicepkgOrderEntity = servicepkgOrderMapper.selectByPrimaryKey(id);
        // An id with no matching row ends processing quietly instead of failing the listener.
        if (servicepkgOrderEntity==null) {
            log.info("此订单不存在");
            return;
        }
        log.info("servicepkgOrderEntity: "+servicepkgOrderEntity.toString());
        if (servicepkgInfoVoForRabbitmq.getOrderStatus().equals(ServicePkgOrderStatusEnum.ALREADY_PAY.getValue())) {
            log.info("*********************进入待支付的条件************************");
            // The stored status comes from the database, not the message, so an order that has
            // since left WAIT_PAY is never cancelled.
            if (servicepkgOrderEntity.getOrderStatus().equals(ServicePkgOrderStatusEnum.WAIT_PAY.getValue())) {
                // The cancellation is written by order sequence, not by the primary key used for
                // the lookup.
                servicepkgOrderMapper.updateByOrderSeq(servicepkgOrderEntity.getOrderSeq(), ServicePkgOrderStatusEnum.CANCEL.getValue());
                log.info("*********************订单取消成功************************");
            }
        }
    }
}
