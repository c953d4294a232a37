/*
 * Builds the detail views for a follow-up plan order and for a provided plan, lists an order's
 * entries that have already been sent, and stores a patient's submitted form answers. For an
 * order, the main method loads the order header and reformats its times. It derives gender and age
 * from the patient ID card, fetches the plan detail behind each order detail row, and groups them
 * by interval day. It then filters the same rows to those already pushed and sorts them by send
 * time. A form submission updates the row at once, then notifies the doctor on the task executor
 * by SMS, a QW push and an app push chosen by device type; testPush runs the same notification
 * path inline. getFollowupPlanOrderByDetailId resolves a detail id to its parent order and serves
 * both notification paths.
 */
package com.tormeria.health.management.server.service.impl;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.tormeria.common.pojo.vo.UserLastLoginDeviceRespVo;
import com.tormeria.framework.utils.IdCardUtil;
import com.tormeria.health.management.server.common.enums.ChannelEnum;
import com.tormeria.health.management.server.common.enums.FollowupOrderPushStatusEnum;
import com.tormeria.health.management.server.dto.QwPushTemplateReqDTO;
import com.tormeria.health.management.server.entity.FollowupPlanDetailEntity;
import com.tormeria.health.management.server.entity.FollowupPlanDetailVO;
import com.tormeria.health.management.server.entity.FollowupPlanOrderDetailEntity;
import com.tormeria.health.management.server.entity.FollowupPlanOrderEntity;
import com.tormeria.health.management.server.entity.FollowupPlanProvideDetailEntity;
import com.tormeria.health.management.server.entity.FollowupPlanProvideEntity;
import com.tormeria.health.management.server.mapper.FollowupPlanDetailMapper;
import com.tormeria.health.management.server.mapper.FollowupPlanOrderDetailMapper;
import com.tormeria.health.management.server.mapper.FollowupPlanOrderMapper;
import com.tormeria.health.management.server.mapper.FollowupPlanProvideDetailMapper;
import com.tormeria.health.management.server.mapper.FollowupPlanProvideMapper;
import com.tormeria.health.management.server.service.FollowupPlanOrderDetailService;
import com.tormeria.health.management.server.service.PushService;
import com.tormeria.health.management.server.service.RemoteCallService;
import com.tormeria.health.management.server.service.ShortMessageService;
import com.tormeria.health.management.server.service.UmAndroidPushService;
import com.tormeria.health.management.server.service.UmIosPushService;
import com.tormeria.health.management.server.util.DateUtils;
import com.tormeria.health.management.server.vo.FollowupPlanContentList;
import com.tormeria.health.management.server.vo.FollowupPlanOrderDetailInfo;
import com.tormeria.health.management.server.vo.GetFollowupContentReqVo;
import com.tormeria.health.management.server.vo.GetFollowupPlanOrderDetailResVo;
import com.tormeria.health.management.server.vo.GetNewFollowupPlanOrderDetailResVo;
import com.tormeria.health.management.server.vo.NewFollowupPlanContentList;
import com.tormeria.health.management.server.vo.UpdateContentValueReqVo;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.task.TaskExecutor;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * Spring-managed singleton whose only instance state is the injected mappers and services, so the
 * methods share no per-request data.
 */
@Service
public class FollowupPlanOrderDetailServiceImpl implements FollowupPlanOrderDetailService {

    private static final Logger log = LoggerFactory.getLogger(FollowupPlanOrderDetailServiceImpl.class);

    @Autowired
    private FollowupPlanOrderDetailMapper followupPlanOrderDetailMapper;

    @Autowired
    private FollowupPlanDetailMapper followupPlanDetailMapper;
    @Autowired
    private FollowupPlanOrderMapper followupPlanOrderMapper;

    /**
     * Size compared against in the two filter helpers when deciding whether to return an empty
     * list early.
     */
    private static final int ZERO = 0;

    @Autowired
    private RemoteCallService remoteCallService;

    @Autowired
    private TaskExecutor taskExecutor;
    @Autowired
    private UmIosPushService umIosPushService;
    @Autowired
    private UmAndroidPushService umAndroidPushService;
    @Autowired
    private ShortMessageService shortMessageService;

