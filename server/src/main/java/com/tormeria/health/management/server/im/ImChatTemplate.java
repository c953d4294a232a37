/*
 * Wraps the IM clients for one-to-one consultation chat: reading a consultation's spoken-message
 * history, resolving a session's two participant accounts from the SessionGroupUser table, pushing
 * a single message, and telling group sessions from single ones. The map returned by getImAccount
 * supplies the sender and receiver AccountVO arguments that pushSingleMsg expects. Failures become
 * null, false or an error response rather than exceptions, except those thrown by pushSingleMsg's
 * push call or by getImAccount's mapper query.
 */
package com.tormeria.health.management.server.im;

import com.byh.imforward.vo.IMSessionRspVO;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.health.management.server.entity.SessionGroupUser;
import com.tormeria.health.management.server.fegin.ImMessageListClient;
import com.tormeria.health.management.server.mapper.SessionGroupUserMapper;
import com.tormeria.health.management.server.util.JsonUtil;
import com.tormeria.health.management.server.vo.ImChatVo;
import com.tormeria.imforward.client.feignClient.IMClient;
import com.tormeria.imforward.client.feignClient.IMPushMsgClient;
import com.tormeria.imforward.client.vo.AccountVO;
import com.tormeria.imforward.client.vo.IMBatchGetSessionReqVO;
import com.tormeria.imforward.client.vo.PushSingleMsgDataVO;
import com.tormeria.imforward.client.vo.PushSingleMsgReqVO;
import com.hxgy.im.pojo.vo.IMQueryMsgReqVO;
import com.hxgy.im.pojo.vo.IMSingleMsgResultVO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

@Component
public class ImChatTemplate {

    private static final Logger log = LoggerFactory.getLogger(ImChatTemplate.class);

    /**
     * Source of the participant rows that getImAccount turns into sender and receiver accounts.
     */
    @Resource
    private SessionGroupUserMapper sessionGroupUserMapper;

    @Resource
    private ImMessageListClient imMessageListClient;

    @Autowired
    private IMPushMsgClient imPushMsgClient;

    @Autowired
    private IMClient imClient;

    /**
     * 查询会话历史记录方法封装
     *
     * @param orderId
     * @param userId
     * @return
     */
    public List<IMSingleMsgResultVO> queryImMsg(String orderId, String userId) {
        //设置入参
        IMQueryMsgReqVO imQueryMsgReqVO = new IMQueryMsgReqVO();
        // History is read under the "jkgl" business code and the patient app, so the given userId
        // is treated as a patient-side user id.
        imQueryMsgReqVO.setBusinessCode("jkgl");
        imQueryMsgReqVO.setAppCode("EHOS_PATIENT");
        imQueryMsgReqVO.setUserId(userId);
        imQueryMsgReqVO.setMsgType("0");//只查询发言消息
        // The orderId is passed as the single appointment id, so only that one consultation's
        // messages come back.
        imQueryMsgReqVO.setAppointmentId(Collections.singletonList(orderId));
        log.info("腾讯IM查询历史记录入参：{}", imQueryMsgReqVO);

        BaseResponse<List<IMSingleMsgResultVO>> listBaseResponse;
        // Any remote failure, including a null response that makes getData throw, yields null, so
        // callers must check for null before using the list.
        try {
            listBaseResponse = imMessageListClient.queryImMsg(imQueryMsgReqVO);
            log.info("腾讯IM查询历史记录出参：{}", listBaseResponse.getData());
        } catch (Exception e) {
            return null;
        }
        return listBaseResponse.getData();
    }


