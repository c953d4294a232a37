/*
 * Spring service for managing communities and the patients bound to them. Create and edit reject a
 * name already used within the same hospital. Detail and list results are filled in with a manager
 * name and patient count, looked up by community id in two aggregate queries over all communities.
 * Binding inserts a patient–community relation and then posts the request to the event manager.
 * Patient and community listings use PageHelper, so each startPage call must come directly before
 * the query it pages.
 */
package com.tormeria.health.management.server.service.impl;

import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.health.management.server.entity.CommunityEntity;
import com.tormeria.health.management.server.entity.UserCommunityRelationEntity;
import com.tormeria.health.management.server.listener.EventManager;
import com.tormeria.health.management.server.mapper.CommunityMapper;
import com.tormeria.health.management.server.mapper.ThresholdPatientDataMapper;
import com.tormeria.health.management.server.mapper.UserCommunityRelationMapper;
import com.tormeria.health.management.server.service.CommunityService;
import com.tormeria.health.management.server.service.ThresholdQuotaService;
import com.tormeria.health.management.server.util.IDCardUtil;
import com.tormeria.health.management.server.vo.BindCommunityVO;
import com.tormeria.health.management.server.vo.CommunityReqVO;
import com.tormeria.health.management.server.vo.CommunityUserVO;
import com.tormeria.health.management.server.vo.CommunityVO;
import com.tormeria.health.management.server.vo.GetNumberOfAlarmsVO;
import com.tormeria.health.management.server.vo.PatientInfoReqVO;
import com.tormeria.health.management.server.vo.PatientInfoVO;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * <p>
 *   社区管理接口
 * </p>
 *
 */
@Service
public class CommunityServiceImpl implements CommunityService {

    private static final Logger log = LoggerFactory.getLogger(CommunityServiceImpl.class);
    @Autowired
    private CommunityMapper communityMapper;

    @Autowired
    private UserCommunityRelationMapper userCommunityRelationMapper;

    /**
     * Source of per-patient activity values merged into listPatient results.
     */
    @Autowired
    private ThresholdPatientDataMapper thresholdPatientDataMapper;

    /**
     * Provides the alarm count that getPatientInfo returns alongside the patient count.
     */
    @Autowired
    private ThresholdQuotaService thresholdQuotaService;

    /**
     * Receives each successful bind request so other components can react after the relation row
     * is written.
     */
    @Autowired
    private EventManager eventManager;

    /**
     * 添加社区
     *
     * @param communityVO
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResponse<Integer> addCommunity(CommunityVO communityVO) {
        // Uniqueness is judged by name plus hospitalId, so the same name may exist under another
        // hospital; a clash returns the error before anything is inserted.
        BaseResponse baseResponse = checkRepeatName(communityVO);
        if (!baseResponse.isSuccess()) {
            return baseResponse;
        }
        CommunityEntity entity = new CommunityEntity();
        BeanUtils.copyProperties(communityVO, entity);
        communityMapper.insertSelective(entity);
        // The id returned is whatever insertSelective has left in entity.getId() after the insert.
        return BaseResponse.success(entity.getId());
    }

    /**
     * 编辑社区
     *
     * @param communityVO
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResponse<String> editCommunity(CommunityVO communityVO) {
        // The update targets a row by primary key, so a missing id is rejected before any lookup.
        if (communityVO.getId() == null) {
            return BaseResponse.error("非法参数");
        }
        CommunityEntity oldEntity = communityMapper.selectByPrimaryKey(communityVO.getId());
        if (oldEntity == null) {
            return BaseResponse.error("当前社区不存在");
        }

        //判断用户是否修改名称，名称不变不做重复校验否则做重复校验
        if (!oldEntity.getName().equals(communityVO.getName())) {
            // The check uses the new name with the VO's hospitalId, so renaming to a name another
            // community in that hospital already has is refused.
            BaseResponse baseResponse = checkRepeatName(communityVO);
            if (!baseResponse.isSuccess()) {
                return baseResponse;
            }
        }
        CommunityEntity entity = new CommunityEntity();
        // The update is built from the VO alone, not merged into oldEntity, so only the values the
        // VO carries are written.
        BeanUtils.copyProperties(communityVO, entity);
        communityMapper.updateByPrimaryKeySelective(entity);
        return BaseResponse.success("修改社区成功");
    }

    /**
     * 查询社区详情
     *
     * @param communityId
     * @return
     */
    @Override
    public BaseResponse<CommunityVO> communityDetail(Integer communityId) {
        if (Objects.isNull(communityId)) {
            return BaseResponse.error("非法参数");
        }
        CommunityVO communityVO = communityMapper.selectCommunity(communityId);
        if (communityVO == null) {
            return BaseResponse.error("当前社区不存在");
        }
        //获取社区管理员名字
        List<CommunityVO> managerList = communityMapper.getCommunityManager();
        Map<Integer, String> managerMap = new HashMap<>();
        if (!CollectionUtils.isEmpty(managerList)) {
            // The merge function keeps the first value when the query returns an id twice; without
            // it, toMap would throw IllegalStateException on the duplicate.
            managerMap = managerList.stream().collect(Collectors.toMap(CommunityVO::getId, v -> v.getManagerName(), (o1, o2) -> o1));
        }

        //获取社区下患者人数
        List<CommunityVO> patientList = communityMapper.getCommunityPatient();
        Map<Integer, Integer> patientMap = new HashMap<>();
        if (!CollectionUtils.isEmpty(patientList)) {
            patientMap = patientList.stream().collect(Collectors.toMap(CommunityVO::getId, v -> v.getPatientNum(), (o1, o2) -> o1));
        }

        // An absent or empty manager name becomes "" and an absent count becomes 0; for example, a
        // community with no rows in the patient query reports patientNum 0.
        String managerName = StringUtils.isEmpty(managerMap.get(communityVO.getId())) ? "" : managerMap.get(communityVO.getId());
        Integer patientNum = Objects.isNull(patientMap.get(communityVO.getId())) ? 0 : patientMap.get(communityVO.getId());
        communityVO.setManagerName(managerName);
        communityVO.setPatientNum(patientNum);
        return BaseResponse.success(communityVO);
    }

