package com.tormeria.health.management.server.service.impl;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.framework.utils.UUIDUtils;
import com.tormeria.health.management.server.common.enums.ImTypeEnum;
import com.tormeria.health.management.server.common.enums.UserTypeEnum;
import com.tormeria.health.management.server.entity.SessionGroupUser;
import com.tormeria.health.management.server.entity.SessionGroupUserEntity;
import com.tormeria.health.management.server.entity.SessionOrder;
import com.tormeria.health.management.server.entity.SessionOrderEntity;
import com.tormeria.health.management.server.fegin.ImApiFeignClient;
import com.tormeria.health.management.server.fegin.ImMessageListClient;
import com.tormeria.health.management.server.im.ImChatTemplate;
import com.tormeria.health.management.server.im.ImGroupTemplate;
import com.tormeria.health.management.server.im.vo.ImGroupUser;
import com.tormeria.health.management.server.im.vo.Message;
import com.tormeria.health.management.server.mapper.SessionGroupUserMapper;
import com.tormeria.health.management.server.mapper.SessionOrderMapper;
import com.tormeria.health.management.server.service.ImMessageTemplateService;
import com.tormeria.health.management.server.vo.ImChatVo;
import com.tormeria.health.management.server.vo.ImHistoryMesReqVO;
import com.tormeria.health.management.server.vo.ImtemplateReqVO;
import com.tormeria.health.management.server.vo.PatientReportVO;
import com.tormeria.health.management.server.vo.UcUserCardBind;
import com.tormeria.imforward.client.vo.AccountVO;
import com.tormeria.onlineoutpatient.common.dto.admission.ImAccountDTO;
import com.tormeria.onlineoutpatient.common.vo.ImAccountVo;
import com.hxgy.im.pojo.vo.IMQueryMsgReqVO;
import com.hxgy.im.pojo.vo.IMQueryUserLoginReqVO;
import com.hxgy.im.pojo.vo.IMSingleMsgResultVO;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;

/**
 * im会话：患者-医生单聊会话的创建、开始/结束、未读数，以及im账号、消息记录的查询
 */
@Service
public class ImMessageTemplateServiceImpl implements ImMessageTemplateService {

    private static final Logger log = LoggerFactory.getLogger(ImMessageTemplateServiceImpl.class);

    private static final String PATIENT_APP_CODE = "EHOS_PATIENT";

    private static final String DOCTOR_APP_CODE = "EHOS_DOCTOR";

    /** 会话状态 1:进行中 2:已结束 */
    private static final int SESSION_STARTED = 1;

    private static final int SESSION_ENDED = 2;

    /** 未读数乐观锁更新的重试次数 */
    private static final int UNREAD_RETRY = 3;

    @Autowired
    private SessionOrderMapper sessionOrderMapper;

    @Autowired
    private SessionGroupUserMapper sessionGroupUserMapper;

    @Autowired
    private ImGroupTemplate imGroupTemplate;

    @Autowired
    private ImChatTemplate imChatTemplate;

    @Autowired
    private ImApiFeignClient imApiFeignClient;

    @Autowired
    private ImMessageListClient imMessageListClient;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResponse<String> getCreateSession(ImtemplateReqVO reqVO) {
        log.info("创建会话入参:{}", reqVO);
        if (StringUtils.isEmpty(reqVO.getPatientId()) || StringUtils.isEmpty(reqVO.getDoctorId())) {
            return BaseResponse.error("患者id和医生id不能为空");
        }
        //已有患者与医生的单聊会话，直接返回
        String sessionId = findSingleSession(reqVO.getPatientId(), reqVO.getDoctorId());
        if (sessionId != null) {
            return BaseResponse.success(sessionId);
        }
        if (StringUtils.isEmpty(reqVO.getDoctorUserId())) {
            return BaseResponse.error("医生用户id不能为空");
        }
        String patientUserId = reqVO.getPatientUserId();
        String patientName = reqVO.getPatientName();
        if (StringUtils.isEmpty(patientUserId)) {
            //查询患者绑卡的用户
            UcUserCardBind patientInfo = sessionGroupUserMapper.selectUserId(reqVO.getPatientId());
            if (Objects.isNull(patientInfo)) {
                return BaseResponse.error("患者未绑定就诊卡，无法创建会话");
            }
            patientUserId = patientInfo.getUserId();
            if (StringUtils.isEmpty(patientName)) {
                patientName = patientInfo.getPatientName();
            }
        }
        sessionId = StringUtils.isEmpty(reqVO.getOrderId()) ? UUIDUtils.getUUID() : reqVO.getOrderId();
        SessionOrderEntity order = new SessionOrderEntity().setOrderId(sessionId)
                .setType(ImTypeEnum.SINGLE_TYPE.getValue()).setStatus(0).setAppCode(PATIENT_APP_CODE);
        sessionOrderMapper.insertSelective(order);

        SessionGroupUserEntity patient = new SessionGroupUserEntity();
        patient.setOrderId(sessionId);
        patient.setUserId(Long.parseLong(patientUserId));
        patient.setPatientId(reqVO.getPatientId());
        patient.setUserName(patientName);
        patient.setUserType(UserTypeEnum.PATIENT_TYPE.getUserType().byteValue());
        patient.setLabelName("患者");
        patient.setAppCode(PATIENT_APP_CODE);
        patient.setSdkAccount(imGroupTemplate.getSdkAccount(new ImGroupUser().setUserId(patientUserId).setAppCode(PATIENT_APP_CODE)));
        sessionGroupUserMapper.insertSelective(patient);

        SessionGroupUserEntity doctor = new SessionGroupUserEntity();
        doctor.setOrderId(sessionId);
        doctor.setUserId(Long.parseLong(reqVO.getDoctorUserId()));
        doctor.setDoctorId(reqVO.getDoctorId());
        doctor.setUserType(UserTypeEnum.DOCTOR_TYPE.getUserType().byteValue());
        doctor.setAppCode(DOCTOR_APP_CODE);
        doctor.setSdkAccount(imGroupTemplate.getDoctorSdkAccount(reqVO.getDoctorUserId()));
        sessionGroupUserMapper.insertSelective(doctor);
        log.info("创建会话成功,sessionId={}", sessionId);
        return BaseResponse.success(sessionId);
    }

