/*
 * Builds IM group chats that link a patient with medical staff, and records each group and its
 * members in the database. createImGroup handles a posted community binding. It gathers the
 * community's admins, the patient and the community team's members, asks ImGroupTemplate to create
 * the group, then writes one session-order row plus one row per member and has the patient follow
 * the team's doctors. createDoctorImGroup is called directly for a doctor-team binding. It keeps
 * only type-0 team members that pass a permission check, creates and records the group the same
 * way, then saves a patient-team record, pushes a welcome message and adds the patient to each
 * doctor's chronic-disease group. In both flows the IM call comes before any insert, so a failed
 * call leaves no rows.
 */
package com.tormeria.health.management.server.listener;

import cn.hutool.core.util.IdUtil;

import com.alibaba.fastjson.JSONObject;
import com.doctoruser.api.pojo.dto.doctor.QueryDoctorDTO;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.framework.utils.UUIDUtils;
import com.tormeria.health.management.server.common.enums.ImTypeEnum;
import com.tormeria.health.management.server.common.enums.UserTypeEnum;
import com.tormeria.health.management.server.entity.CommunityEntity;
import com.tormeria.health.management.server.entity.PatientDoctorTeam;
import com.tormeria.health.management.server.entity.SessionGroupUserEntity;
import com.tormeria.health.management.server.entity.SessionOrderEntity;
import com.tormeria.health.management.server.fegin.DoctorTeamClient;
import com.tormeria.health.management.server.im.ImGroupTemplate;
import com.tormeria.health.management.server.im.vo.HealthWelcomeVo;
import com.tormeria.health.management.server.im.vo.ImChatMsg;
import com.tormeria.health.management.server.im.vo.ImGroupUser;
import com.tormeria.health.management.server.im.vo.Message;
import com.tormeria.health.management.server.listener.event.TeamChangeEvent;
import com.tormeria.health.management.server.mapper.CommunityMapper;
import com.tormeria.health.management.server.mapper.SessionGroupUserMapper;
import com.tormeria.health.management.server.mapper.SessionOrderMapper;
import com.tormeria.health.management.server.service.PatientDoctorTeamService;
import com.tormeria.health.management.server.service.PatientGroupImService;
import com.tormeria.health.management.server.vo.BindCommunityVO;
import com.tormeria.health.management.server.vo.BindDoctorTeamVO;
import com.tormeria.health.management.server.vo.DocRelationGroupRespVo;
import com.tormeria.health.management.server.vo.DoctorDetailsInfoDto;
import com.tormeria.health.management.server.vo.DoctorTeamInfoDetailVO;
import com.tormeria.health.management.server.vo.EnterGroupVO;
import com.tormeria.health.management.server.vo.JKGLServiceBo;
import com.tormeria.health.management.server.vo.SaveDoctorRelationReqVo;
import com.tormeria.health.management.server.vo.UcUserCardBind;
import com.google.common.eventbus.Subscribe;
import com.hxgy.im.pojo.vo.AccountVO;
import com.hxgy.im.pojo.vo.IMCreateGroupRspVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * The subscriber method here reaches the event bus only through the registration done in
 * afterPropertiesSet.
 */
@Component
public class ImEventListener implements InitializingBean {
    private final static Logger log = LoggerFactory.getLogger(ImEventListener.class);


    @Autowired
    private EventManager eventManager;

    @Autowired
    private SessionOrderMapper sessionOrderMapper;

    @Autowired
    private SessionGroupUserMapper sessionGroupUserMapper;

    @Autowired
    private ImGroupTemplate imGroupTemplate;


    @Autowired
    private CommunityMapper communityMapper;

    /**
     * Label given to the patient member in both kinds of group.
     */
    private final static String PATIENT_LABEL_NAME = "患者";


    @Resource
    private PatientDoctorTeamService patientDoctorTeamService;

    @Autowired
    private PatientGroupImService patientGroupImService;

    @Resource
    private DoctorTeamClient doctorTeamClient;

    @Lazy
    @Autowired
    private ImEventListener self;

