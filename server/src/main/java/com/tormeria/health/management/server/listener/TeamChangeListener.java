/*
 * Brings the doctor members of a chat session, keyed by order id, into line with the order's
 * current doctor team when a TeamChangeEvent arrives. The team's current members come from
 * PatientGroupImService. When teamFlag is 1, the patient is first added to the doctor group and
 * the member list is reduced to the doctors allowed to chat. The listener then compares doctor ids
 * with the doctors already in the session. New doctors are added to the IM group and the database
 * and are followed by the patient, removed doctors are deleted, and remaining doctors plus the
 * session's team name are updated. Registration goes through the lazily injected self reference so
 * that bus calls pass through the transactional proxy.
 */
package com.tormeria.health.management.server.listener;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.tormeria.health.management.server.common.enums.UserTypeEnum;
import com.tormeria.health.management.server.entity.PatientDoctorTeam;
import com.tormeria.health.management.server.entity.SessionGroupUserEntity;
import com.tormeria.health.management.server.fegin.DoctorTeamClient;
import com.tormeria.health.management.server.im.ImGroupTemplate;
import com.tormeria.health.management.server.im.vo.ImGroupUser;
import com.tormeria.health.management.server.listener.event.TeamChangeEvent;
import com.tormeria.health.management.server.mapper.SessionGroupUserMapper;
import com.tormeria.health.management.server.mapper.SessionOrderMapper;
import com.tormeria.health.management.server.service.PatientDoctorTeamService;
import com.tormeria.health.management.server.service.PatientGroupImService;
import com.tormeria.health.management.server.vo.BindDoctorTeamVO;
import com.google.common.eventbus.Subscribe;
import com.hxgy.im.pojo.vo.IMChangeMemVO;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

/**
 * 使用消息总线实现监听eventManager， 监听器从EventBus中提取监听事件信息，执行后续操作
 */
@Component
public class TeamChangeListener implements InitializingBean {
    private static final Logger log = LoggerFactory.getLogger(TeamChangeListener.class);
    @Autowired
    private EventManager eventManager;
    @Autowired
    private PatientGroupImService patientGroupImService;
    @Autowired
    private ImGroupTemplate imGroupTemplate;

    @Autowired
    private SessionGroupUserMapper sessionGroupUserMapper;

    @Autowired
    private SessionOrderMapper sessionOrderMapper;

    @Resource
    private DoctorTeamClient doctorTeamClient;

    @Resource
    private ImEventListener imEventListener;

    @Resource
    private PatientDoctorTeamService patientDoctorTeamService;

    @Lazy
    @Autowired
    private TeamChangeListener self;

    /**
     * ADD and DEL are sent to the IM service as the action type. They also choose whether
     * processDoctorList inserts or deletes rows.
     */
    private static final String ADD_TYPE = "ADD";

    private static final String DEL_TYPE = "DEL";