    /**
     * 患者与医生已有的单聊会话
     */
    private String findSingleSession(String patientId, String doctorId) {
        List<SessionGroupUserEntity> users = sessionGroupUserMapper.findAllByPatientIdAndDoctorId(patientId, doctorId);
        return users.stream().map(SessionGroupUserEntity::getOrderId).distinct()
                .filter(orderId -> {
                    SessionOrderEntity order = sessionOrderMapper.selectByOrderId(orderId);
                    return order != null && ImTypeEnum.SINGLE_TYPE.getValue().equals(order.getType());
                }).findFirst().orElse(null);
    }

    @Override
    public BaseResponse<List<SessionGroupUser>> getMessageList(ImHistoryMesReqVO reqVO) {
        if (StringUtils.isEmpty(reqVO.getUserId())) {
            return BaseResponse.error("用户id不能为空");
        }
        List<SessionGroupUser> list = sessionGroupUserMapper.selectList(Wrappers.<SessionGroupUser>lambdaQuery()
                .eq(SessionGroupUser::getUserId, Long.valueOf(reqVO.getUserId()))
                .eq(reqVO.getUserType() != null, SessionGroupUser::getUserType, reqVO.getUserType())
                .eq(SessionGroupUser::getStatus, 1)
                .orderByDesc(SessionGroupUser::getId));
        return BaseResponse.success(list);
    }

    @Override
    public BaseResponse startSession(String groupId) {
        return changeStatus(groupId, SESSION_STARTED);
    }

    @Override
    public BaseResponse endSession(String groupId) {
        return changeStatus(groupId, SESSION_ENDED);
    }

    private BaseResponse changeStatus(String groupId, int status) {
        SessionOrder order = StringUtils.isEmpty(groupId) ? null
                : sessionOrderMapper.selectOne(Wrappers.<SessionOrder>lambdaQuery().eq(SessionOrder::getGroupId, groupId));
        if (order == null) {
            return BaseResponse.error("当前会话不存在");
        }
        SessionOrderEntity update = new SessionOrderEntity().setId(order.getId()).setStatus(status);
        if (status == SESSION_STARTED) {
            update.setStartTime(new Date());
        } else {
            update.setEndTime(new Date());
        }
        sessionOrderMapper.updateByPrimaryKeySelective(update);
        log.info("会话{}状态更新为{}", order.getOrderId(), status);
        return BaseResponse.success();
    }

    @Override
    public BaseResponse<List<IMSingleMsgResultVO>> getAllMsgContentNew(IMQueryMsgReqVO reqVO) {
        log.info("查询im消息记录入参:{}", reqVO);
        return imMessageListClient.queryImMsg(reqVO);
    }

    @Override
    public BaseResponse<?> querySdkLogin(IMQueryUserLoginReqVO reqVO) {
        return imApiFeignClient.queryUserLogin(reqVO);
    }

    @Override
    public BaseResponse<ImAccountVo> queryImAccount(ImAccountDTO param) {
        List<SessionGroupUser> users = sessionGroupUserMapper.selectList(Wrappers.<SessionGroupUser>lambdaQuery()
                .eq(SessionGroupUser::getOrderId, param.getAdmissionId()).eq(SessionGroupUser::getStatus, 1));
        if (users.isEmpty()) {
            return BaseResponse.error("当前会话不存在");
        }
        ImAccountVo accountVo = new ImAccountVo();
        users.forEach(user -> {
            if (UserTypeEnum.PATIENT_TYPE.getUserType().equals(user.getUserType().intValue())) {
                accountVo.setPatientUserId(String.valueOf(user.getUserId()));
                accountVo.setPatientSdkAccount(user.getSdkAccount());
            } else if (accountVo.getDoctorUserId() == null) {
                accountVo.setDoctorUserId(String.valueOf(user.getUserId()));
                accountVo.setDoctorSdkAccount(user.getSdkAccount());
            }
        });
        return BaseResponse.success(accountVo);
    }