    /**
     * Called by the Guava event bus when a BindCommunityVO is posted. It returns silently, with
     * nothing written, when the patient has no card binding, the community has no admin, or group
     * creation returns null. Any exception rolls back the inserts.
     */
    @Subscribe
    @Transactional(rollbackFor = Exception.class)
    public void createImGroup(BindCommunityVO reqVO) {
        log.info("======================>>>创建群聊开始,入参:{}", reqVO);
        //查询患者是否绑定就诊卡
        UcUserCardBind patientInfo = sessionGroupUserMapper.selectUserId(reqVO.getPatientId());
        // The card binding supplies the patient's IM user id and name, so without it no group can
        // be built.
        if (Objects.isNull(patientInfo)) {
            log.info("=================>>>创建群聊失败,患者{}未绑定就诊卡", reqVO.getPatientId());
            return;
        }
        //查询社区管理员
        List<ImGroupUser> communityUserList = communityMapper.listCommunityUser(reqVO.getCommunityId());
        //如果为空，表示没有绑定社区管理员，不创建群聊
        if (CollectionUtils.isEmpty(communityUserList)) {
            log.info("=================>>>创建群聊失败,社区{}未绑定社区管理员", reqVO.getCommunityId());
            return;
        }
        //查询社区
        CommunityEntity community = communityMapper.selectByPrimaryKey(reqVO.getCommunityId());
        String communityName = community.getName();
        //拼装患者
        ImGroupUser patientUser = new ImGroupUser().setUserId(patientInfo.getUserId())
                .setPatientId(reqVO.getPatientId())
                .setUserName(patientInfo.getPatientName())
                .setUserType(UserTypeEnum.PATIENT_TYPE.getUserType())
                .setLabelName(PATIENT_LABEL_NAME)
                .setAppCode("EHOS_PATIENT");
        // The patient's SDK account is set before createGroup, so the member passed to the IM call
        // already carries it.
        String patientSdkAccount = imGroupTemplate.getSdkAccount(patientUser);
        patientUser.setSdkAccount(patientSdkAccount);
        //把患者添加到人员列表中
        communityUserList.add(patientUser);
        // Team id and app code come from the community row, not from the request.
        TeamChangeEvent teamChangeEvent = patientGroupImService.getDocTeamList(community.getTeamId().longValue(), community.getAppCode());
        List<ImGroupUser> doctorUserList = teamChangeEvent.getUserList();
        //合并社区人员和团队人员
        communityUserList.addAll(doctorUserList);

        //给群聊创建唯一标识
        String orderId = UUIDUtils.getUUID();

        //调用IM接口 创建群聊
        IMCreateGroupRspVO groupInfo = imGroupTemplate.createGroup(orderId, patientUser.getUserId(), communityUserList);
        // A null result means the IM call failed. Returning here, before any insert, leaves the
        // database untouched.
        if (Objects.isNull(groupInfo)) {
            //群创建失败
            log.info("=================>>>创建群聊失败,调用RPC接口异常<<<============");
            return;
        }
        log.info("=====================>>>>创建群聊成功，开始添加群聊成员<<<<===============");
        //创建群聊成功，添加群聊记录表
        SessionOrderEntity orderEntity = new SessionOrderEntity().setOrderId(orderId).setGroupId(groupInfo.getGroupId())
                .setRoomNum(String.valueOf(groupInfo.getRoomNum()))
                .setType(ImTypeEnum.GROUP_TYPE.getValue())
                .setCommunityName(communityName)
                .setDoctorTeamName(teamChangeEvent.getTeamName())
                .setTeamId(community.getTeamId())
                .setAppCode(community.getAppCode());
        // Stores the IM group id and the room number as text, with the group type value, so the
        // chat can be found again by order id.
        sessionOrderMapper.insertSelective(orderEntity);
        //保存群聊成员
        communityUserList.forEach(user -> {
            //获取sdkAccount
            String sdkAccount = imGroupTemplate.getSdkAccount(user);
            // The SDK account is resolved again for every member, including the patient, who
            // already had one.
            user.setSdkAccount(sdkAccount);
            SessionGroupUserEntity userEntity = new SessionGroupUserEntity();
            BeanUtils.copyProperties(user, userEntity);
            // ImGroupUser holds user ids as strings; a non-numeric id throws
            // NumberFormatException, which rolls back the rows inserted so far.
            userEntity.setUserId(Long.parseLong(user.getUserId()));
            // The user type is narrowed to a byte for the entity.
            userEntity.setUserType(user.getUserType().byteValue());
            userEntity.setOrderId(orderId);
            sessionGroupUserMapper.insertSelective(userEntity);
        });
        log.info("===================>>>>添加会话成员成功，创建群聊结束<<<<=================");

        //  自动关注医生
        patientGroupImService.focusDoctor(reqVO.getPatientId(), community.getAppCode(), doctorUserList);
        log.info("====================>>>>自动关注医生成功<<<<=====================");
    }

