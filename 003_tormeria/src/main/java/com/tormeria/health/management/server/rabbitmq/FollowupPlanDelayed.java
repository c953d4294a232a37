/*
 * Consumes JSON messages from the follow-up delayed queue and pushes the follow-up content for one
 * order detail row. The message is parsed into FollowupForRabbitmq, and its id is used to load the
 * FollowupPlanOrderDetailEntity row. A non-null contentId triggers a form send through the
 * small-program service and then SMS. A non-empty articleId does the same for the health-education
 * article. Finally the row's send status is set to pushed, and any exception along the way is
 * logged rather than rethrown.
 */
package com.tormeria.health.management.server.rabbitmq;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.tormeria.health.management.server.common.enums.FollowupOrderPushStatusEnum;
import com.tormeria.health.management.server.entity.FollowupPlanOrderDetailEntity;
import com.tormeria.health.management.server.mapper.FollowupPlanOrderDetailMapper;
import com.tormeria.health.management.server.service.ShortMessageService;
import com.tormeria.health.management.server.service.SmallProgramPushService;
import com.tormeria.health.management.server.vo.FollowupForRabbitmq;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.rabbit.annotation.RabbitHandler;
import org.springframework.amqp.rabbit.annotation.RabbitListener;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * @Description: 随访订单发送表单和文章
 */
@Component
public class FollowupPlanDelayed {

    private static final Logger log = LoggerFactory.getLogger(FollowupPlanDelayed.class);

    @Autowired
    private FollowupPlanOrderDetailMapper followupPlanOrderDetailMapper;
    @Autowired
    private SmallProgramPushService smallProgramPushService;

    @Autowired
    private ShortMessageService shortMessageService;


    /**
     * 发送表单和文章
     */
    @RabbitListener(queues = RabbitMqConfig.FOLLOWUP_DELAYED_QUEUE_NAME)
    @RabbitHandler
    public void process(String followupJsonForRabbitmq){
        try {
            log.info("随访订单延时队列入参:"+followupJsonForRabbitmq);
            FollowupForRabbitmq followupForRabbitmq = JSON.parseObject(followupJsonForRabbitmq, FollowupForRabbitmq.class);
            log.info("入参--对象:"+ JSON.toJSONString(followupForRabbitmq));

            // An entity holding only the id is passed as the query condition, so selectOne filters
            // on that id alone.
            QueryWrapper<FollowupPlanOrderDetailEntity> queryWrapper=new QueryWrapper();
            FollowupPlanOrderDetailEntity followupPlanOrderDetail = new FollowupPlanOrderDetailEntity();
            followupPlanOrderDetail.setId(followupForRabbitmq.getId());
            queryWrapper.setEntity(followupPlanOrderDetail);
            FollowupPlanOrderDetailEntity followupPlanOrderDetailEntity = followupPlanOrderDetailMapper.selectOne(queryWrapper);
            // A missing row ends processing early, so no send is attempted and no status is
            // written.
            if(null==followupPlanOrderDetailEntity){
                log.info("随访订单详情为空,返回");
                return;
            }
            log.info("随访订单详情:"+JSON.toJSONString(followupPlanOrderDetailEntity));

            // 存在表单,发送表单
            if(null!=followupPlanOrderDetailEntity.getContentId()){
                // 调小程序指定
                smallProgramPushService.formContentSend(followupPlanOrderDetailEntity.getId());
                // 调短信指定
                shortMessageService.form(followupPlanOrderDetailEntity.getId());
            }else{
                log.info("随访订单无表单,返回");
            }
            // 存在文章,发送文章
            if(!StringUtils.isEmpty(followupPlanOrderDetailEntity.getArticleId())){
                // 调小程序接口
                smallProgramPushService.healthEducationSend(followupPlanOrderDetailEntity.getId());
                // 调短信接口
                shortMessageService.healthEducation(followupPlanOrderDetailEntity.getId());
            }else {
                log.info("随访订单无健康宣教,返回");
            }

            // 更新状态
            FollowupPlanOrderDetailEntity followupPlanOrderDetailEntity1 = new FollowupPlanOrderDetailEntity();
            // The status is written even when neither a form nor an article existed.
            followupPlanOrderDetailEntity1.setSendStatus(FollowupOrderPushStatusEnum.ALREADY_PUSH.getValue());
            followupPlanOrderDetailEntity1.setId(followupForRabbitmq.getId());
            followupPlanOrderDetailMapper.updateById(followupPlanOrderDetailEntity1);

        }catch (Exception e){
            log.info("mq监听处理异常" ,e);
        }


    }


}