    /**
     * 团队修改
     *
     * @param event
     */
    @Subscribe
    @Transactional(rollbackFor = Exception.class)
    public void teamChange(TeamChangeEvent event) {
        Integer teamId = event.getOrder().getTeamId();
        // The returned event carries the current team members and also the team name that is
        // written to the session at the end of the method.
        TeamChangeEvent teamChangeEvent = patientGroupImService.getDocTeamList(teamId.longValue(), event.getOrder().getAppCode());
        List<ImGroupUser> currentUserList = teamChangeEvent.getUserList();

        // A null teamFlag throws here. Any value other than 1 skips the group-binding and
        // permission-filtering step.
        if (event.getTeamFlag().equals(1)) {
            String orderId = event.getOrder().getOrderId();
            BindDoctorTeamVO bindDoctorTeamVO = new BindDoctorTeamVO();
            // The patient's doctor team is looked up by session order id. If no row is found, the
            // RuntimeException rolls back the transaction and stops the rest of the sync.
            PatientDoctorTeam doctorTeamServiceOne = patientDoctorTeamService.getOne(new LambdaQueryWrapper<PatientDoctorTeam>()
                    .eq(PatientDoctorTeam::getSessionOrderId, orderId));
            if(ObjectUtils.isEmpty(doctorTeamServiceOne)){
                log.info("teamChange方法==患者医生团队不存在，teamId={}",teamId);
                throw new RuntimeException("患者医生团队不存在");
            }
            BeanUtils.copyProperties(doctorTeamServiceOne,bindDoctorTeamVO);

            imEventListener.addPatientToDoctorGroup(bindDoctorTeamVO,currentUserList);

            // From here on, the comparison uses only the doctors who pass the chat-permission
            // check for the team's organ.
            List<ImGroupUser> imGroupUsers = imEventListener.checkDoctorChatPermission(
                    currentUserList, doctorTeamServiceOne.getOrganId());
            currentUserList = imGroupUsers;
        }

        log.info("获取当前团队:{},医生信息{}", event.getOrder().getTeamId(), currentUserList);
        // An empty current list returns here. No members are added, removed or renamed, even if
        // the session still contains doctors.
        if (CollectionUtils.isEmpty(currentUserList)) {
            return;
        }
        // 当前团队的所有医生
        List<String> currentDoctorList = currentUserList.stream().map(ImGroupUser::getDoctorId).collect(Collectors.toList());

        // 当前会话的所有医生
        List<ImGroupUser> oldUserList = event.getUserList().stream()
                .filter(x -> x.getUserType().equals(UserTypeEnum.DOCTOR_TYPE.getUserType()))
                .collect(Collectors.toList());
        log.info("获取当前会话:{},医生信息{}", event.getOrder().getOrderId(), oldUserList);
        List<String> oldDoctorList = oldUserList.stream().map(ImGroupUser::getDoctorId).collect(Collectors.toList());

        /** 新增医生处理 **/
        List<ImGroupUser> addUserList = currentUserList.stream().filter(x -> !oldDoctorList.contains(x.getDoctorId())).collect(Collectors.toList());
        String sessionId = event.getOrder().getOrderId();
        this.processDoctorList(sessionId, ADD_TYPE, addUserList);
        // The patient id is taken from the first patient-type member of the session, or is empty
        // if the session has none.
        String patientId = event.getUserList().stream().filter(x -> x.getUserType().equals(UserTypeEnum.PATIENT_TYPE.getUserType()))
                .map(ImGroupUser::getPatientId).findFirst().orElse("");
        //自动关注群成员
        patientGroupImService.focusDoctor(patientId, event.getOrder().getAppCode(), addUserList);
        log.info("需要新增的医生信息{}", addUserList);

        /** 删除医生处理 **/
        List<ImGroupUser> deleteUserList = oldUserList.stream().filter(x -> !currentDoctorList.contains(x.getDoctorId())).collect(Collectors.toList());
        this.processDoctorList(sessionId, DEL_TYPE, deleteUserList);
        log.info("需要删除的医生信息{}", deleteUserList);


        /** 更新医生处理 **/
        List<ImGroupUser> updateUserList = currentUserList.stream().filter(x -> oldDoctorList.contains(x.getDoctorId())).collect(Collectors.toList());
        // This call runs even when updateUserList is empty, so the session's team name is always
        // rewritten.
        this.updateDoctorInfo(sessionId, teamChangeEvent.getTeamName(), updateUserList);
        log.info("需要更新的医生信息{}", updateUserList);
    }