    /**
     * 创建医生个人群聊
     *
     * @param reqVO 入参
     * @return 会话id，失败时返回null
     */
    @Transactional(rollbackFor = Exception.class)
    public String createDoctorImGroup(BindDoctorTeamVO reqVO) {
        // Not an event subscriber; callers invoke it directly and get back the order id, or null
        // when there is no card binding, no permitted doctor, or group creation fails.
        // @Transactional takes effect only when the call goes through the Spring proxy.
        log.info("======================>>>创建医生群聊开始,入参:{}", reqVO);
        //查询患者是否绑定就诊卡
        UcUserCardBind patientInfo = sessionGroupUserMapper.selectUserId(reqVO.getPatientId());
        if (Objects.isNull(patientInfo)) {
            log.info("=================>>>创建医生群聊失败,患者{}未绑定就诊卡", reqVO.getPatientId());
            return null;
        }

        // Unlike the community group, the member list starts with only the patient; no community
        // admins are added.
        ArrayList<ImGroupUser> imGroupUsers = new ArrayList<>();
        //拼装患者
        ImGroupUser patientUser = new ImGroupUser().setUserId(patientInfo.getUserId())
                .setPatientId(reqVO.getPatientId())
                .setUserName(patientInfo.getPatientName())
                .setUserType(UserTypeEnum.PATIENT_TYPE.getUserType())
                .setLabelName(PATIENT_LABEL_NAME)
                .setAppCode("EHOS_PATIENT");
        String patientSdkAccount = imGroupTemplate.getSdkAccount(patientUser);
        patientUser.setSdkAccount(patientSdkAccount);
        //把患者添加到人员列表中
        imGroupUsers.add(patientUser);
        TeamChangeEvent teamChangeEvent = patientGroupImService.getDocTeamList(reqVO.getTeamId().longValue(), reqVO.getAppCode());
        List<ImGroupUser> doctorUserList = teamChangeEvent.getUserList();
        // Keeps members whose user type equals 0. Integer.equals(0) returns false for a null type,
        // so such members are dropped rather than causing an error.
        List<ImGroupUser> doctorList = doctorUserList.stream().filter(imGroupUser -> imGroupUser.getUserType().equals(0)).collect(Collectors.toList());

        //校验医生个人群聊权限
        Integer organId = reqVO.getOrganId();
        // The check removes entries from the list it is given and returns that same list.
        doctorList = checkDoctorChatPermission(doctorList, organId);

        log.info("校验医生个人群聊权限返回的医生组doctorUserList={}", JSONObject.toJSONString(doctorUserList));
        // With no permitted doctor no group is created, and null is returned before any IM call or
        // insert.
        if (CollectionUtils.isEmpty(doctorList)) {
            return null;
        }


        //把医生添加到人员列表中
        imGroupUsers.addAll(doctorList);

        //给群聊创建唯一标识
        String orderId = UUIDUtils.getUUID();

        //调用IM接口 创建群聊
        IMCreateGroupRspVO groupInfo = imGroupTemplate.createGroup(orderId, patientUser.getUserId(), imGroupUsers);
        if (Objects.isNull(groupInfo)) {
            //群创建失败
            log.info("=================>>>创建群聊失败,调用RPC接口异常<<<============");
            return null;
        }
        log.info("=====================>>>>创建群聊成功，开始添加群聊成员<<<<===============");
        //创建群聊成功，添加群聊记录表
        SessionOrderEntity orderEntity = new SessionOrderEntity().setOrderId(orderId).setGroupId(groupInfo.getGroupId())
                .setRoomNum(String.valueOf(groupInfo.getRoomNum()))
                .setType(ImTypeEnum.GROUP_TYPE.getValue())
                .setCommunityName("")
                .setDoctorTeamName(teamChangeEvent.getTeamName())
                .setTeamId(reqVO.getTeamId())
                .setAppCode(reqVO.getAppCode())
                .setTeamFlag(1);
        // This row uses an empty community name, team flag 1, and the team id and app code from
        // the request.
        sessionOrderMapper.insertSelective(orderEntity);
        //保存群聊成员
        imGroupUsers.forEach(user -> {
            //获取sdkAccount
            String sdkAccount = imGroupTemplate.getSdkAccount(user);
            user.setSdkAccount(sdkAccount);
            SessionGroupUserEntity userEntity = new SessionGroupUserEntity();
            BeanUtils.copyProperties(user, userEntity);
            userEntity.setUserId(Long.parseLong(user.getUserId()));
            userEntity.setUserType(user.getUserType().byteValue());
            userEntity.setOrderId(orderId);
            sessionGroupUserMapper.insertSelective(userEntity);
        });
        log.info("===================>>>>添加会话成员成功，创建群聊结束<<<<=================");

        // 保存医生患者团队信息
        savePatientDoctorTeam(reqVO, patientInfo, teamChangeEvent, orderId);


        // Runs after the rows are inserted. If the team-detail lookup inside fails, its
        // RuntimeException rolls back this transaction's rows.
        sendWelcomeMsgByDoctor(reqVO, doctorList, orderId);

        // 患者加入慢病管理组
        addPatientToDoctorGroup(reqVO, doctorList);
        // Reaching here means every step above returned normally. Individual chronic-group
        // failures are only logged and do not stop the flow.
        log.info("====================>>>>患者加入医生慢病组成功<<<<=====================");
        return orderId;
    }

