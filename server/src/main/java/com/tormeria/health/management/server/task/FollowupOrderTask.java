/*
 * Runs two daily jobs over follow-up plan orders that are in the on-followup status and whose
 * app_code is not YCPDYY. At 02:00 it loads, for each such order, the detail records the mapper
 * returns as due today with the wait-push status. It then sends each record's id as JSON to
 * RabbitMQ with a delay in seconds until that record's send time. At 09:00 it closes orders that
 * have detail records but none still waiting to be pushed, then calls the mini-program push and
 * SMS services with the order id. The jobs hold no state between runs.
 */
package com.tormeria.health.management.server.task;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.tormeria.health.management.server.common.enums.FollowupOrderPushStatusEnum;
import com.tormeria.health.management.server.common.enums.FollowupStatusEnum;
import com.tormeria.health.management.server.entity.FollowupPlanOrderDetailEntity;
import com.tormeria.health.management.server.entity.FollowupPlanOrderEntity;
import com.tormeria.health.management.server.mapper.FollowupPlanOrderDetailMapper;
import com.tormeria.health.management.server.mapper.FollowupPlanOrderMapper;
import com.tormeria.health.management.server.service.ShortMessageService;
import com.tormeria.health.management.server.service.SmallProgramPushService;
import com.tormeria.health.management.server.util.DateUtils;
import com.tormeria.health.management.server.util.RabbitMqUtils;
import com.tormeria.health.management.server.vo.FollowupForRabbitmq;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

/**
 * @Description 后端随访定时任务
 */
@Component
public class FollowupOrderTask {

    private static final Logger log = LoggerFactory.getLogger(FollowupOrderTask.class);

    @Autowired
    private FollowupPlanOrderMapper followupPlanOrderMapper;

    @Autowired
    private FollowupPlanOrderDetailMapper followupPlanOrderDetailMapper;

    @Autowired
    private SmallProgramPushService smallProgramPushService;

    @Autowired
    private ShortMessageService shortMessageService;

    @Autowired
    private RabbitTemplate rabbitTemplate;

    /**
     * Expected row count from updateById for one id; it is compared only to decide whether to log
     * success.
     */
    private static final Integer NUM = 1;

    /**
     * 检查所有随访中的订单，如果没有“待推送”的随访记录，
     * 需要将订单状态置为已结束
     * <p>
     * 每天早上9点开始，检查一次
     */
    @Scheduled(cron = "0 00 09 ? * *")
    public void regularTimeExport() {

        Integer status = FollowupStatusEnum.ON_FOLLOWUP.getValue();

        // A probe entity with only followupStatus set, passed to setEntity, becomes an equality
        // condition on that column, combined below with the app_code exclusion.
        QueryWrapper<FollowupPlanOrderEntity> queryWrapper = new QueryWrapper<>();
        FollowupPlanOrderEntity followupPlanOrder = new FollowupPlanOrderEntity();
        followupPlanOrder.setFollowupStatus(status);
        queryWrapper.setEntity(followupPlanOrder);
        // 排除 YCPDYY 应用的订单
        queryWrapper.ne("app_code","YCPDYY");
        List<FollowupPlanOrderEntity> followupPlanOrderList = followupPlanOrderMapper.selectList(queryWrapper);

        log.info("所有随访中的订单:"+followupPlanOrderList.toString());
        if( !CollectionUtils.isEmpty(followupPlanOrderList) ){
            followupPlanOrderList.stream().forEach(followupPlanOrderEntity -> {

                // 查询随访订单下的随访记录集合，供筛选
                QueryWrapper<FollowupPlanOrderDetailEntity> queryWrapper1 = new QueryWrapper<>();
                // Only followupOrderId is set on the probe, so every detail record of this order
                // is loaded, whatever its send status.
                FollowupPlanOrderDetailEntity followupPlanOrderDetail = new FollowupPlanOrderDetailEntity();
                followupPlanOrderDetail.setFollowupOrderId(followupPlanOrderEntity.getId());
                queryWrapper1.setEntity(followupPlanOrderDetail);
                List<FollowupPlanOrderDetailEntity> followupPlanOrderDetailList = followupPlanOrderDetailMapper.selectList(queryWrapper1);
                log.info("某随访中订单的所有随访详情:"+followupPlanOrderDetailList.toString());

                // An order with no detail records at all is skipped and stays on followup; only
                // orders with records, none of them waiting, are closed.
                if( !CollectionUtils.isEmpty(followupPlanOrderDetailList) ){
                    // 找到那些含有“待推送”状态的随访记录，如果没有，需要将随访订单状态置为结束
                    followupPlanOrderDetailList = followupPlanOrderDetailList.stream().filter(followupPlanOrderDetailEntity -> {
                        // The enum value is the receiver of equals, so a record with a null
                        // sendStatus is dropped rather than throwing.
                        if( !FollowupOrderPushStatusEnum.WAIT_PUSH.getValue().equals(followupPlanOrderDetailEntity.getSendStatus()) ){
                            return false;
                        }
                        return true;
                    }).collect(Collectors.toList());
                    log.info("含待推送的集合:"+followupPlanOrderDetailList.toString());

                    // For example, an order whose three records are all already pushed filters
                    // down to an empty list and is finished here, while a single waiting record
                    // keeps it open.
                    if( CollectionUtils.isEmpty(followupPlanOrderDetailList) ){
                        // 为空，需要将随访订单的状态置为“已结束”
                        FollowupPlanOrderEntity followupPlanOrderEntity1 = new FollowupPlanOrderEntity();
                        // A fresh entity carrying only the id and the finish status is updated
                        // instead of the loaded one, so the other loaded fields are not written
                        // back.
                        followupPlanOrderEntity1.setId(followupPlanOrderEntity.getId());
                        followupPlanOrderEntity1.setFollowupStatus(FollowupStatusEnum.FINISH_FOLLOWUP.getValue());
                        int num = followupPlanOrderMapper.updateById(followupPlanOrderEntity1);
                        // Any count other than 1 only skips the success log; the end notices below
                        // are still sent.
                        if( num == NUM ){
                            log.info("随访订单状态更新为已结束成功");
                        }
                        //需要推送结束随访的服务消息
                        smallProgramPushService.followupEnd(followupPlanOrderEntity.getId());
                        // Both notices take the order id and run after the update, once per order
                        // closed in this run.
                        shortMessageService.endFollowupForPatient(followupPlanOrderEntity.getId());
                    }
                }

            });
        }

    }

