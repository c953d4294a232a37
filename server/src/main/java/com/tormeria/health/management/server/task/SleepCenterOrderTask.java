/*
 * Once a day at 23:59:30 it asks sleepCenterService for sleep-center orders in a date window and
 * parses the JSON reply. When the code is "200" and data is non-empty, it maps each order to an
 * entity, decrypting the phone number with CHANNEL_KEY, and saves or updates all of them in one
 * batch call.
 */
package com.tormeria.health.management.server.task;

import com.alibaba.fastjson.JSON;
import com.tormeria.health.management.server.entity.SleepCenterOrderEntity;
import com.tormeria.health.management.server.service.SleepCenterService;
import com.tormeria.health.management.server.util.DateUtils;
import com.tormeria.health.management.server.util.SecretUtils;
import com.tormeria.health.management.server.vo.asleep.SleepCenterOrderVo;
import com.tormeria.health.management.server.vo.asleep.SleepCenterResp;
import com.tormeria.health.management.server.vo.asleep.SleepCenterSearchReq;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * @Description 睡眠中心订单定时任务
 */
@Component
public class SleepCenterOrderTask {

    private static final Logger log = LoggerFactory.getLogger(SleepCenterOrderTask.class);

    /**
     * Key handed to SecretUtils.aesDecrypt for the encrypted phone number in each order.
     */
    public static final String CHANNEL_KEY = "<CHANNEL_KEY>";

    @Autowired
    private SleepCenterService sleepCenterService;

    /**
     * Compared with the reply code using equals on this constant, so a null code counts as
     * failure.
     */
    private static final String SUCCESS = "200";

    /**
     * 每天23点59分30秒，定时更新
     */
    @Scheduled(cron = "30 59 23 ? * *")
    public void sleepCenterOrderSaveTask() {

        log.info("+++++++++++每天23点59分30秒定时任务，把一个星期的睡眠中心订单存入更新到数据库+++++++++++");
        // 查询七天前到明天的日期范围
        String nowDate = DateUtils.getNowDate();
        String endDate = DateUtils.getNextDayToString(nowDate);
        String startDate = DateUtils.dateToSimpleString(DateUtils.getDateBefore(new Date(), 7));
        SleepCenterSearchReq req = new SleepCenterSearchReq();
        req.setStartDate(startDate);
        req.setEndDate(endDate);
        String httpResult = sleepCenterService.getHttpResult(req);
        log.info("查询到的订单结果：{}",httpResult);
        // A null or empty reply ends the run without touching the table.
        if (!StringUtils.isEmpty(httpResult)) {
            SleepCenterResp sleepCenterResp = JSON.parseObject(httpResult, SleepCenterResp.class);
            // Any other code or an empty data list leaves the table untouched.
            if (SUCCESS.equals(sleepCenterResp.getCode()) && !CollectionUtils.isEmpty(sleepCenterResp.getData())) {
                // 睡眠中心订单数据，手机号为加密字段
                List<SleepCenterOrderVo> data = sleepCenterResp.getData();
                // 维护批量表数据
                List<SleepCenterOrderEntity> sleepCenterOrderEntities = data.stream().map(item -> {
                    SleepCenterOrderEntity sleepCenterOrderEntity = new SleepCenterOrderEntity();
                    // Same-named properties are copied first, so the setters below overwrite
                    // phoneNumber with its decrypted form and add createTime and orderName.
                    BeanUtils.copyProperties(item, sleepCenterOrderEntity);
                    sleepCenterOrderEntity.setPhoneNumber(SecretUtils.aesDecrypt(item.getPhoneNumber(), CHANNEL_KEY));
                    //将订单时间转为下单时间
                    sleepCenterOrderEntity.setCreateTime(DateUtils.stringToFullDate(item.getOrderDate()));
                    // 订单名称
                    sleepCenterOrderEntity.setOrderName(item.getGoodsName());
                    return sleepCenterOrderEntity;
                }).collect(Collectors.toList());
                // Because each run fetches seven days again, the same orders come back on later
                // runs; the whole list goes to saveOrUpdateBatch in one call.
                sleepCenterService.saveOrUpdateBatch(sleepCenterOrderEntities);
            }
        }

    }


}