    /**
     * 给患者推送欢迎词
     *
     * @param reqVO      请求参数
     * @param doctorList 群组医生信息
     * @param orderId    会话ID
     */
    public void sendWelcomeMsgByDoctor(BindDoctorTeamVO reqVO, List<ImGroupUser> doctorList, String orderId) {
        // The team detail supplies the leader name used in the welcome text.
        BaseResponse<DoctorTeamInfoDetailVO> detailVOBaseResponse = doctorTeamClient.newDetail(reqVO.getTeamId().longValue(), reqVO.getAppCode());
        // A failed lookup throws, which aborts the caller, createDoctorImGroup, and rolls back its
        // transaction.
        if (!detailVOBaseResponse.isSuccess()) {
            throw new RuntimeException("查询接口基础接口doctor_team/newdetail失败");
        }

        // 组装消息体
        String leaderName = detailVOBaseResponse.getData().getLeaderName();
        String msg = "您好，欢迎您关注并加入" + leaderName + "医生慢病管理团队。您可在群内进行健康慢病咨询，专业慢病管理师团队将为您解答!";

        // The first doctor left after the permission filter sends the message. createDoctorImGroup
        // returns early on an empty list, so this get(0) has an element when called from there.
        ImGroupUser doctorUser = doctorList.get(0);
        log.info("医生列表第一人信息{}",JSONObject.toJSONString(doctorUser));

        AccountVO fromAccount = new AccountVO();
        fromAccount.setAppCode(reqVO.getAppCode());
        // The welcome message is sent as that doctor's account in the request's app code.
        fromAccount.setUserId(doctorUser.getUserId());

        HealthWelcomeVo healthWelcomeVo = new HealthWelcomeVo();
        healthWelcomeVo.setMsg(msg);
        // 医生信息
        healthWelcomeVo.setDoctorId(doctorUser.getDoctorId());
        healthWelcomeVo.setUserName(doctorUser.getUserName());
        // The portrait is the one filled in by checkDoctorChatPermission when the doctor-detail
        // query succeeded.
        healthWelcomeVo.setPortrait(doctorUser.getPortrait());
        healthWelcomeVo.setProfessional(doctorUser.getProfessional());
        healthWelcomeVo.setLabelName(doctorUser.getLabelName());

        // 发送消息
        pushDoctorGroupMsg(orderId, healthWelcomeVo, fromAccount);
    }