    /**
     * 每天凌晨2点，把当天待推送的随访计划放入rabbitmq
     */
    @Scheduled(cron = "0 00 02 ? * *")
    public void followupPlanOrderDetailTask() {

        log.info("+++++++++++每天凌晨2点定时任务，把今天待推送的随访计放入rabbitmq队列+++++++++++");

        Integer status = FollowupStatusEnum.ON_FOLLOWUP.getValue();

        // Uses the same order selection as regularTimeExport: on-followup orders outside app
        // YCPDYY.
        QueryWrapper<FollowupPlanOrderEntity> queryWrapper = new QueryWrapper<>();
        FollowupPlanOrderEntity followupPlanOrder = new FollowupPlanOrderEntity();
        followupPlanOrder.setFollowupStatus(status);
        queryWrapper.setEntity(followupPlanOrder);
        // 排除 YCPDYY 应用的订单
        queryWrapper.ne("app_code","YCPDYY");
        List<FollowupPlanOrderEntity> followupPlanOrderList = followupPlanOrderMapper.selectList(queryWrapper);

        log.info("所有随访中的订单:{}" + JSON.toJSONString(followupPlanOrderList));

        if (!CollectionUtils.isEmpty(followupPlanOrderList)) {
            for (FollowupPlanOrderEntity followupPlanOrderEntity : followupPlanOrderList) {
                // 查询随访订单下今天待推送的随访记录
                Integer sendStatus = FollowupOrderPushStatusEnum.WAIT_PUSH.getValue();
                // Receives the order id and the wait-push status; which records count as today's
                // is decided inside the mapper query.
                List<FollowupPlanOrderDetailEntity> followupPlanOrderDetailList = followupPlanOrderDetailMapper.selectTodaySendRecord(followupPlanOrderEntity.getId(), sendStatus);

                log.info("某随访中订单的所有随访详情:{}" + JSON.toJSONString(followupPlanOrderDetailList));

                if (!CollectionUtils.isEmpty(followupPlanOrderDetailList)) {
                    // 放入rabbitmq
                    followupPlanOrderDetailList.stream().forEach(followupPlanOrderDetailEntity -> {
                        // 将随访记录放入rabbitmq并进行延迟推送消息
                        // 计算当前时间到推送时间的延迟时间
                        String now = DateUtils.getNowDateTime();
                        // The current time is formatted and parsed again so that both ends of the
                        // delay go through the same DateUtils parsing as the send time.
                        Date nowDate = DateUtils.stringToDate(now);
                        String sendTime = followupPlanOrderDetailEntity.getSendDateTime();
                        Date sendDate = DateUtils.stringToDate(sendTime);
                        // This is the value DateUtils.secondsBetween reports between now and
                        // sendDateTime; a record due at 09:30:00 when the job runs at 02:00:00
                        // spans 27000 seconds.
                        Integer dateDifference = DateUtils.secondsBetween(nowDate, sendDate);
                        log.info("推送时间与当前时间差:{}s" + dateDifference);

                        FollowupForRabbitmq followupForRabbitmq = new FollowupForRabbitmq();
                        // The message carries only the detail record id, serialized to JSON by
                        // fastjson.
                        followupForRabbitmq.setId(followupPlanOrderDetailEntity.getId());

                        String followupJsonForRabbitmq = JSON.toJSONString(followupForRabbitmq);
                        log.info("followup-object--string" + ":" + followupJsonForRabbitmq);
                        //发送到mq进行延迟推送随访
                        RabbitMqUtils.senderFollowupDelayedOrderOutTradeNo(rabbitTemplate, followupJsonForRabbitmq, dateDifference);
                    });
                }
            }

        }

    }


}