    /**
     * 获取社区列表
     *
     * @param reqVO
     * @return
     */
    @Override
    public BaseResponse<PageResult<CommunityVO>> listCommunity(CommunityReqVO reqVO) {
        // startPage pages only the next query, listCommunity. The manager and patient-count
        // queries that follow run unpaged over all communities.
        PageHelper.startPage(reqVO.getPageNo(), reqVO.getPageSize());
        List<CommunityVO> communityList = communityMapper.listCommunity(reqVO.getName());
        log.info("获取社区列表查询入参{},返回结果{}", reqVO.getName(), communityList);
        //获取社区管理员名字
        List<CommunityVO> managerList = communityMapper.getCommunityManager();
        Map<Integer, String> managerMap = new HashMap<>();
        if (!CollectionUtils.isEmpty(managerList)) {
            managerMap = managerList.stream().collect(Collectors.toMap(CommunityVO::getId, v -> v.getManagerName(), (o1, o2) -> o1));
        }

        //获取社区下患者人数
        List<CommunityVO> patientList = communityMapper.getCommunityPatient();
        Map<Integer, Integer> patientMap = new HashMap<>();
        if (!CollectionUtils.isEmpty(patientList)) {
            patientMap = patientList.stream().collect(Collectors.toMap(CommunityVO::getId, v -> v.getPatientNum(), (o1, o2) -> o1));
        }
        log.info("获取社区管理员以及患者数量{},{}", managerMap, patientMap);

        // Only the current page's rows are enriched, using the same defaults as communityDetail:
        // "" for no manager and 0 for no patients.
        if (!CollectionUtils.isEmpty(communityList)) {
            for (CommunityVO communityVO : communityList) {
                String managerName = StringUtils.isEmpty(managerMap.get(communityVO.getId())) ? "" : managerMap.get(communityVO.getId());
                Integer patientNum = Objects.isNull(patientMap.get(communityVO.getId())) ? 0 : patientMap.get(communityVO.getId());
                communityVO.setManagerName(managerName);
                communityVO.setPatientNum(patientNum);
            }
        }
        // PageInfo reads the total row count captured by PageHelper from the paged list, not the
        // page size, and it is narrowed to int for PageResult.
        PageInfo<CommunityVO> pageInfo = new PageInfo<>(communityList);
        PageResult<CommunityVO> pageResult = new PageResult<>(reqVO.getPageNo(), reqVO.getPageSize());
        pageResult.setTotal((int) pageInfo.getTotal());
        pageResult.setContent(communityList);
        return BaseResponse.success(pageResult);
    }

    /**
     * 患者端绑定社区
     *
     * @param reqVO
     * @return
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public BaseResponse<String> bindCommunity(BindCommunityVO reqVO) {
        // The lookup passes only the patient id, so a patient already bound to any community is
        // refused, not just one already bound to reqVO's community.
        UserCommunityRelationEntity relationEntity = userCommunityRelationMapper.selectByPatientIdAndCommunityId(reqVO.getPatientId());
        if (relationEntity != null) {
            return BaseResponse.error("已绑定社区，请勿重复操作");
        }
        UserCommunityRelationEntity entity = new UserCommunityRelationEntity();
        entity.setCommunityId(reqVO.getCommunityId());
        entity.setPatientId(reqVO.getPatientId());
        entity.setUserId(reqVO.getUserId());
        entity.setUserType((byte) 1);
        userCommunityRelationMapper.insertSelective(entity);

        // The event is posted only after the insert succeeds, and it carries the original request
        // object. An exception here would roll back the insert through the transaction.
        eventManager.post(reqVO);
        return BaseResponse.success("患者绑定社区");
    }

    /**
     * 社区端获取我的社区
     *
     * @param userId
     * @return
     */
    @Override
    public BaseResponse<List<CommunityVO>> myCommunity(String userId) {
        List<CommunityVO> communityList = userCommunityRelationMapper.selectByUserId(userId);
        return BaseResponse.success(communityList);
    }