    /**
     * 校验医生个人群聊权限
     *
     * @param doctorUserList 群聊医生信息
     * @param organId        医院id
     * @return 返回有群聊权限的医生
     */
    public List<ImGroupUser> checkDoctorChatPermission(List<ImGroupUser> doctorUserList, Integer organId) {
        log.info("校验医生个人群聊权限入参:doctorUserList={},organId={}", JSONObject.toJSONString(doctorUserList), organId);
        // Per member: remove when doctorId is empty. Keep when the permission query fails or
        // returns no data. Otherwise remove only when enterGroup equals zero.
        doctorUserList.removeIf(imGroupUser -> {
            EnterGroupVO enterGroupVO = new EnterGroupVO();
            if (StringUtils.isEmpty(imGroupUser.getDoctorId())){
                log.info("医生doctorId为空,医生姓名={}",imGroupUser.getUserName());
                return true;
            }
            // A non-numeric doctorId throws NumberFormatException here, which aborts the whole
            // check.
            enterGroupVO.setDoctorId(Integer.valueOf(imGroupUser.getDoctorId()));
            // 查询医生群组权限
            enterGroupVO.setOrganId(organId);
            BaseResponse<JKGLServiceBo> enterGroupResponse = doctorTeamClient.getEnterGroup(enterGroupVO);
            log.info("医生群聊权限返回值{}", JSONObject.toJSONString(enterGroupResponse));
            if (!enterGroupResponse.isSuccess() || enterGroupResponse.getData() == null) {
                // 查询权限失败时保留该医生
                return false;
            }
            BigDecimal enterGroup = enterGroupResponse.getData().getEnterGroup();
            // BigDecimal.equals also compares scale. For example, enterGroup 0 is removed, 1 is
            // kept, and 0.00 is kept because its scale 2 differs from the scale 0 of valueOf(0).
            return enterGroup.equals(BigDecimal.valueOf(0));
        });

        //查询医生信息
        doctorUserList.forEach(imGroupUser -> {
            QueryDoctorDTO dto = new QueryDoctorDTO();
            dto.setDoctorId(Integer.valueOf(imGroupUser.getDoctorId()));
            BaseResponse<DoctorDetailsInfoDto> response = doctorTeamClient.queryDoctorDetailInfo(dto);
            log.info("查询医生详情入参{},返回:{}", JSONObject.toJSONString(dto), JSONObject.toJSONString(response));
            if (response.isSuccess() && response.getData() != null) {
                DoctorDetailsInfoDto detailsInfoVO = response.getData();
                imGroupUser.setPortrait(detailsInfoVO.getHeadPortrait());
            }

        });
        return doctorUserList;
    }

    /**
     * Copies same-named properties from the request, then sets the session order id, the patient's
     * user id from the card binding, and the team name. The save result is only logged; a false
     * result does not stop createDoctorImGroup.
     */
    private void savePatientDoctorTeam(BindDoctorTeamVO reqVO, UcUserCardBind patientInfo, TeamChangeEvent teamChangeEvent, String orderId) {
        log.info("=========保存患者医生团队信息======");
        PatientDoctorTeam patientDoctorTeam = new PatientDoctorTeam();
        BeanUtils.copyProperties(reqVO, patientDoctorTeam);
        patientDoctorTeam.setSessionOrderId(orderId);
        patientDoctorTeam.setUserId(patientInfo.getUserId());
        patientDoctorTeam.setTeamName(teamChangeEvent.getTeamName());
        boolean save = patientDoctorTeamService.save(patientDoctorTeam);
        log.info("患者团队医生保存结果{}", save);
    }