    @Autowired
    private FollowupPlanProvideMapper followupPlanProvideMapper;

    @Autowired
    private FollowupPlanProvideDetailMapper followupPlanProvideDetailMapper;

    private static final Integer NUM = 1;
    @Autowired
    private PushService pushService;

    @Override
    public GetFollowupPlanOrderDetailResVo getFollowupPlanOrderListDetail(String id) {
        log.info("getFollowupPlanOrderListDetail入参:{}",id);
        GetFollowupPlanOrderDetailResVo resVo = new GetFollowupPlanOrderDetailResVo();
        FollowupPlanOrderEntity followupPlanOrderEntity = followupPlanOrderMapper.selectById(id);
        if (null == followupPlanOrderEntity){
            log.info("没有查到该id的订单信息");
            return new GetFollowupPlanOrderDetailResVo();
        }
        FollowupPlanOrderDetailInfo followupPlanOrderDetailInfo = new FollowupPlanOrderDetailInfo();
        // Both times are reformatted whenever either one is present. The new values are set only
        // on the in-memory entity; nothing here writes them back to the database.
        if (null != followupPlanOrderEntity.getStartTime() || null != followupPlanOrderEntity.getEndTime()){
            followupPlanOrderEntity.setStartTime(DateUtils.stringToPattrenString(followupPlanOrderEntity.getStartTime()));
            followupPlanOrderEntity.setEndTime(DateUtils.stringToPattrenString(followupPlanOrderEntity.getEndTime()));
        }
        // Copying must come after the reformatting above, or the header info would carry the raw
        // time strings instead of the formatted ones.
        BeanUtils.copyProperties(followupPlanOrderEntity,followupPlanOrderDetailInfo);
        // Gender and age are computed from the ID card on every call rather than read from stored
        // columns.
        followupPlanOrderDetailInfo.setGender(IdCardUtil.getGenderByIdCard(followupPlanOrderEntity.getPatientIdCard()));
        followupPlanOrderDetailInfo.setPatientAge(IdCardUtil.getAgeByIdCard(followupPlanOrderEntity.getPatientIdCard()));
        resVo.setFollowupPlanOrderDetailInfo(followupPlanOrderDetailInfo);
        List<FollowupPlanDetailEntity> list1 = new ArrayList<>();
        // All detail rows of the order are fetched once here. They feed both the plan-content
        // lookup below and the pushed-entry filter further down.
        List<FollowupPlanOrderDetailEntity> followupPlanOrderDetailEntityList1 =  selectFollowupPlanOrderDetailEntityList(id);
        for (FollowupPlanOrderDetailEntity followupPlanOrderDetailEntity : followupPlanOrderDetailEntityList1) {
            // Issues one query per detail row, so a large order costs one round trip per row.
            FollowupPlanDetailEntity followupPlanDetailEntity = followupPlanDetailMapper.selectById(followupPlanOrderDetailEntity.getFollowupPlanDetailId());
            list1.add(followupPlanDetailEntity);
        }
        log.info("查询该随访计划订单的计划内容list1,{}", JSON.toJSONString(list1));
        List<FollowupPlanContentList> followupPlanContentList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(list1)){
            // Collectors.groupingBy collects into a HashMap, so groups come out in map iteration
            // order, not in ascending interval order. Each group's list keeps query order, and a
            // null intervalDay would make the collector throw. For example, details with intervals
            // 7, 7 and 30 give a group 7 holding two entries and a group 30 holding one.
            Map<Integer, List<FollowupPlanDetailEntity>> map = list1.stream().collect(Collectors.groupingBy(FollowupPlanDetailEntity::getIntervalDay));
            for(Integer key : map.keySet()){
                FollowupPlanContentList followupPlanContentList1 = new FollowupPlanContentList();
                followupPlanContentList1.setSpaceDay(key);
                followupPlanContentList1.setFollowupPlanDetailEntityList(map.get(key));
                followupPlanContentList.add(followupPlanContentList1);
            }
        }
        resVo.setFollowupPlanContentList(followupPlanContentList);
        // The filter keeps only pushed rows that have a send time, and it reformats sendDateTime
        // on those same entity objects in place.
        List<FollowupPlanOrderDetailEntity> followupPlanOrderDetailEntityList = getFollowupPlanOrderDetailEntityList(followupPlanOrderDetailEntityList1);

