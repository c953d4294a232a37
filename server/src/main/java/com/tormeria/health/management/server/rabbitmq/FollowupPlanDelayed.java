/*
 * Consumes messages from the followup.delayed.order RabbitMQ queue, each a JSON string whose id
 * names a follow-up plan order detail. The handler loads that detail, stops when it is missing or
 * when its parent order has app code YCPDYY, then pushes a form and or a health-education item
 * through the small-program and short-message services before marking the detail as pushed.
 * Everything runs in one try block, so any exception is logged and swallowed and the listener
 * method returns normally.
 */
package com.tormeria.health.management.server.rabbitmq;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.tormeria.health.management.server.common.enums.FollowupOrderPushStatusEnum;
import com.tormeria.health.management.server.entity.FollowupPlanOrderDetailEntity;
import com.tormeria.health.management.server.entity.FollowupPlanOrderEntity;
import com.tormeria.health.management.server.mapper.FollowupPlanOrderDetailMapper;
import com.tormeria.health.management.server.mapper.FollowupPlanOrderMapper;
import com.tormeria.health.management.server.service.ShortMessageService;
import com.tormeria.health.management.server.service.SmallProgramPushService;
import com.tormeria.health.management.server.vo.FollowupForRabbitmq;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.rabbit.annotation.RabbitHandler;
import org.springframework.amqp.rabbit.annotation.RabbitListener;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class FollowupPlanDelayed {

    private static final Logger log = LoggerFactory.getLogger(FollowupPlanDelayed.class);

    @Autowired
    private FollowupPlanOrderDetailMapper followupPlanOrderDetailMapper;
    @Autowired
    private SmallProgramPushService smallProgramPushService;
    @Autowired
    private ShortMessageService shortMessageService;
    @Resource
    private FollowupPlanOrderMapper followupPlanOrderMapper;


    @RabbitListener(queues = {"followup.delayed.order"})
    @RabbitHandler
    public void process(String followupJsonForRabbitmq){
        try {
            log.info("随访订单延时队列入参:"+followupJsonForRabbitmq);
            // A malformed or empty body fails here or at getId below and ends in the catch block
            // without any update.
            FollowupForRabbitmq followupForRabbitmq = JSON.parseObject(followupJsonForRabbitmq,FollowupForRabbitmq.class);
            log.info("入参--对象:"+ JSON.toJSONString(followupForRabbitmq));
            // Query by example: only the id is set on the probe entity, so the wrapper filters on
            // that id alone; selectOne throws if more than one row matches.
            QueryWrapper<FollowupPlanOrderDetailEntity> queryWrapper = new QueryWrapper<>();
            FollowupPlanOrderDetailEntity followupPlanOrderDetail = new FollowupPlanOrderDetailEntity();
            followupPlanOrderDetail.setId(followupForRabbitmq.getId());
            queryWrapper.setEntity(followupPlanOrderDetail);
            FollowupPlanOrderDetailEntity followupPlanOrderDetailEntity =followupPlanOrderDetailMapper.selectOne(queryWrapper);
            if (null==followupPlanOrderDetailEntity){
                log.info("随访订单详情为空,返回");
                return;
            }
            // A missing parent order is not an error; the app-code filter is then skipped and
            // processing continues.
            FollowupPlanOrderEntity followupPlanOrderEntity = followupPlanOrderMapper.selectById(followupPlanOrderDetailEntity.getFollowupOrderId());
            if(followupPlanOrderEntity!=null){
                // A null app code on an existing order makes equals throw, landing in the catch
                // and leaving the detail unmarked.
                if(followupPlanOrderEntity.getAppCode().equals("YCPDYY")){
                    log.info("普度订单，返回");
                    return;
                }
            }
            log.info("随访订单详情:"+JSON.toJSONString(followupPlanOrderDetailEntity));
            // The form and article checks are independent: a detail with both gets both pushes,
            // and one with neither only logs and is still marked pushed below.
            if (null!=followupPlanOrderDetailEntity.getContentId()){
                //发送随访问卷
                smallProgramPushService.formContentSend(followupPlanOrderDetailEntity.getId());
                shortMessageService.form(followupPlanOrderDetailEntity.getId());
            }else {
                log.info("随访订单无表单,返回");
            }
            // isEmpty treats a null and an empty article id alike as no health education.
            if (!StringUtils.isEmpty(followupPlanOrderDetailEntity.getArticleId())){
                smallProgramPushService.healthEducationSend(followupPlanOrderDetailEntity.getId());
                shortMessageService.healthEducation(followupPlanOrderDetailEntity.getId());
            }else {
                log.info("随访订单无健康宣教,返回");
            }
            // A fresh entity holding only sendStatus and id makes updateById write just that
            // column and leave the row's other fields as they are.
            FollowupPlanOrderDetailEntity tmp = new FollowupPlanOrderDetailEntity();
            tmp.setSendStatus(FollowupOrderPushStatusEnum.ALREADY_PUSH.getValue());
            tmp.setId(followupForRabbitmq.getId());
            followupPlanOrderDetailMapper.updateById(tmp);
        }catch (Exception e){
            // If any push call throws, sendStatus is never updated, so the detail stays unmarked.
            log.info("mq监听处理异常",e);
        }
    }
}