    /**
     * 发送消息：会话中除发送人外的成员未读数+1
     */
    @Override
    public BaseResponse sendMessage(SessionGroupUser sender) {
        if (StringUtils.isEmpty(sender.getOrderId()) || sender.getUserId() == null) {
            return BaseResponse.error("会话id和发送人不能为空");
        }
        List<SessionGroupUser> users = listSessionUsers(sender.getOrderId());
        if (users.isEmpty()) {
            return BaseResponse.error("当前会话不存在");
        }
        users.stream().filter(user -> !sender.getUserId().equals(user.getUserId()))
                .forEach(user -> addUnRead(user));
        return BaseResponse.success();
    }

    private List<SessionGroupUser> listSessionUsers(String sessionId) {
        return sessionGroupUserMapper.selectList(Wrappers.<SessionGroupUser>lambdaQuery()
                .eq(SessionGroupUser::getOrderId, sessionId).eq(SessionGroupUser::getStatus, 1));
    }

    private void addUnRead(SessionGroupUser user) {
        SessionGroupUser current = user;
        for (int i = 0; i < UNREAD_RETRY && current != null; i++) {
            Integer version = current.getVersion() == null ? 0 : current.getVersion();
            if (sessionGroupUserMapper.addUnReadCount(current.getOrderId(), String.valueOf(current.getUserId()), version) > 0) {
                return;
            }
            current = sessionGroupUserMapper.selectOne(Wrappers.<SessionGroupUser>lambdaQuery().eq(SessionGroupUser::getId, user.getId()));
        }
        log.warn("会话{}用户{}未读数更新失败", user.getOrderId(), user.getUserId());
    }

    @Override
    public BaseResponse readMessage(SessionGroupUser reader) {
        if (StringUtils.isEmpty(reader.getOrderId()) || reader.getUserId() == null) {
            return BaseResponse.error("会话id和用户不能为空");
        }
        sessionGroupUserMapper.clearUnReadNum(reader.getOrderId(), String.valueOf(reader.getUserId()));
        return BaseResponse.success();
    }

    @Override
    public BaseResponse<SessionOrder> getSessionStatus(String orderId) {
        SessionOrder order = StringUtils.isEmpty(orderId) ? null
                : sessionOrderMapper.selectOne(Wrappers.<SessionOrder>lambdaQuery().eq(SessionOrder::getOrderId, orderId));
        if (order == null) {
            return BaseResponse.error("当前会话不存在");
        }
        return BaseResponse.success(order);
    }

    /**
     * 患者报到：创建与医生的会话，以患者身份给医生发送报到消息
     */
    @Override
    public BaseResponse<SessionGroupUser> patientReport(PatientReportVO reportVO) {
        ImtemplateReqVO reqVO = new ImtemplateReqVO().setPatientId(reportVO.getPatientId())
                .setPatientName(reportVO.getPatientName()).setPatientUserId(reportVO.getPatientUserId())
                .setDoctorId(reportVO.getDoctorId()).setDoctorUserId(reportVO.getDoctorUserId());
        BaseResponse<String> session = getCreateSession(reqVO);
        if (!session.isSuccess()) {
            return BaseResponse.error(session.getMsg());
        }
        String sessionId = session.getData();
        Map<String, AccountVO> accountMap = imChatTemplate.getImAccount(sessionId, 1);
        Map<String, String> data = new HashMap<>(4);
        data.put("patientId", reportVO.getPatientId());
        data.put("patientName", reportVO.getPatientName());
        data.put("content", StringUtils.isEmpty(reportVO.getContent()) ? "患者已报到" : reportVO.getContent());
        Message message = new Message.MsgBuilder<>()
                .messageType(2)
                .businessCode("REPORT")
                .admissionId(sessionId)
                .data(data)
                .applicationCode("jkgl")
                .build();
        ImChatVo imChatVo = new ImChatVo();
        imChatVo.setSessionId(sessionId);
        imChatVo.setType(1);
        imChatVo.setMsgType("system");
        imChatVo.setMsgContent(JSON.toJSONString(message));
        BaseResponse pushResponse = imChatTemplate.pushSingleMsg(imChatVo, accountMap.get("sender"), accountMap.get("receiver"));
        if (!pushResponse.isSuccess()) {
            return BaseResponse.error(pushResponse.getMsg());
        }
        List<SessionGroupUser> users = listSessionUsers(sessionId);
        SessionGroupUser patient = users.stream()
                .filter(user -> UserTypeEnum.PATIENT_TYPE.getUserType().equals(user.getUserType().intValue()))
                .findFirst().orElse(null);
        //报到消息计入医生未读
        users.stream().filter(user -> user != patient).forEach(this::addUnRead);
        return BaseResponse.success(patient);
    }
}