        // Rows without a send time were removed by the filter, so the comparator never sees a null
        // here. The order is the natural order of the formatted sendDateTime values.
        followupPlanOrderDetailEntityList = followupPlanOrderDetailEntityList.stream().sorted(Comparator.comparing(FollowupPlanOrderDetailEntity::getSendDateTime)).collect(Collectors.toList());
        resVo.setFollowupPlanOrderDetailEntityList(followupPlanOrderDetailEntityList);
        return resVo;
    }

    /**
     * Works in a single pass: each input row that passes the check is reformatted and added to a
     * new list, and all other rows are dropped. For example, three rows where one is pushed with a
     * time, one is pushed without a time and one is not pushed yield a list of one.
     */
    private List<FollowupPlanOrderDetailEntity> getFollowupPlanOrderDetailEntityList(List<FollowupPlanOrderDetailEntity> followupPlanOrderDetailEntityList1) {
        List<FollowupPlanOrderDetailEntity> followupPlanOrderDetailEntityList = new ArrayList<>();
        // An empty input gives a fresh empty list and skips the logging below.
        if (CollectionUtils.isEmpty(followupPlanOrderDetailEntityList1) && followupPlanOrderDetailEntityList1.size() == ZERO){
            return new ArrayList<>();
        }
        log.info("随访计划订单详情list个数:{}",followupPlanOrderDetailEntityList1.size());
        log.info("随访计划订单详情list:{}",followupPlanOrderDetailEntityList1.toString());
        // keep only already pushed entries that have a send time
        for (FollowupPlanOrderDetailEntity followupPlanOrderDetailEntity1 : followupPlanOrderDetailEntityList1) {
            boolean existed = null != followupPlanOrderDetailEntity1.getSendDateTime() && FollowupOrderPushStatusEnum.ALREADY_PUSH.getValue().equals(followupPlanOrderDetailEntity1.getSendStatus()) ;
            if (existed){
                //format   sendDateTime
                followupPlanOrderDetailEntity1.setSendDateTime(DateUtils.toPattrenString(followupPlanOrderDetailEntity1.getSendDateTime()));
                followupPlanOrderDetailEntityList.add(followupPlanOrderDetailEntity1);
            }
        }
        return followupPlanOrderDetailEntityList;
    }

    /**
     * setEntity turns the probe entity's non-null fields into equality conditions, so only
     * followupOrderId filters the rows here.
     */
    private List<FollowupPlanOrderDetailEntity> selectFollowupPlanOrderDetailEntityList(String followupOrderId) {
        QueryWrapper queryWrapper = new QueryWrapper();
        FollowupPlanOrderDetailEntity followupPlanOrderDetailEntity = new FollowupPlanOrderDetailEntity();
        followupPlanOrderDetailEntity.setFollowupOrderId(followupOrderId);
        queryWrapper.setEntity(followupPlanOrderDetailEntity);
        return followupPlanOrderDetailMapper.selectList(queryWrapper);
    }

    @Override
    public List<FollowupPlanOrderDetailEntity> getOrderListFollowupDetail(String id) {

        List<FollowupPlanOrderDetailEntity> followupPlanOrderDetailEntityList1 = selectFollowupPlanOrderDetailEntityList(id);
        List<FollowupPlanOrderDetailEntity> followupPlanOrderDetailEntityList = getFollowupPlanOrderDetailEntityList(followupPlanOrderDetailEntityList1);

        followupPlanOrderDetailEntityList = followupPlanOrderDetailEntityList.stream().sorted(Comparator.comparing(FollowupPlanOrderDetailEntity::getSendDateTime)).collect(Collectors.toList());
        return followupPlanOrderDetailEntityList;
    }

    @Override
    public void updateContentValue(UpdateContentValueReqVo updateContentValueReqVo) {
        log.info("患者端提交表单入参updateContentValueReqVo,{}",updateContentValueReqVo.toString());
        // The update has to happen before the task is queued. Otherwise the task's re-read below
        // could see the row as it was before the submission.
        followupPlanOrderDetailMapper.updateContentValue(updateContentValueReqVo);
        // notify the doctor asynchronously
        taskExecutor.execute(()->{
            // The row is re-read inside the task, so the status check uses the database state at
            // the time the task runs.
            FollowupPlanOrderDetailEntity followupPlanOrderDetailEntity = followupPlanOrderDetailMapper.selectById(updateContentValueReqVo.getId());
            // Only rows already marked as pushed trigger notifications; for any other status the
            // task does nothing.
            if (FollowupOrderPushStatusEnum.ALREADY_PUSH.getValue().equals(followupPlanOrderDetailEntity.getSendStatus())) {
                shortMessageService.formSubmit(updateContentValueReqVo.getId());
                // The parent order supplies the doctor and hospital ids used by both the QW push
                // and the device lookup.
                FollowupPlanOrderEntity followupPlanOrderEntity = getFollowupPlanOrderByDetailId(updateContentValueReqVo.getId());
                pushService.pushQw(new QwPushTemplateReqDTO(followupPlanOrderEntity.getDoctorId(),"您有患者已经提交随访计划"));
                UserLastLoginDeviceRespVo userLastLoginDeviceRespVo = remoteCallService.getDoctorDeviceToken(followupPlanOrderEntity.getDoctorId()
                        , followupPlanOrderEntity.getHospitalId());
                // The device type from the doctor's last login picks the app push channel. If it
                // matches neither the Android nor the iOS value, no app push is sent, but the SMS
                // and QW push above have already gone out.
                if (ChannelEnum.DOCTOR_ANDROID.getValue().equals(userLastLoginDeviceRespVo.getDeviceType())){
                    log.info("患者提交表单，安卓端医生推送");
                    umAndroidPushService.formSubmitAndroidPush(updateContentValueReqVo.getId());
                }else if (ChannelEnum.DOCTOR_IOS.getValue().equals(userLastLoginDeviceRespVo.getDeviceType())){
                    log.info("患者提交表单，ios端医生推送");
                    umIosPushService.formSubmitIosPush(updateContentValueReqVo.getId());
                }
            }
        });
    }

    @Override
    public FollowupPlanOrderDetailEntity getFollowupContent(GetFollowupContentReqVo getFollowupContentReqVo) {
        return followupPlanOrderDetailMapper.selectById(getFollowupContentReqVo.getId());
    }

    @Override
    public FollowupPlanOrderEntity getFollowupPlanOrderByDetailId(String followupPlanOrderDetailId) {
        QueryWrapper<FollowupPlanOrderDetailEntity> queryWrapper = new QueryWrapper<>();
        FollowupPlanOrderDetailEntity followupPlanOrderDetailEntity = new FollowupPlanOrderDetailEntity();
        followupPlanOrderDetailEntity.setId(followupPlanOrderDetailId);
        queryWrapper.setEntity(followupPlanOrderDetailEntity);
        // Matches on the id column alone, because it is the only field set on the probe entity.
        FollowupPlanOrderDetailEntity followupPlanOrderDetail = followupPlanOrderDetailMapper.selectOne(queryWrapper);
        if (null == followupPlanOrderDetail){
            log.info("没有查到id{}的随访订单详情",followupPlanOrderDetailId);
            return new FollowupPlanOrderEntity();
        }
        log.info("随访订单详情:"+followupPlanOrderDetail.toString());
        QueryWrapper<FollowupPlanOrderEntity> queryWrapper1 = new QueryWrapper<>();
        FollowupPlanOrderEntity followupPlanOrder = new FollowupPlanOrderEntity();
        followupPlanOrder.setId(followupPlanOrderDetail.getFollowupOrderId());
        queryWrapper1.setEntity(followupPlanOrder);
        FollowupPlanOrderEntity followupPlanOrderEntity = followupPlanOrderMapper.selectOne(queryWrapper1);
        if (null == followupPlanOrderEntity){
            log.info("没有查到id{}的随访订单",followupPlanOrderDetail.getFollowupOrderId());
            return new FollowupPlanOrderEntity();
        }
        log.info("随访订单:"+followupPlanOrderEntity.toString());
        return followupPlanOrderEntity;
    }

    @Override
    public void testPush(String followupPlanOrderDetailId) {
        FollowupPlanOrderDetailEntity followupPlanOrderDetailEntity = followupPlanOrderDetailMapper.selectById(followupPlanOrderDetailId);
        if (FollowupOrderPushStatusEnum.ALREADY_PUSH.getValue().equals(followupPlanOrderDetailEntity.getSendStatus())) {
            shortMessageService.formSubmit(followupPlanOrderDetailId);
            FollowupPlanOrderEntity followupPlanOrderEntity = getFollowupPlanOrderByDetailId(followupPlanOrderDetailId);
            pushService.pushQw(new QwPushTemplateReqDTO(followupPlanOrderEntity.getDoctorId(),"您有患者已经提交随访计划"));
            UserLastLoginDeviceRespVo userLastLoginDeviceRespVo = remoteCallService.getDoctorDeviceToken(followupPlanOrderEntity.getDoctorId()
                    , followupPlanOrderEntity.getHospitalId());
            if (ChannelEnum.DOCTOR_ANDROID.getValue().equals(userLastLoginDeviceRespVo.getDeviceType())) {
                log.info("患者提交表单，安卓端医生推送");
                umAndroidPushService.formSubmitAndroidPush(followupPlanOrderDetailId);
            } else if (ChannelEnum.DOCTOR_IOS.getValue().equals(userLastLoginDeviceRespVo.getDeviceType())) {
                log.info("患者提交表单，ios端医生推送");
                umIosPushService.formSubmitIosPush(followupPlanOrderDetailId);
            }
        }
    }

    @Override
    public GetNewFollowupPlanOrderDetailResVo getFollowupPlanProvideListDetail(String id) {
        log.info("getFollowupPlanOrderListDetail入参:{}",id);
        GetNewFollowupPlanOrderDetailResVo resVo = new GetNewFollowupPlanOrderDetailResVo();
        FollowupPlanProvideEntity followupPlanProvideEntity = followupPlanProvideMapper.selectById(id);
        if (null == followupPlanProvideEntity){
            log.info("没有查到该id的订单信息");
            return new GetNewFollowupPlanOrderDetailResVo();
        }
        FollowupPlanOrderDetailInfo followupPlanOrderDetailInfo = new FollowupPlanOrderDetailInfo();
        // Unlike the order version, this reformats the times only when both are non-empty.
        if (StringUtils.isNotEmpty(followupPlanProvideEntity.getStartTime()) && StringUtils.isNotEmpty(followupPlanProvideEntity.getEndTime())){
            followupPlanProvideEntity.setStartTime(DateUtils.stringToPattrenString(followupPlanProvideEntity.getStartTime()));
            followupPlanProvideEntity.setEndTime(DateUtils.stringToPattrenString(followupPlanProvideEntity.getEndTime()));
        }
        BeanUtils.copyProperties(followupPlanProvideEntity,followupPlanOrderDetailInfo);
        followupPlanOrderDetailInfo.setGender(IdCardUtil.getGenderByIdCard(followupPlanProvideEntity.getPatientIdCard()));
        followupPlanOrderDetailInfo.setPatientAge(IdCardUtil.getAgeByIdCard(followupPlanProvideEntity.getPatientIdCard()));
        resVo.setFollowupPlanOrderDetailInfo(followupPlanOrderDetailInfo);
        List<FollowupPlanDetailVO> list1 = new ArrayList<>();
        List<FollowupPlanProvideDetailEntity> followupPlanProvideDetailEntities = selectFollowupPlanProvideDetailEntityList(id);
        for (FollowupPlanProvideDetailEntity followupPlanProvideDetailEntity : followupPlanProvideDetailEntities) {
            FollowupPlanDetailEntity followupPlanDetailEntity = followupPlanDetailMapper.selectById(followupPlanProvideDetailEntity.getFollowupPlanDetailId());
            FollowupPlanDetailVO followupPlanDetailVO = new FollowupPlanDetailVO();
            // The plan detail is copied into a VO first, and then the send status of the provide
            // detail row is set on it, since the plan detail has no status of its own per provided
            // plan.
            BeanUtils.copyProperties(followupPlanDetailEntity,followupPlanDetailVO);
            followupPlanDetailVO.setSendStatus(followupPlanProvideDetailEntity.getSendStatus());
            list1.add(followupPlanDetailVO);
        }
        log.info("查询该随访计划订单的计划内容list1,{}", JSON.toJSONString(list1));
        List<NewFollowupPlanContentList> followupPlanContentList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(list1)){
            Map<Integer, List<FollowupPlanDetailVO>> map = list1.stream().collect(Collectors.groupingBy(FollowupPlanDetailVO::getIntervalDay));
            for(Integer key : map.keySet()){
                NewFollowupPlanContentList followupPlanContentList1 = new NewFollowupPlanContentList();
                followupPlanContentList1.setSpaceDay(key);
                // A group takes the send status of its first entry, which comes first in query
                // order. For example, a group for interval 7 whose entries have statuses pushed
                // and not pushed shows pushed.
                followupPlanContentList1.setSendStatus(map.get(key).get(0).getSendStatus());
                followupPlanContentList1.setFollowupPlanDetailEntityList(map.get(key));
                followupPlanContentList.add(followupPlanContentList1);
            }
        }
        resVo.setFollowupPlanContentList(followupPlanContentList);
        return resVo;
    }

    /**
     * Same probe-entity query as the order version, filtered only on followupProvideId.
     */
    private List<FollowupPlanProvideDetailEntity> selectFollowupPlanProvideDetailEntityList(String followupProvideId) {
        QueryWrapper queryWrapper = new QueryWrapper();
        FollowupPlanProvideDetailEntity followupPlanProvideDetailEntity = new FollowupPlanProvideDetailEntity();
        followupPlanProvideDetailEntity.setFollowupProvideId(followupProvideId);
        queryWrapper.setEntity(followupPlanProvideDetailEntity);
        return followupPlanProvideDetailMapper.selectList(queryWrapper);
    }

    /**
     * Applies the same rule as the order filter to provide detail rows: keep pushed rows that have
     * a send time, reformat their sendDateTime in place, and return them in a new list.
     */
    private List<FollowupPlanProvideDetailEntity> getFollowupPlanProvideDetailEntityList(List<FollowupPlanProvideDetailEntity> followupPlanProvideDetailEntities) {
        List<FollowupPlanProvideDetailEntity> followupPlanProvideDetailEntityList = new ArrayList<>();
        if (CollectionUtils.isEmpty(followupPlanProvideDetailEntities) && followupPlanProvideDetailEntities.size() == ZERO){
            return new ArrayList<>();
        }
        log.info("随访计划订单详情list个数:{}",followupPlanProvideDetailEntities.size());
        log.info("随访计划订单详情list:{}",followupPlanProvideDetailEntities.toString());
        for (FollowupPlanProvideDetailEntity followupPlanProvideDetailEntity : followupPlanProvideDetailEntities) {
            boolean existed = null != followupPlanProvideDetailEntity.getSendDateTime() && FollowupOrderPushStatusEnum.ALREADY_PUSH.getValue().equals(followupPlanProvideDetailEntity.getSendStatus()) ;
            if (existed){
                //format   sendDateTime
                followupPlanProvideDetailEntity.setSendDateTime(DateUtils.toPattrenString(followupPlanProvideDetailEntity.getSendDateTime()));
                followupPlanProvideDetailEntityList.add(followupPlanProvideDetailEntity);
            }
        }
        return followupPlanProvideDetailEntityList;
    }


}