    /**
     * 社区端获取患者数据
     *
     * @param reqVO
     * @return
     */
    @Override
    public BaseResponse<PageResult<PatientInfoVO>> listPatient(PatientInfoReqVO reqVO) {
        // Paging applies to selectPatient on the next line only; the activity query below covers
        // just the ids on this page.
        PageHelper.startPage(reqVO.getPageNo(), reqVO.getPageSize());
        List<PatientInfoVO> patientList = userCommunityRelationMapper.selectPatient(reqVO.getCommunityId(), reqVO.getPatientName());
        log.info("获取当前社区患者信息入参：{}，出参：{}", reqVO, patientList);

        PageResult<PatientInfoVO> pageResult = new PageResult<>(reqVO.getPageNo(), reqVO.getPageSize());
        // An empty page returns early with total 0 and an empty list, so the activity query is
        // never run with an empty id list.
        if (CollectionUtils.isEmpty(patientList)) {
            pageResult.setTotal(0);
            pageResult.setContent(new ArrayList<>());
            return BaseResponse.success(pageResult);
        }

        //获取患者活跃度
        List<String> patientIdList = patientList.stream().map(PatientInfoVO::getPatientId).collect(Collectors.toList());
        List<PatientInfoVO> activeList = thresholdPatientDataMapper.selectPatientNum(patientIdList);
        log.info("获取当前社区患者活跃度入参：{}，出参：{}", patientIdList, activeList);
        Map<String, Integer> activeMap = new HashMap<>(16);
        if (!CollectionUtils.isEmpty(activeList)) {
            // Unlike the community maps, no merge function is given, so this mapping expects at
            // most one activity row per patient id.
            activeMap = activeList.stream().collect(Collectors.toMap(PatientInfoVO::getPatientId, PatientInfoVO::getActive));
        }


        for (PatientInfoVO patient : patientList) {
            // Patients with no activity row get 0. hasTeam is true only when a doctor team name is
            // present.
            Integer active = Objects.isNull(activeMap.get(patient.getPatientId())) ? 0 : activeMap.get(patient.getPatientId());
            patient.setActive(active);
            patient.setHasTeam(!StringUtils.isEmpty(patient.getDoctorTeamName()));
            // Without a card number, age and sex stay unset, and the ID-card parsing is skipped.
            if (StringUtils.isEmpty(patient.getCardNo())) {
                continue;
            }
            // Age is set only after both parses succeed, so a ParseException from either leaves
            // both unset. The error is logged and the loop moves on, so one bad number does not
            // fail the page.
            try {
                Integer age = IDCardUtil.getAge(patient.getCardNo());
                Integer sex = IDCardUtil.getGenderForInteger(patient.getCardNo());
                patient.setAge(age);
                patient.setSex(sex);
            } catch (ParseException e) {
                log.error("身份证解析异常{}", e);
            }
        }
        // The total comes from the paged list, so it counts all matching patients, not only this
        // page's rows.
        PageInfo pageInfo = new PageInfo(patientList);
        pageResult.setTotal((int) pageInfo.getTotal());
        pageResult.setContent(patientList);
        return BaseResponse.success(pageResult);
    }


    /**
     * 获取当前社区的患者信息
     *
     * @param communityId
     * @return
     */
    @Override
    public BaseResponse<CommunityUserVO> getPatientInfo(Integer communityId) {
        CommunityUserVO communityUser = new CommunityUserVO();
        // No startPage precedes this call, so the list is unpaged and its size is the community's
        // full patient count; an empty or null result counts as 0.
        List<PatientInfoVO> patientList = userCommunityRelationMapper.selectPatient(communityId, "");
        Integer patientNum = CollectionUtils.isEmpty(patientList) ? 0 : patientList.size();
        communityUser.setPatientNum(patientNum);
        GetNumberOfAlarmsVO alarmsVO = new GetNumberOfAlarmsVO();
        alarmsVO.setCommunityId(communityId);
        // The alarm count comes back from the quota service as a string and is passed through
        // unchanged.
        String alarmNum = thresholdQuotaService.getNumberOfAlarms(alarmsVO);
        communityUser.setAlarmNum(alarmNum);
        return BaseResponse.success(communityUser);
    }

    /**
     * Returns an error when any community with this name exists under the VO's hospitalId,
     * otherwise success. Callers return that error response as is.
     */
    private BaseResponse checkRepeatName(CommunityVO communityVO) {
        CommunityEntity communityEntity = communityMapper.listCommunityByName(communityVO.getName(), communityVO.getHospitalId());
        if (Objects.nonNull(communityEntity)) {
            return BaseResponse.error("该社区已存在，请重新输入");
        }
        return BaseResponse.success();
    }

}
