/*
 * Daily job that pushes each follow-up item due today to its patient over chat, then closes
 * follow-up records that have nothing left to send. It loads every detail row with sendStatus 1
 * and keeps those whose sendDateTime starts with today's date. For each kept row it opens a chat
 * session and sends either a form card (type 1) or an article card (any other type), followed by a
 * notice through pushPoint. A row whose card was sent is written back with sendStatus 2, and its
 * followupProvideId is collected. After the loop, each collected parent with no sendStatus 1
 * details left is set to FINISH_FOLLOWUP.
 */
package com.tormeria.health.management.server.listener;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.health.management.server.common.enums.FollowupStatusEnum;
import com.tormeria.health.management.server.entity.FollowupPlanProvideDetailEntity;
import com.tormeria.health.management.server.entity.FollowupPlanProvideEntity;
import com.tormeria.health.management.server.im.ImChatTemplate;
import com.tormeria.health.management.server.im.vo.ImChatMsg;
import com.tormeria.health.management.server.im.vo.Message;
import com.tormeria.health.management.server.mapper.FollowupPlanProvideDetailMapper;
import com.tormeria.health.management.server.mapper.FollowupPlanProvideMapper;
import com.tormeria.health.management.server.service.ImMessageTemplateService;
import com.tormeria.health.management.server.service.ImPushService;
import com.tormeria.health.management.server.vo.ArticleVo;
import com.tormeria.health.management.server.vo.FormVO;
import com.tormeria.health.management.server.vo.ImChatVo;
import com.tormeria.health.management.server.vo.ImtemplateReqVO;
import com.tormeria.health.management.server.vo.PointVO;
import com.tormeria.imforward.client.vo.AccountVO;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.scheduling.annotation.Scheduled;

/**
 * 随访计划配置类
 */
@Configuration
//1.主要用于要在类的头上注解上该注释;
@EnableScheduling
public class SaticScheduleTask {

    private static final Logger log = LoggerFactory.getLogger(SaticScheduleTask.class);

    /**
     * Source of the pending detail rows and target of the per-row update to sendStatus 2. It is
     * queried again for each parent after the loop.
     */
    @Autowired
    private FollowupPlanProvideDetailMapper followupPlanProvideDetailMapper;
    /**
     * Used here only to write the finished status onto a parent record.
     */
    @Autowired
    private FollowupPlanProvideMapper followupPlanProvideMapper;
    /**
     * Supplies the chat session id, which is reused as both sessionId and admissionId in every
     * message built for a row.
     */
    @Autowired
    private ImMessageTemplateService imMessageTemplateService;
    /**
     * Resolves the sender and receiver accounts for a session, and pushes both the form card and
     * the pushPoint notice.
     */
    @Autowired
    private ImChatTemplate imChatTemplate;
    /**
     * Pushes the article card for rows whose type is not 1.
     */
    @Autowired
    private ImPushService imPushService;

