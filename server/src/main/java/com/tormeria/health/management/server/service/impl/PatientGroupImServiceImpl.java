/*
 * Links patients to communities and doctor teams and serves their IM group chats. Doctor team
 * details and service rights come from the team client, and doctor user ids from the doctor info
 * client. Group members and session records come from two mappers and are built into ImGroupInfoVO
 * pages, filtered and paged in memory. Listing a user's groups also posts a TeamChangeEvent for
 * each group session. replaceDoctor first stores the team on the session, then inserts a member
 * row for each doctor, then asks the IM template to add those doctors to the chat.
 */
package com.tormeria.health.management.server.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.health.management.server.common.enums.ImTypeEnum;
import com.tormeria.health.management.server.common.enums.PortraitEnum;
import com.tormeria.health.management.server.common.enums.UserTypeEnum;
import com.tormeria.health.management.server.dto.DoctorInfoDTO;
import com.tormeria.health.management.server.dto.DoctorTeamServiceDTO;
import com.tormeria.health.management.server.entity.PatientDoctorTeam;
import com.tormeria.health.management.server.entity.SessionGroupUserEntity;
import com.tormeria.health.management.server.entity.SessionOrderEntity;
import com.tormeria.health.management.server.fegin.DoctorInfofeignClient;
import com.tormeria.health.management.server.fegin.DoctorTeamClient;
import com.tormeria.health.management.server.im.ImGroupTemplate;
import com.tormeria.health.management.server.im.vo.ImGroupInfoVO;
import com.tormeria.health.management.server.im.vo.ImGroupUser;
import com.tormeria.health.management.server.listener.EventManager;
import com.tormeria.health.management.server.listener.ImEventListener;
import com.tormeria.health.management.server.listener.event.TeamChangeEvent;
import com.tormeria.health.management.server.mapper.SessionGroupUserMapper;
import com.tormeria.health.management.server.mapper.SessionOrderMapper;
import com.tormeria.health.management.server.service.CommunityService;
import com.tormeria.health.management.server.service.PatientDoctorTeamService;
import com.tormeria.health.management.server.service.PatientGroupImService;
import com.tormeria.health.management.server.vo.BindCommunityVO;
import com.tormeria.health.management.server.vo.BindDoctorTeamVO;
import com.tormeria.health.management.server.vo.DoctorDetailVO;
import com.tormeria.health.management.server.vo.DoctorTeamInfoDetailVO;
import com.tormeria.health.management.server.vo.DoctorTeamServiceVO;
import com.tormeria.health.management.server.vo.DoctorTeamVO;
import com.tormeria.health.management.server.vo.FocusDoctorVO;
import com.tormeria.health.management.server.vo.ImGroupReqVO;
import com.tormeria.health.management.server.vo.PatientScanVO;
import com.hxgy.im.pojo.vo.IMChangeMemVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

/**
 * @ClassName PatientGroupImServiceImpl
 * @Description 患者群聊
 */
@Service
public class PatientGroupImServiceImpl implements PatientGroupImService {

    private static final Logger log = LoggerFactory.getLogger(PatientGroupImServiceImpl.class);

    @Autowired
    private CommunityService communityService;

    @Autowired
    private SessionGroupUserMapper sessionGroupUserMapper;

    @Autowired
    private SessionOrderMapper sessionOrderMapper;

    @Autowired
    private ImGroupTemplate imGroupTemplate;

    @Autowired
    private DoctorInfofeignClient doctorInfofeignClient;

    @Autowired
    private DoctorTeamClient doctorTeamClient;

    /**
     * Receives a TeamChangeEvent for each group session found by getImGroupList and updateImGroup.
     */
    @Autowired
    private EventManager eventManager;

    @Resource
    private PatientDoctorTeamService patientDoctorTeamService;

    /**
     * Called directly to add patients to doctor groups, create groups and filter doctors by chat
     * permission.
     */
    @Resource
    private ImEventListener imEventListener;