    /**
     * 功能描述: 单聊发送消息
     */
    public BaseResponse pushSingleMsg(ImChatVo imChatVo,AccountVO sender,AccountVO receiver) {
        List<PushSingleMsgDataVO> msgData = new ArrayList<>();
        PushSingleMsgDataVO dataVO = new PushSingleMsgDataVO();
        dataVO.setActionType("system");
        dataVO.setFromAccount(sender);
        dataVO.setToAccount(receiver);
        dataVO.setMessage(imChatVo.getMsgContent());
        // The push request carries exactly one data entry, so each call sends one message.
        dataVO.setSyncFlag(1000L);
        msgData.add(dataVO);

        PushSingleMsgReqVO pushSingleMsg = new PushSingleMsgReqVO();
        pushSingleMsg.setMsgData(msgData);
        pushSingleMsg.setUniqueId(imChatVo.getSessionId());
        // A null business code from the caller falls back to "jkgl", the same code that queryImMsg
        // reads history under.
        pushSingleMsg.setBusiCode(imChatVo.getBusiCode()!=null?imChatVo.getBusiCode():"jkgl");
        log.info("=======【单聊】推送IM消息入参=======:{}", JsonUtil.convertObject(pushSingleMsg));
        BaseResponse baseResponse = imPushMsgClient.pushSingleMsg(pushSingleMsg);
        log.info("========【单聊】推送IM消息出参======:{}", JsonUtil.convertObject(baseResponse));
        // The remote response is reduced to a plain success or a fixed error message, and its data
        // is dropped.
        if (null != baseResponse && baseResponse.isSuccess()) {
            return BaseResponse.success();
        }
        return BaseResponse.error("消息发送失败");
    }


    /**
     * 功能描述: 查询会话参与人的userId(im)
     */
    public Map<String, AccountVO> getImAccount(String sessionId, int type) {
        Map<String, AccountVO> groupAccount = new HashMap<>(16);
        AccountVO sender = new AccountVO();
        AccountVO receiver = new AccountVO();
        //查询会话参与用户
        List<SessionGroupUser> groupUserList = sessionGroupUserMapper.selectBySessionId(sessionId);
        log.info("会话[{}],参与用户信息[{}]", sessionId, groupUserList);
        // A session with no participant rows yields null rather than a map with empty accounts.
        if (CollectionUtils.isEmpty(groupUserList)) {
            return null;
        }
        //获取各个参与用户userId
        Map<String, String> groupUserMap = groupUserList.stream().collect(Collectors.toMap(SessionGroupUser::getAppCode, k -> String.valueOf(k.getUserId()), (k1, k2) -> k1));
        /**type=1 发送方为患者 type=2 发送方为医生 */
        if (type == 1) {
            sender.setAppCode("EHOS_PATIENT");
            // If the session has no row for an app code, get returns null and that account carries
            // a null userId.
            sender.setUserId(groupUserMap.get("EHOS_PATIENT"));
            receiver.setAppCode("EHOS_DOCTOR");
            receiver.setUserId(groupUserMap.get("EHOS_DOCTOR"));
        } else {
            sender.setAppCode("EHOS_DOCTOR");
            sender.setUserId(groupUserMap.get("EHOS_DOCTOR"));
            receiver.setAppCode("EHOS_PATIENT");
            receiver.setUserId(groupUserMap.get("EHOS_PATIENT"));
        }
        groupAccount.put("sender", sender);
        groupAccount.put("receiver", receiver);

        return groupAccount;
    }

    /**
     * 判断会话是否是群聊会话
     *
     * @param treatmentId 会话ID(treatmentId)
     * @return true-群聊，false-单聊
     */
    public boolean isGroupChat(String treatmentId) {
        try {
            // This lookup uses the "zxzx" business code, unlike the "jkgl" code used for history
            // and single pushes.
            IMBatchGetSessionReqVO imBatchGetSessionReqVO = new IMBatchGetSessionReqVO();
            imBatchGetSessionReqVO.setBusiCode("zxzx");
            imBatchGetSessionReqVO.setTreatmentId(Collections.singletonList(treatmentId));

            BaseResponse<List<IMSessionRspVO>> response = imClient.batchGetSession(imBatchGetSessionReqVO);

            // A failed call or null data is treated as a single chat, not as an error.
            if (response == null || !response.isSuccess() || response.getData() == null) {
                log.warn("会话[{}]查询失败或不存在", treatmentId);
                return false;
            }

            log.info("群聊会话查询结果：{}", JsonUtil.convertObject(response.getData()));
            // Only the first session is inspected; an empty list throws here and the catch below
            // turns that into false.
            IMSessionRspVO sessionVO = response.getData().get(0);

            // 有groupId即为群聊
            boolean isGroup = StringUtils.isNotBlank(sessionVO.getGroupId());

            log.info("会话[{}]的groupId为[{}]，是否为群聊：{}", treatmentId, sessionVO.getGroupId(), isGroup);
            return isGroup;  // 返回是否为群聊
        } catch (Exception e) {
            log.error("判断会话[{}]是否是群聊时发生异常：{}", treatmentId, e.getMessage(), e);
            return false;  // 出现异常时默认为单聊
        }
    }

}