    /**
     * 每天10点扫描一次数据库的数据,判断发送时间是否符合发送的时间
     */
    @Scheduled(cron = "0 0 10 * * ?")
    public void configureTasks() {
        log.info("执行静态定时任务时间: {}", LocalDateTime.now());
        // The entity passed to setEntity acts as an equality filter on its non-null fields. So
        // this selects every detail row with sendStatus 1, whatever its send date.
        QueryWrapper<FollowupPlanProvideDetailEntity> wrapper = new QueryWrapper<>();
        FollowupPlanProvideDetailEntity followupPlanProvideDetailEntity = new FollowupPlanProvideDetailEntity();
        followupPlanProvideDetailEntity.setSendStatus(1);
        wrapper.setEntity(followupPlanProvideDetailEntity);
        List<FollowupPlanProvideDetailEntity> followupPlanProvideDetailEntities = followupPlanProvideDetailMapper.selectList(wrapper);
        // 遍历获取到的数据,判断发送时间是不是今日
        if (CollectionUtil.isNotEmpty(followupPlanProvideDetailEntities)) {
            // Holds the parent ids of rows updated in this run. It is a set, so a parent with
            // several details due today is checked only once afterwards.
            Set<String> planProvideProvideIds = new HashSet<>();
            for (FollowupPlanProvideDetailEntity planProvideDetailEntity : followupPlanProvideDetailEntities) {
                // Each row has its own try, so an exception skips only that row, which keeps
                // sendStatus 1. Examples are a null or too-short sendDateTime, or a non-numeric
                // articleId. The loop then moves on to the next row.
                try {
                String sendDateTime = planProvideDetailEntity.getSendDateTime();
                // Hutool formatDate yields yyyy-MM-dd, which lines up with the first 10 characters
                // of sendDateTime. Any time part after them is ignored, so a row matches only on
                // the run of its calendar day.
                String formatDate = DateUtil.formatDate(new Date());
                // 发送时间如果是今天则将今天的信息推送至患者端
                if (sendDateTime.substring(0, 10).equals(formatDate)) {
                    log.info("============= planProvideDetailEntity: {}", planProvideDetailEntity.toString());
                    ImtemplateReqVO imtemplateReqVO = new ImtemplateReqVO();
                    imtemplateReqVO.setPatientId(planProvideDetailEntity.getPatientId());
                    imtemplateReqVO.setDoctorId(planProvideDetailEntity.getDoctorId());
                    imtemplateReqVO.setDoctorUserId(planProvideDetailEntity.getDoctorUserId());
                    imtemplateReqVO.setPatientUserId("");
                    imtemplateReqVO.setPatientName(planProvideDetailEntity.getPatientName());
                    // The returned data is the session id used for every message below. A code of
                    // "0" counts as failure, and the row is skipped with no message sent and no
                    // status change.
                    BaseResponse<String> createSession = imMessageTemplateService.getCreateSession(imtemplateReqVO);
                    log.info(createSession.toString());
                    if ("0".equals(createSession.getCode())) {
                        log.info("createSession error: {}", planProvideDetailEntity.getFollowupProvideId());
                        continue;
                    }
                    log.info("createSessionData: {}", createSession.getData());
                    // Type 1 sends the form card; every other value is handled as an article.
                    if (1 == planProvideDetailEntity.getType()) {

                        // 根据房间号获取账户
                        Map<String,AccountVO> accountMap = imChatTemplate.getImAccount(createSession.getData(), 2);
                        ImChatVo imChatVo = new ImChatVo();
                        imChatVo.setSessionId(createSession.getData());
                        imChatVo.setMsgType("system");
                        imChatVo.setType(2);
                        FormVO formVO = new FormVO();
                        formVO.setFormId(planProvideDetailEntity.getId());
                        formVO.setFormTitle(planProvideDetailEntity.getFormName());
                        formVO.setFormContent(planProvideDetailEntity.getContent());
                        // The form is wrapped as a FORM message with messageType 2, and serialized
                        // to JSON to become the chat message body.
                        Message message = new Message.MsgBuilder()
                                .messageType(2)
                                .businessCode("FORM")
                                .admissionId(createSession.getData())
                                .data(formVO)
                                .applicationCode("jkgl")
                                .build();
                        String content = JSON.toJSONString(message);
                        imChatVo.setMsgContent(content);
                        // A "0" code skips the row before pushPoint and before the status update,
                        // so the row stays pending.
                        BaseResponse sendBaseResponse = imChatTemplate.pushSingleMsg(imChatVo, accountMap.get("sender"), accountMap.get("receiver"));
                        log.info("随访计划留言,推送结果{}",sendBaseResponse.getMsg());
                        if ("0".equals(sendBaseResponse.getCode())) {
                            log.info("pushSingleMsg error: {}", planProvideDetailEntity.getFollowupProvideId());
                            continue;
                        }
                        // The pushPoint result is only logged inside that method, so the row is
                        // marked sent even if the notice fails.
                        pushPoint(createSession.getData(), planProvideDetailEntity.getFormName());

                    }else {
                        List<ArticleVo> list = new ArrayList<>();
                        ArticleVo articleVo = new ArticleVo();
                        // articleId is held as a string and parsed here. A non-numeric value
                        // throws, and the catch leaves the row pending.
                        articleVo.setArticleId(Integer.parseInt(planProvideDetailEntity.getArticleId()));
                        articleVo.setArticleTitle(planProvideDetailEntity.getContentName());
                        list.add(articleVo);
                        ImChatMsg<ArticleVo> formMsg = new ImChatMsg<>();
                        formMsg.setType(2);
                        formMsg.setSessionId(createSession.getData());
                        formMsg.setMsgType("system");
                        formMsg.setModelList(list);
                        // Same failure rule as the form branch: a "0" code skips the notice and
                        // the status update.
                        if ("0".equals(imPushService.pushArticle(formMsg).getCode())) {
                            log.info("pushArticle error: {}", planProvideDetailEntity.getFollowupProvideId());
                            continue;
                        }
                        pushPoint(createSession.getData(), planProvideDetailEntity.getContentName());
                    }
                    // Reached only after the card push succeeded. The loaded entity is written
                    // back whole, matched by id, with sendStatus changed to 2.
                    planProvideDetailEntity.setSendStatus(2);
                    UpdateWrapper updateWrapper = new UpdateWrapper();
                    updateWrapper.eq("id", planProvideDetailEntity.getId());
                    int i = followupPlanProvideDetailMapper.update(planProvideDetailEntity, updateWrapper);
                    // The parent id is collected only when the update touched at least one row.
                    if (i > 0) {
                        planProvideProvideIds.add(planProvideDetailEntity.getFollowupProvideId());
                        log.info("待更新的发送随访订单编码{}", planProvideProvideIds);
                    }
                }
                } catch (Exception e) {
                    log.error("随访计划推送异常: {}", planProvideDetailEntity.getId(), e);
                }
            }
            // 更新随访主表状态
            if (!planProvideProvideIds.isEmpty()) {
                for (String planProvideProvideId : planProvideProvideIds) {
                    QueryWrapper<FollowupPlanProvideDetailEntity> fppdWrapper = new QueryWrapper<>();
                    FollowupPlanProvideDetailEntity followupPlanProvideDetail = new FollowupPlanProvideDetailEntity();
                    followupPlanProvideDetail.setFollowupProvideId(planProvideProvideId);
                    followupPlanProvideDetail.setSendStatus(1);
                    fppdWrapper.setEntity(followupPlanProvideDetail);
                    // Looks for any detail of this parent still at sendStatus 1. That includes
                    // rows due on later days and rows skipped in this run. For example, a parent
                    // with three details, two sent earlier and one sent now, gets an empty list
                    // and is finished. If one detail is due next week, the parent stays open.
                    List<FollowupPlanProvideDetailEntity> followupPlanProvideDetails = followupPlanProvideDetailMapper.selectList(fppdWrapper);
                    log.info("发放随访id查询发送的随访详情是是否有未发送的状态{}",followupPlanProvideDetails);
                    if (followupPlanProvideDetails.isEmpty()) {
                        // Only id and followupStatus are set on the entity passed to updateById.
                        FollowupPlanProvideEntity followupPlanProvideEntity = new FollowupPlanProvideEntity();
                        followupPlanProvideEntity.setId(planProvideProvideId);
                        followupPlanProvideEntity.setFollowupStatus(FollowupStatusEnum.FINISH_FOLLOWUP.getValue());
                        followupPlanProvideMapper.updateById(followupPlanProvideEntity);
                    }
                }
            }
        }
    }


    /**
     * Sends a POINT system message into the session whose text is the given title followed by
     * 已推送给患者 ("pushed to the patient"). It uses messageType 1 and resolves accounts with argument
     * 1, where the form card uses 2. The push response is logged but not returned, so callers
     * cannot see a failure.
     */
    public void pushPoint(String session, String point){
        // 根据房间号获取账户
        Map<String,AccountVO> accountMap = imChatTemplate.getImAccount(session, 1);
        ImChatVo imChatVo = new ImChatVo();
        imChatVo.setSessionId(session);
        imChatVo.setMsgType("system");
        imChatVo.setType(1);
        PointVO pointVO = new PointVO();
        pointVO.setText(point + "已推送给患者");
        Message messages = new Message.MsgBuilder()
                .messageType(1)
                .businessCode("POINT")
                .admissionId(session)
                .data(pointVO)
                .applicationCode("jkgl")
                .build();
        String contents = JSON.toJSONString(messages);
        imChatVo.setMsgContent(contents);
        BaseResponse sendBaseResponse = imChatTemplate.pushSingleMsg(imChatVo, accountMap.get("sender"), accountMap.get("receiver"));
        log.info("随访计划留言,推送结果{}",sendBaseResponse.getMsg());
    }
}
