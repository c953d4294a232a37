/*
 * Pushes articles, doctor cards and form URLs into an IM session. Each method first looks up the
 * session's "sender" and "receiver" accounts and returns an error response if the lookup gives
 * null. For each item in the request's model list it builds a message under its own business code,
 * serializes it to JSON and sends it through one reused ImChatVo. Articles and doctors are sent
 * once in each direction, while form URLs go only from sender to receiver. Each pushed doctor is
 * also stored through the mapper that the doctor history query reads.
 */
package com.tormeria.health.management.server.service.impl;

import com.alibaba.fastjson.JSON;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.health.management.server.entity.HistoryDoctorSearchEntity;
import com.tormeria.health.management.server.im.ImChatTemplate;
import com.tormeria.health.management.server.im.vo.ImChatMsg;
import com.tormeria.health.management.server.im.vo.Message;
import com.tormeria.health.management.server.mapper.HistoryDoctorSearchMapper;
import com.tormeria.health.management.server.service.ImPushService;
import com.tormeria.health.management.server.vo.ArticleVo;
import com.tormeria.health.management.server.vo.ImChatVo;
import com.tormeria.health.management.server.vo.ImDoctorVo;
import com.tormeria.imforward.client.vo.AccountVO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @ClassName: ImPushServiceImpl
 * @PackageName: com.tormeria.health.management.server.service.impl
 * @Description: 在线咨询推送服务实现类
 */
@Service
public class ImPushServiceImpl implements ImPushService {

    private static final Logger log = LoggerFactory.getLogger(ImPushServiceImpl.class);

    @Autowired
    private HistoryDoctorSearchMapper historyDoctorSearchMapper;

    @Autowired
    private ImChatTemplate imChatTemplate;


    @Override
    public BaseResponse pushArticle(ImChatMsg<ArticleVo> articleMsg) {

        // The account map is keyed "sender" and "receiver", and the loop below reads those two
        // keys; a null map means the session was not found.
        Map<String, AccountVO> accountMap = imChatTemplate.getImAccount(articleMsg.getSessionId(), articleMsg.getType());
        if(accountMap == null){
            return BaseResponse.error("当前会话不存在!");
        }

        List<ArticleVo> articleList = articleMsg.getModelList();
        ImChatVo imChatVo = new ImChatVo();
        // Matching properties of the request are copied once, and only msgContent is changed per
        // item, so this one object is reused for every send.
        BeanUtils.copyProperties(articleMsg,imChatVo);
        //循环推送
        articleList.stream().forEach(articleVo->{
            // Each article becomes its own type-2 message under business code ARTICLE, with the
            // session id as admission id.
            Message message = new Message.MsgBuilder<>()
                    .messageType(2)
                    .businessCode("ARTICLE")
                    .admissionId(articleMsg.getSessionId())
                    .data(articleVo)
                    .applicationCode("jkgl")
                    .build();

            String content = JSON.toJSONString(message);
            // Each iteration overwrites the content, so a send always carries the JSON of the
            // current article only.
            imChatVo.setMsgContent(content);
            BaseResponse  sendBaseResponse = imChatTemplate.pushSingleMsg(imChatVo, accountMap.get("sender"), accountMap.get("receiver"));
            // This is the same payload sent again with the sender and receiver arguments swapped.
            BaseResponse  receiverBaseResponse = imChatTemplate.pushSingleMsg(imChatVo,  accountMap.get("receiver"),accountMap.get("sender"));
            log.info("文章{},推送结果{}",articleVo.getArticleTitle(),sendBaseResponse.getMsg(),receiverBaseResponse.getMsg());

        });


        // Success is returned whatever the individual push results were, since those are only
        // logged; an empty list sends nothing and still succeeds.
        return BaseResponse.success("文章推送成功");
    }

    @Override
    public BaseResponse pushDoctor(ImChatMsg<ImDoctorVo> doctorMsg) {

        Map<String, AccountVO> accountMap = imChatTemplate.getImAccount(doctorMsg.getSessionId(), doctorMsg.getType());
        if(accountMap == null){
            return BaseResponse.error("当前会话不存在!");
        }

        List<ImDoctorVo> doctorList = doctorMsg.getModelList();
        ImChatVo imChatVo = new ImChatVo();
        // As with articles, the chat object is filled once and then receives new message content
        // for each doctor.
        BeanUtils.copyProperties(doctorMsg,imChatVo);
        //循环推送
        doctorList.stream().forEach(doctorVo->{
                // IM消息体内容
            Message message = new Message.MsgBuilder<>()
                    .messageType(2)
                    .businessCode("DOCTOR")
                    .admissionId(doctorMsg.getSessionId())
                    .data(doctorVo)
                    .applicationCode("jkgl")
                    .build();

            String content = JSON.toJSONString(message);
            imChatVo.setMsgContent(content);
            // Each doctor is pushed from sender to receiver and then again in the reverse
            // direction.
            BaseResponse  senderBaseResponse   = imChatTemplate.pushSingleMsg(imChatVo, accountMap.get("sender"), accountMap.get("receiver"));
            BaseResponse  receiverBaseResponse = imChatTemplate.pushSingleMsg(imChatVo, accountMap.get("receiver") ,accountMap.get("sender"));
            log.info("医生{},推送结果{}",doctorVo.getDoctorName(),senderBaseResponse.getMsg(),receiverBaseResponse.getMsg());

            //保存推送医生记录
            try {
                // The history insert is wrapped in try/catch so that a failed save is only logged
                // and the remaining doctors are still pushed. The entity takes the doctor
                // properties whose names match.
                HistoryDoctorSearchEntity entity = new HistoryDoctorSearchEntity();
                BeanUtils.copyProperties(doctorVo,entity);
                historyDoctorSearchMapper.insertSelective(entity);
            }catch (Exception e){
                log.error("医生推送记录保存失败{}",e);
            }
        });

        return BaseResponse.success("推送成功");
    }


    @Override
    public BaseResponse pushFormResult(ImChatMsg<String> formMsg) {

        Map<String, AccountVO> accountMap = imChatTemplate.getImAccount(formMsg.getSessionId(), formMsg.getType());
        if(accountMap == null){
            return BaseResponse.error("当前会话不存在!");
        }

        List<String> fromUrlList = formMsg.getModelList();
        ImChatVo imChatVo = new ImChatVo();
        BeanUtils.copyProperties(formMsg,imChatVo);
        //循环推送
        fromUrlList.stream().forEach(formUrl->{
            // Wrapping the URL in a map under "formUrl" makes the message data serialize as a JSON
            // object instead of a bare string.
            Map<String, String> param = new HashMap<>(16);
            param.put("formUrl",formUrl);
            Message  message = new Message.MsgBuilder<>()
                    .messageType(2)
                    .businessCode("FORM_URL")
                    .admissionId(formMsg.getSessionId())
                    .data(param)
                    .applicationCode("jkgl")
                    .build();

            String content = JSON.toJSONString(message);
            imChatVo.setMsgContent(content);
            // Unlike the other two pushes, form results are sent in one direction only, from
            // sender to receiver.
            BaseResponse  senderBaseResponse   = imChatTemplate.pushSingleMsg(imChatVo, accountMap.get("sender"), accountMap.get("receiver"));
            log.info("向医生{},推送患者填写问卷结果{}", accountMap.get("receiver") ,senderBaseResponse.getMsg());
        });

        // The response reports success even if some sends failed, because their results are only
        // logged.
        return BaseResponse.success("推送成功");
    }



}
