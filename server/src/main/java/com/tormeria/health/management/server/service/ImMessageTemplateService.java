/*
 * Declares the IM session operations between patients and doctors. These cover creating or reusing
 * a one-to-one session, listing group sessions, starting and ending a session by group id, and
 * querying message history. They also cover SDK login data and IM account information, sending and
 * marking messages as read, reading a session's order status, and filing a patient report that
 * returns the session's group user.
 */
package com.tormeria.health.management.server.service;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.health.management.server.entity.SessionGroupUser;
import com.tormeria.health.management.server.entity.SessionOrder;
import com.tormeria.health.management.server.vo.ImHistoryMesReqVO;
import com.tormeria.health.management.server.vo.ImtemplateReqVO;
import com.tormeria.health.management.server.vo.PatientReportVO;
import com.tormeria.onlineoutpatient.common.dto.admission.ImAccountDTO;
import com.tormeria.onlineoutpatient.common.vo.ImAccountVo;
import com.hxgy.im.pojo.vo.IMQueryMsgReqVO;
import com.hxgy.im.pojo.vo.IMQueryUserLoginReqVO;
import com.hxgy.im.pojo.vo.IMSingleMsgResultVO;

import java.util.List;

/**
 * im会话
 */
public interface ImMessageTemplateService {

    /** 创建(或取已有的)患者-医生单聊会话，返回会话id */
    BaseResponse<String> getCreateSession(ImtemplateReqVO imtemplateReqVO);

    /** 查看群组会话列表 */
    BaseResponse<List<SessionGroupUser>> getMessageList(ImHistoryMesReqVO imHistoryMesReqVO);

    /**
     * Start and end both take the same group id, so a session is addressed by its group id in both
     * calls.
     */
    BaseResponse startSession(String groupId);

    BaseResponse endSession(String groupId);

    BaseResponse<List<IMSingleMsgResultVO>> getAllMsgContentNew(IMQueryMsgReqVO reqVO);

    BaseResponse<?> querySdkLogin(IMQueryUserLoginReqVO reqVO);

    BaseResponse<ImAccountVo> queryImAccount(ImAccountDTO param);

    BaseResponse sendMessage(SessionGroupUser sessionGroupUser);

    BaseResponse readMessage(SessionGroupUser sessionGroupUser);

    BaseResponse<SessionOrder> getSessionStatus(String orderId);

    BaseResponse<SessionGroupUser> patientReport(PatientReportVO reportVO);
}