    /**
     * Rollback covers any Exception, checked ones included.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResponse<String> patientScan(PatientScanVO reqVO) {
        BindCommunityVO bindReq = new BindCommunityVO(reqVO.getPatientId(), reqVO.getCommunityId());
        BaseResponse<String> baseResponse = communityService.bindCommunity(bindReq);
        // A failed bind goes back to the caller unchanged; a successful one becomes a plain
        // success, so any data the bind returned is dropped.
        if (!baseResponse.isSuccess()) {
            return baseResponse;
        }
        return BaseResponse.success();
    }


    @Override
    public BaseResponse<String> patientScanDcotor(BindDoctorTeamVO reqVO) {


        // The team id is narrowed to int and then widened to long. getDocTeamList returns an empty
        // user list for team id 0 or a failed team lookup, and both are reported here as a missing
        // team.
        TeamChangeEvent changeEvent = this.getDocTeamList((long) reqVO.getTeamId().intValue(), reqVO.getAppCode());
        List<ImGroupUser> doctorList = changeEvent.getUserList();
        if (CollectionUtils.isEmpty(doctorList)) {
            return BaseResponse.error("医生团队不存在");
        }
        // The patient is added to the doctor group before the duplicate check, so this also runs
        // on a repeat scan.
        imEventListener.addPatientToDoctorGroup(reqVO, doctorList);
        //查询-是否已存在 扫码关注的信息（防止关注会记录多条）
        PatientDoctorTeam doctorTeam = patientDoctorTeamService.getOne(new LambdaQueryWrapper<PatientDoctorTeam>().eq(PatientDoctorTeam::getUserId, reqVO.getUserId())
                .eq(PatientDoctorTeam::getPatientId, reqVO.getPatientId())
                .eq(PatientDoctorTeam::getTeamId, reqVO.getTeamId()));
        // A scan record already exists for this user, patient and team, so its stored session
        // order id is returned without checking the team's service or creating a new group.
        if(!ObjectUtils.isEmpty(doctorTeam)){
            return BaseResponse.success(doctorTeam.getSessionOrderId());
        }


        DoctorTeamServiceVO doctorTeamServiceVO = new DoctorTeamServiceVO();
        doctorTeamServiceVO.setTeamId(reqVO.getTeamId());
        doctorTeamServiceVO.setOrganCode(reqVO.getOrganCode());
        // Team services are looked up by team id plus organ code.
        BaseResponse<List<DoctorTeamServiceDTO>> teamServiceResponse = doctorTeamClient.getDoctorTeamService(doctorTeamServiceVO);
        if (!teamServiceResponse.isSuccess() || teamServiceResponse.getData() == null) {
            log.error("查询医生团队服务出错,错误信息{}", teamServiceResponse.getMsg());
            return BaseResponse.error(teamServiceResponse.getMsg());
        }
        // Only the service with code "jkgl" decides access, and the first match wins.
        DoctorTeamServiceDTO teamService = teamServiceResponse.getData().stream().filter(doctorTeamServiceDTO -> doctorTeamServiceDTO.getServCode().equals("jkgl"))
                .findFirst().orElse(null);
        // A missing "jkgl" service or an authStatus of 0 both mean the service is not open, and
        // the user gets the same message either way.
        if (teamService == null || teamService.getAuthStatus().equals(0)) {
            return BaseResponse.error("该医生团队暂未开通健康管理服务，您可以在小程序进行挂号、在线咨询等更多服务!");
        }
        // Returns the group session order id. Null means no group was created, and that is
        // reported as group chat not opened.
        String orderId = imEventListener.createDoctorImGroup(reqVO);
        log.info("返回的群聊sessionId={}",orderId);
        if(orderId==null){
            return BaseResponse.error("该医生团队暂未开通健康群聊，您可以在小程序进行挂号、在线咨询等更多服务！");
        }
        return BaseResponse.success(orderId);
    }

    @Override
    public BaseResponse<PageResult<ImGroupInfoVO>> getImGroupList(ImGroupReqVO reqVO) {
        // Built before the query, so an empty result still carries the requested page number and
        // size.
        PageResult pageResult = new PageResult(reqVO.getPageNo(), reqVO.getPageSize());

        // One row per membership of each group the user belongs to. Each row carries the session
        // order id that the next step groups by.
        List<ImGroupUser> groupUserList = sessionGroupUserMapper.selectByUserIdAndUserType(reqVO.getUserId(), reqVO.getUserType(), reqVO.getTeamFlag());
        log.info("查询当前用户参与的群聊成员:{}", JSONObject.toJSONString(groupUserList));
        if (CollectionUtils.isEmpty(groupUserList)) {
            return BaseResponse.success(pageResult);
        }
        // groupingBy collects into a HashMap, so the order of groups in the result follows hash
        // order, not query order.
        Map<String, List<ImGroupUser>> orderMap = groupUserList.stream().collect(Collectors.groupingBy(ImGroupUser::getOrderId));
        List<ImGroupInfoVO> groupList = new ArrayList<>(orderMap.size());
        orderMap.forEach((orderId, userList) -> {
            // Runs one session lookup per group. Sessions that are not GROUP_TYPE are dropped from
            // the list and get no event.
            SessionOrderEntity orderEntity = sessionOrderMapper.selectByOrderId(orderId);
            if (orderEntity.getType().equals(ImTypeEnum.GROUP_TYPE.getValue())) {
                String groupName = getGroupName(userList, orderEntity.getDoctorTeamName());
                ImGroupInfoVO groupInfo = new ImGroupInfoVO().setSessionId(orderId).setRoomNum(orderEntity.getRoomNum())
                        .setGroupId(orderEntity.getGroupId()).setCommunityName(orderEntity.getCommunityName()).setGroupName(groupName).setGroupUserList(userList);
                groupList.add(groupInfo);

                //发布事件，更新群聊成员
                TeamChangeEvent event = new TeamChangeEvent().setOrder(orderEntity).setUserList(userList).setTeamFlag(reqVO.getTeamFlag());
                // Posted for every group session here, before the team-permission filter below, so
                // sessions removed later still get an event.
                eventManager.post(event);
            }
        });
        // Number of groups skipped for the page. For example, pageNo 3 and pageSize 10 give (3 -
        // 1) * 10 = 20.
        long pageIndex = (long) (reqVO.getPageNo() - 1) * reqVO.getPageSize();
        // Same list object as groupList, so removeIf below changes the collected groups directly.
        List<ImGroupInfoVO> result = groupList;
        //APP更新医生头像
        if (reqVO.getTeamFlag().equals(0)) {
            result.stream().flatMap(x -> x.getGroupUserList().stream()).forEach(user -> {
                user.setPortrait(PortraitEnum.getOssUrl(user.getUserType()));
            });
        }
        log.info("群里列表校验权限前的result={}", JSONObject.toJSONString(result));
        //团队群里列表校验医生权限
        if (reqVO.getTeamFlag().equals(1)) {
            // With teamFlag 1, a session is removed when its team has no "jkgl" service or that
            // service has authStatus 0. A failed or empty service response keeps the session,
            // since the predicate then returns false.
            result.removeIf(imGroupInfoVO -> {
                // The team row is looked up by session id to get the team id and organ code for
                // the service query.
                PatientDoctorTeam doctorTeamServiceOne = patientDoctorTeamService.getOne(new LambdaQueryWrapper<PatientDoctorTeam>().eq(PatientDoctorTeam::getSessionOrderId, imGroupInfoVO.getSessionId()));
                //调用健管平台服务，查询医生团队服务权限
                DoctorTeamServiceVO doctorTeamServiceVO = new DoctorTeamServiceVO();
                doctorTeamServiceVO.setTeamId(doctorTeamServiceOne.getTeamId());
                doctorTeamServiceVO.setOrganCode(doctorTeamServiceOne.getOrganCode());
                BaseResponse<List<DoctorTeamServiceDTO>> doctorTeamService = doctorTeamClient.getDoctorTeamService(doctorTeamServiceVO);
                log.info("查询医生团队权限返回值{}", JSONObject.toJSONString(doctorTeamService));
                if (!doctorTeamService.isSuccess() || doctorTeamService.getData() == null) {
                    log.error("查询医生团队服务出错,错误信息{}", doctorTeamService.getMsg());
                    return false;
                }
                DoctorTeamServiceDTO teamService = doctorTeamService.getData().stream().filter(doctorTeamServiceDTO -> doctorTeamServiceDTO.getServCode().equals("jkgl"))
                        .findFirst().orElse(null);
                return teamService == null || teamService.getAuthStatus().equals(0);
            });
            log.info("有团队群里权限的result={}", JSONObject.toJSONString(result));
            //其他患者个人群里
            if (!CollectionUtils.isEmpty(result)) {

                //过滤出来患者
                result.forEach(imGroupInfoVO -> {
                    // The patient is the first member of user type 1 and gets the default patient
                    // portrait.
                    ImGroupUser patient = imGroupInfoVO.getGroupUserList().stream().filter(imGroupUser -> imGroupUser.getUserType().equals(1)).findFirst().orElse(null);
                    assert patient != null;
                    patient.setPortrait(PortraitEnum.getOssUrl(1));

                    //校验剩余医生权限
                    List<ImGroupUser> imGroupUsers = imGroupInfoVO.getGroupUserList().stream().filter(imGroupUser -> imGroupUser.getUserType().equals(0)).collect(Collectors.toList());
                    List<ImGroupUser> groupUsers = imEventListener.checkDoctorChatPermission(imGroupUsers, reqVO.getOrganId());
                    groupUsers.add(patient);
                    imGroupInfoVO.setGroupUserList(groupUsers);
                });
                log.info("校验医生个人群里权限后的result= {}", JSONObject.toJSONString(result));
            }

        }
        // Paging is done in memory over the filtered list. The total is the filtered size, not the
        // raw membership count.
        pageResult.setContent(result.stream().skip(pageIndex).limit(reqVO.getPageSize()).collect(Collectors.toList()));
        pageResult.setTotal(result.size());
        return BaseResponse.success(pageResult);
    }


    /**
     * Same grouping and event posting as getImGroupList, but it builds no view objects and leaves
     * teamFlag unset on each event.
     */
    private void updateImGroup(ImGroupReqVO reqVO) {
        log.info("===============>>>>更新群聊开始<<<<=====================");

        List<ImGroupUser> groupUserList = sessionGroupUserMapper.selectByUserIdAndUserType(reqVO.getUserId(), reqVO.getUserType(), reqVO.getTeamFlag());
        log.info("查询当前用户参与的群聊成员:{}", groupUserList);
        if (CollectionUtils.isEmpty(groupUserList)) {
            return;
        }
        Map<String, List<ImGroupUser>> orderMap = groupUserList.stream()
                .collect(Collectors.groupingBy(k -> k.getOrderId()));
        orderMap.forEach((orderId, userList) -> {
            SessionOrderEntity orderEntity = sessionOrderMapper.selectByOrderId(orderId);
            if (orderEntity.getType().equals(ImTypeEnum.GROUP_TYPE.getValue())) {
                //发布事件，更新群聊成员
                TeamChangeEvent event = new TeamChangeEvent().setOrder(orderEntity).setUserList(userList);
                eventManager.post(event);
            }
        });
        log.info("===============>>>>更新群聊结束<<<<=====================");

    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResponse<String> replaceDoctor(DoctorTeamVO reqVO) {
        SessionOrderEntity session = sessionOrderMapper.selectByOrderId(reqVO.getSessionId());
        // The session must exist and must not have a team name yet. A non-empty team name marks
        // the session as already bound.
        if (Objects.isNull(session)) {
            return BaseResponse.error("当前会话不存在");
        }
        if (!StringUtils.isEmpty(session.getDoctorTeamName())) {
            return BaseResponse.error("当前会话已有医生团队,请勿重复操作");
        }
        //查询团队下的医生明细
        List<DoctorDetailVO> doctorList = this.getDoctorDetail(reqVO, session);
        // The list is empty only when the team lookup fails, because on success the leader is
        // always added.
        if (CollectionUtils.isEmpty(doctorList)) {
            return BaseResponse.error("当前团队无医生信息，请重新选择");
        }
        // Distinct ids go to the user-id lookup, but doctorList itself is not deduplicated, and
        // each of its entries is inserted below.
        List<String> doctorIdList = doctorList.stream().map(DoctorDetailVO::getDoctorId).distinct().collect(Collectors.toList());
        Map<String, Long> doctorUserMap = getDoctorUserMap(doctorIdList);
        List<SessionGroupUserEntity> groupUserList = new ArrayList<>(doctorList.size());
        List<IMChangeMemVO> changeMemList = new ArrayList<>(doctorList.size());
        doctorList.forEach(doctor -> {
            SessionGroupUserEntity userEntity = new SessionGroupUserEntity();
            // Null when the doctor has no user mapping. The SDK account lookup is then skipped,
            // but the row and the IM member entry are still built.
            Long userId = doctorUserMap.get(doctor.getDoctorId());
            if (Objects.nonNull(userId)) {
                //查询医生sdkAccount
                String sdkAccount = imGroupTemplate.getDoctorSdkAccount(String.valueOf(userId));
                userEntity.setSdkAccount(sdkAccount);
            }
            userEntity.setUserId(userId);
            userEntity.setDoctorId(doctor.getDoctorId());
            userEntity.setUserType(UserTypeEnum.DOCTOR_TYPE.getUserType().byteValue());
            userEntity.setAppCode("EHOS_DOCTOR");
            userEntity.setOrderId(reqVO.getSessionId());
            userEntity.setLabelName(doctor.getLabelName());
            userEntity.setProfessional(doctor.getProfession());
            userEntity.setUserName(doctor.getDoctorName());
            // One group-user row is written per doctor before the IM call. An exception from
            // changeMembers rolls back these inserts and the session update.
            sessionGroupUserMapper.insertSelective(userEntity);

            IMChangeMemVO imChangeMemVO = new IMChangeMemVO();
            imChangeMemVO.setAppCode("EHOS_DOCTOR");
            imChangeMemVO.setUserId(String.valueOf(userId));
            // Each doctor is added as a member with permission "1" under the doctor app code.
            imChangeMemVO.setActionType("ADD");
            imChangeMemVO.setPermission("1");
            changeMemList.add(imChangeMemVO);
            groupUserList.add(userEntity);
        });
        //绑定医生团队,更新im群成员
        imGroupTemplate.changeMembers(reqVO.getSessionId(), changeMemList);
        return BaseResponse.success();
    }

    @Override
    public BaseResponse<ImGroupInfoVO> getSessionDetail(String sessionId) {
        List<ImGroupUser> groupUserList = sessionGroupUserMapper.selectDetailBySessionId(sessionId);
        // A team row that references this session marks it as a team chat, so doctors are filtered
        // by that row's organ. Otherwise every member gets the default portrait for their user
        // type.
        PatientDoctorTeam one = patientDoctorTeamService.getOne(new LambdaQueryWrapper<PatientDoctorTeam>().eq(PatientDoctorTeam::getSessionOrderId, sessionId));
        if(!ObjectUtils.isEmpty(one)){
            //过滤出来患者
            ImGroupUser patient = groupUserList.stream().filter(imGroupUser -> imGroupUser.getUserType().equals(1)).findFirst().orElse(null);
            List<ImGroupUser> imGroupUsers = groupUserList.stream().filter(imGroupUser -> imGroupUser.getUserType().equals(0)).collect(Collectors.toList());
            List<ImGroupUser> groupUsers = imEventListener.checkDoctorChatPermission(imGroupUsers, one.getOrganId());
            // The patient is appended after the permitted doctors, so it ends up last, as in
            // getImGroupList.
            groupUsers.add(patient);
            groupUserList = groupUsers;
        }else{
            //APP更新医生头像
            groupUserList.forEach(user -> {
                user.setPortrait(PortraitEnum.getOssUrl(user.getUserType()));
            });
        }

        log.info("查询当前会话:{}参与的群聊成员:{}", sessionId, JSONObject.toJSONString(groupUserList));
        SessionOrderEntity orderEntity = sessionOrderMapper.selectByOrderId(sessionId);
        // The name is built from the filtered member list and the session's team name.
        String groupName = getGroupName(groupUserList, orderEntity.getDoctorTeamName());
        ImGroupInfoVO groupInfo = new ImGroupInfoVO().setSessionId(sessionId).setRoomNum(orderEntity.getRoomNum())
                .setGroupId(orderEntity.getGroupId()).setCommunityName(orderEntity.getCommunityName()).setGroupName(groupName).setGroupUserList(groupUserList);
        return BaseResponse.success(groupInfo);
    }

    @Override
    public TeamChangeEvent getDocTeamList(Long teamId, String appCode) {

        // A null or zero team id returns an empty user list with no team name set, and no remote
        // call is made.
        if (Objects.isNull(teamId) || teamId.intValue() == 0) {
            log.info("获取医生团队详情入参异常=======================");
            return new TeamChangeEvent().setUserList(new ArrayList<>());
        }
        BaseResponse<DoctorTeamInfoDetailVO> baseResponse = doctorTeamClient.newDetail(teamId, appCode);
        log.info("获取医生团队详情，入参:{},出参:{}", teamId, JSONObject.toJSONString(baseResponse));

        List<ImGroupUser> doctorList = new ArrayList<>();
        // Stays empty when the team lookup fails, and the user list is then empty too.
        String teamName = "";
        if (baseResponse.isSuccess() && baseResponse.getData() != null) {
            DoctorTeamInfoDetailVO teamInfo = baseResponse.getData();
            teamName = teamInfo.getTeamName();
            //领衔专家
            ImGroupUser teamLeader = new ImGroupUser().setLabelName("领衔专家").setProfessional(teamInfo.getProfession())
                    .setUserType(UserTypeEnum.DOCTOR_TYPE.getUserType()).setDoctorId(String.valueOf(teamInfo.getLeaderId())).
                            setUserName(teamInfo.getLeaderName()).setAppCode("EHOS_DOCTOR").setPortrait(teamInfo.getHeadPortrait());
            doctorList.add(teamLeader);
            teamInfo.getDoctorTeamMemberVOList().forEach(doctor -> {
                ImGroupUser doctorInfo = new ImGroupUser().setDoctorId(String.valueOf(doctor.getDoctorId()))
                        .setAppCode("EHOS_DOCTOR").setUserType(UserTypeEnum.DOCTOR_TYPE.getUserType())
                        .setUserName(doctor.getDoctorName()).setLabelName(doctor.getLabelName()).setProfessional(doctor.getProfession())
                        .setPortrait(doctor.getHeadPortrait());
                doctorList.add(doctorInfo);
            });
            // Fills in each doctor's user id from the doctor info service.
            processDoctorInfo(doctorList);
        }
        TeamChangeEvent event = new TeamChangeEvent().setTeamName(teamName).setUserList(doctorList);
        return event;
    }

    @Override
    public void focusDoctor(String patientId, String appCode, List<ImGroupUser> doctorUserList) {
        log.info("===========>>>患者:{},关注医生:{} <<<===========", patientId, doctorUserList);
        List<DoctorInfoDTO> doctorInfos = new ArrayList<>(doctorUserList.size());
        // Each entry needs numeric doctor and user ids, since Long.parseLong throws on null or
        // non-numeric text.
        for (ImGroupUser groupUser : doctorUserList) {
            DoctorInfoDTO doctorInfo = new DoctorInfoDTO().setDoctorId(Long.parseLong(groupUser.getDoctorId()))
                    .setUserId(Long.parseLong(groupUser.getUserId()));
            doctorInfos.add(doctorInfo);
        }
        FocusDoctorVO focusDoctorVO = new FocusDoctorVO();
        focusDoctorVO.setAppCode(appCode);
        focusDoctorVO.setPatientId(patientId);
        focusDoctorVO.setDoctorIds(doctorInfos);
        // The whole list is sent in one call under the given app code and patient.
        doctorTeamClient.focusDoctor(focusDoctorVO);
    }

    private void processDoctorInfo(List<ImGroupUser> doctorList) {
        // Ids are deduplicated because a doctor may appear both as leader and as member.
        List<String> doctorIdList = doctorList.stream().map(ImGroupUser::getDoctorId).distinct().collect(Collectors.toList());
        //查询医生user_id
        BaseResponse<List<DoctorInfoDTO>> baseResponse = doctorInfofeignClient.getDoctorUserId(doctorIdList);
        log.info("查询医生userID,入参:{},出参:{}", doctorIdList, baseResponse);
        if (baseResponse.isSuccess() && baseResponse.getData() != null) {
            // Keys and values are both text so they match ImGroupUser's string ids.
            // Collectors.toMap rejects a response that repeats a doctor id.
            Map<String, String> doctorMap = baseResponse.getData().stream().collect(Collectors.toMap(x -> String.valueOf(x.getDoctorId()), x -> String.valueOf(x.getUserId())));
            doctorList.forEach(doctorUser -> {
                // A doctor missing from the response gets a null user id. If the call fails, user
                // ids are left as they were.
                doctorUser.setUserId(doctorMap.get(doctorUser.getDoctorId()));
            });
        }

    }


    /**
     * Besides building the list, this writes the team name and team id onto the session row, but
     * only when the remote lookup succeeds.
     */
    public List<DoctorDetailVO> getDoctorDetail(DoctorTeamVO reqVO, SessionOrderEntity session) {
        BaseResponse<DoctorTeamInfoDetailVO> baseResponse = doctorTeamClient.newDetail(reqVO.getTeamId(), reqVO.getAppCode());
        log.info("获取医生团队详情，入参:{},出参:{}", reqVO, baseResponse);
        List<DoctorDetailVO> doctorList = new ArrayList<>();
        if (baseResponse.isSuccess() && baseResponse.getData() != null) {
            DoctorTeamInfoDetailVO teamInfo = baseResponse.getData();
            session.setDoctorTeamName(baseResponse.getData().getTeamName());
            session.setTeamId(reqVO.getTeamId().intValue());
            sessionOrderMapper.updateByPrimaryKeySelective(session);
            //领衔专家
            DoctorDetailVO teamLeader = new DoctorDetailVO().setLabelName("领衔专家").setProfession(teamInfo.getProfession())
                    .setDoctorId(String.valueOf(teamInfo.getLeaderId()))
                    .setDoctorName(teamInfo.getLeaderName());
            doctorList.add(teamLeader);
            teamInfo.getDoctorTeamMemberVOList().forEach(doctor -> {
                DoctorDetailVO doctorInfo = new DoctorDetailVO().setDoctorId(String.valueOf(doctor.getDoctorId()))
                        .setDoctorName(doctor.getDoctorName())
                        .setLabelName(doctor.getLabelName()).setProfession(doctor.getProfession());
                doctorList.add(doctorInfo);
            });
        }
        return doctorList;
    }

    private Map<String, Long> getDoctorUserMap(List<String> doctorIdList) {
        //查询医生user_id
        BaseResponse<List<DoctorInfoDTO>> baseResponse = doctorInfofeignClient.getDoctorUserId(doctorIdList);
        log.info("查询医生userID,入参:{},出参:{}", doctorIdList, baseResponse);
        if (baseResponse.isSuccess() && baseResponse.getData() != null) {
            // Same lookup as processDoctorInfo, but user ids are kept as Long for the entity rows.
            return baseResponse.getData().stream().collect(Collectors.toMap(x -> String.valueOf(x.getDoctorId()), x -> x.getUserId()));
        }
        // An empty map on failure, so every doctor in replaceDoctor then gets a null user id.
        return new HashMap<>(16);
    }

    /**
     * Takes the first patient's name and adds "-" plus the team name when one is set. For example,
     * patient "P" with team "T" gives "P-T". No patient with team "T" gives "-T", and a patient
     * with no team gives just "P".
     */
    private String getGroupName(List<ImGroupUser> userList, String doctorTeamName) {
        String patientName = userList.stream().filter(x -> x.getUserType().equals(UserTypeEnum.PATIENT_TYPE.getUserType()))
                .map(ImGroupUser::getUserName).findFirst().orElse("");
        String groupName = patientName;
        if (!StringUtils.isEmpty(doctorTeamName)) {
            groupName += "-" + doctorTeamName;
        }
        return groupName;
    }


}