    /**
     * 添加患者到医生的慢病管理组
     *
     * @param reqVO          请求参数
     * @param doctorUserList 群组医生信息
     */
    public void addPatientToDoctorGroup(BindDoctorTeamVO reqVO, List<ImGroupUser> doctorUserList) {
        log.info("=====进入==将患者加入到医生的慢病组====");
        // A return inside the lambda skips only this member; the loop continues with the next
        // doctor.
        doctorUserList.forEach(imGroupUser -> {
            if (StringUtils.isEmpty(imGroupUser.getDoctorId())) {
                return;
            }
            // The doctor's chronic-disease group is looked up by the numeric doctor id and the
            // request's app code.
            BaseResponse<DocRelationGroupRespVo> chronicGroupResponse = doctorTeamClient.getChronicGroup(Long.valueOf(imGroupUser.getDoctorId()), reqVO.getAppCode());
            log.info("查询医生慢病管理分组返回值：{}", JSONObject.toJSONString(chronicGroupResponse));
            // The relation is saved only when a group is found. The save response is logged but
            // not checked, so a failed save does not throw.
            if (chronicGroupResponse.isSuccess() && (chronicGroupResponse.getData() != null)) {

                Long doctorGroupId = chronicGroupResponse.getData().getId();

                SaveDoctorRelationReqVo saveDoctorRelationReqVo = new SaveDoctorRelationReqVo();
                saveDoctorRelationReqVo.setDoctorId(imGroupUser.getDoctorId());

                saveDoctorRelationReqVo.setGroupId(String.valueOf(doctorGroupId));
                // The relation is saved with an empty label.
                saveDoctorRelationReqVo.setLabel("");
                saveDoctorRelationReqVo.setCardNo(reqVO.getCardNo());
                saveDoctorRelationReqVo.setPatientName(reqVO.getPatientName());
                saveDoctorRelationReqVo.setPatientId(reqVO.getPatientId());
                saveDoctorRelationReqVo.setAppCode(reqVO.getAppCode());
                saveDoctorRelationReqVo.setPhone(reqVO.getPatientPhone());
                // Patient fields, including the user id, come from the request, not from the card
                // binding used elsewhere.
                saveDoctorRelationReqVo.setUserId(reqVO.getUserId());
                BaseResponse baseResponse = doctorTeamClient.savePatientDoctorRelation(saveDoctorRelationReqVo);
                log.info("医生添加患者入参：{}, 返回值：{}", JSONObject.toJSONString(saveDoctorRelationReqVo), JSONObject.toJSONString(baseResponse));
            } else {
                log.error("查询医生慢病管理分组失败，医生id={},appCode={},返回值={}", imGroupUser.getDoctorId(), reqVO.getAppCode(), JSONObject.toJSONString(chronicGroupResponse));
            }
        });
        log.info("患者加入医生慢病组成功，teamId={}", reqVO.getTeamId());
    }

    /**
     * Package-private. Wraps the welcome payload in one Message whose admission id is the session
     * id. That Message goes inside a system ImChatMsg for the same session, which is then pushed
     * as the given account.
     */
    void pushDoctorGroupMsg(String sessionId, HealthWelcomeVo  healthWelcomeVo , AccountVO fromAccount) {
        log.info("进入==医生发送欢迎语==入参sessionId={}，healthWelcomeVo={},fromAccount={}", sessionId, JSONObject.toJSONString(healthWelcomeVo), JSONObject.toJSONString(fromAccount));
        List<Message> messages = new ArrayList<>();
        // 组装Message
        Message message = new Message.MsgBuilder<>()
                .messageType(2)
                .businessCode("health_welcome")
                .admissionId(sessionId)
                .data(healthWelcomeVo)
                .applicationCode("jkgl_group")
                .msgRandom(IdUtil.simpleUUID())
                .build();

        messages.add(message);
        // 批量推送群消息
        ImChatMsg<Message> imChatMsg = new ImChatMsg<>();
        imChatMsg.setSessionId(sessionId);
        imChatMsg.setMsgType("system");
        imChatMsg.setType(2);
        imChatMsg.setModelList(messages);
        BaseResponse baseResponse = imGroupTemplate.pushGroupMsg(imChatMsg, fromAccount);
        // Failure is only logged and never thrown, so a failed welcome push leaves
        // createDoctorImGroup's transaction intact.
        if (baseResponse.isSuccess()) {
            log.info("医生发送欢迎语成功");
        } else {
            log.info("医生发送欢迎语失败，失败信息{}", baseResponse.getMsg());
        }
    }


    @Override
    public void afterPropertiesSet() throws Exception {
        // Registers the proxy rather than this, so @Subscribe calls run with transaction handling.
        // This runs after all fields are injected.
        eventManager.register(self);
    }
}