    /**
     * 更新群名称
     *
     * @param sessionId
     * @param teamName
     * @param updateUserList
     */
    private void updateDoctorInfo(String sessionId, String teamName, List<ImGroupUser> updateUserList) {
        // The team name is written once per event, before the per-doctor updates.
        sessionOrderMapper.updateTeamName(sessionId, teamName);
        for (ImGroupUser groupUser : updateUserList) {
            SessionGroupUserEntity userEntity = new SessionGroupUserEntity();
            userEntity.setOrderId(sessionId);
            // A non-numeric user id throws NumberFormatException, which rolls back the database
            // work done so far in the transaction.
            userEntity.setUserId(Long.parseLong(groupUser.getUserId()));
            userEntity.setDoctorId(groupUser.getDoctorId());
            userEntity.setUserType(UserTypeEnum.DOCTOR_TYPE.getUserType().byteValue());
            userEntity.setLabelName(groupUser.getLabelName());
            userEntity.setProfessional(groupUser.getProfessional());
            sessionGroupUserMapper.updateDoctor(userEntity);

        }
    }

    /**
     * 群成员变更
     *
     * @param sessionId
     * @param actionType
     * @param addUserList
     */
    private void processDoctorList(String sessionId, String actionType, List<ImGroupUser> addUserList) {
        // An empty list makes no IM call at all.
        if (CollectionUtils.isEmpty(addUserList)) {
            return;
        }
        List<IMChangeMemVO> changeMemList = new ArrayList<>(addUserList.size());
        // Each doctor's database row is inserted or deleted inside the loop, before the single
        // batched IM change at the end. If that IM call throws, the transaction rolls back these
        // rows.
        for (ImGroupUser groupUser : addUserList) {
            IMChangeMemVO imChangeMemVO = new IMChangeMemVO();
            imChangeMemVO.setAppCode("EHOS_DOCTOR");
            imChangeMemVO.setUserId(groupUser.getUserId());
            imChangeMemVO.setActionType(actionType);
            imChangeMemVO.setPermission("1");
            changeMemList.add(imChangeMemVO);
            if (ADD_TYPE.equals(actionType)) {
                this.insertGroupUser(groupUser, sessionId);
            } else if (DEL_TYPE.equals(actionType)) {
                this.deleteDoctor(groupUser, sessionId);
            }
        }
        imGroupTemplate.changeMembers(sessionId, changeMemList);

    }

    /**
     * 新增医生
     *
     * @param groupUser
     * @param sessionId
     */
    private void insertGroupUser(ImGroupUser groupUser, String sessionId) {
        SessionGroupUserEntity userEntity = new SessionGroupUserEntity();
        // The SDK account is fetched through the IM template, one call per added doctor.
        String sdkAccount = imGroupTemplate.getDoctorSdkAccount(groupUser.getUserId());
        userEntity.setSdkAccount(sdkAccount);
        userEntity.setUserId(Long.parseLong(groupUser.getUserId()));
        userEntity.setDoctorId(groupUser.getDoctorId());
        userEntity.setUserType(UserTypeEnum.DOCTOR_TYPE.getUserType().byteValue());
        userEntity.setAppCode("EHOS_DOCTOR");
        userEntity.setOrderId(sessionId);
        userEntity.setLabelName(groupUser.getLabelName());
        userEntity.setProfessional(groupUser.getProfessional());
        userEntity.setUserName(groupUser.getUserName());
        sessionGroupUserMapper.insertSelective(userEntity);
    }

    /**
     * 删除医生
     *
     * @param groupUser
     * @param sessionId
     */
    private void deleteDoctor(ImGroupUser groupUser, String sessionId) {
        SessionGroupUserEntity userEntity = new SessionGroupUserEntity();
        userEntity.setOrderId(sessionId);
        userEntity.setUserId(Long.parseLong(groupUser.getUserId()));
        userEntity.setDoctorId(groupUser.getDoctorId());
        userEntity.setUserType(UserTypeEnum.DOCTOR_TYPE.getUserType().byteValue());
        sessionGroupUserMapper.deleteDoctor(userEntity);
    }

    @Override
    public void afterPropertiesSet() throws Exception {
        // The self proxy is registered with the bus instead of this, so that teamChange runs
        // inside the transaction.
        eventManager.register(self);
    }
}
