/*
 * Serves follow-up plan orders to an admin list, to doctor-side and patient-side views, and starts
 * a plan that is waiting. The list queries page through mapper results with PageHelper, copy each
 * entity into a response object and add a gender and an age derived from the patient ID card. The
 * main list also gathers three counts by running one count query again with different status
 * values. Both detail views share a helper that loads the order's content items, attaches each
 * item's interval day from its plan detail and sorts the items by it. Starting a plan checks that
 * the linked service package order is in progress and that the plan is waiting, writes the start
 * time, end time and in-progress status, stamps each content item's send time, then passes patient
 * notifications to a task executor.
 */
package com.tormeria.health.management.server.service.impl;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.utils.IdCardUtil;
import com.tormeria.health.management.server.common.enums.FollowupStatusEnum;
import com.tormeria.health.management.server.common.enums.ServicePkgOrderStatusEnum;
import com.tormeria.health.management.server.common.exception.FollowupPlanException;
import com.tormeria.health.management.server.entity.FollowupPlanDetailEntity;
import com.tormeria.health.management.server.entity.FollowupPlanOrderDetailEntity;
import com.tormeria.health.management.server.entity.FollowupPlanOrderEntity;
import com.tormeria.health.management.server.entity.FollowupPlanProvideEntity;
import com.tormeria.health.management.server.entity.ServicepkgOrderEntity;
import com.tormeria.health.management.server.entity.ServicepkgOrderServiceInfoEntity;
import com.tormeria.health.management.server.mapper.FollowupPlanDetailMapper;
import com.tormeria.health.management.server.mapper.FollowupPlanOrderDetailMapper;
import com.tormeria.health.management.server.mapper.FollowupPlanOrderMapper;
import com.tormeria.health.management.server.mapper.FollowupPlanProvideMapper;
import com.tormeria.health.management.server.mapper.ServicepkgOrderMapper;
import com.tormeria.health.management.server.mapper.ServicepkgOrderServiceInfoMapper;
import com.tormeria.health.management.server.service.FollowupPlanOrderService;
import com.tormeria.health.management.server.service.ShortMessageService;
import com.tormeria.health.management.server.service.SmallProgramPushService;
import com.tormeria.health.management.server.util.DateUtils;
import com.tormeria.health.management.server.vo.FollowupPlanContentVo;
import com.tormeria.health.management.server.vo.FollowupPlanOrderInfoPatReqVo;
import com.tormeria.health.management.server.vo.FollowupPlanOrderInfoPatResVo;
import com.tormeria.health.management.server.vo.FollowupPlanOrderListReqVo;
import com.tormeria.health.management.server.vo.FollowupPlanOrderListRes;
import com.tormeria.health.management.server.vo.FollowupPlanOrderListResVo;
import com.tormeria.health.management.server.vo.FollowupPlanOrderListTotal;
import com.tormeria.health.management.server.vo.GetFollowupPlanDoctorListDetailReqVo;
import com.tormeria.health.management.server.vo.GetFollowupPlanDoctorListDetailResVo;
import com.tormeria.health.management.server.vo.GetFollowupPlanDoctorListReqVo;
import com.tormeria.health.management.server.vo.GetFollowupPlanDoctorListResVo;
import com.tormeria.health.management.server.vo.UpdateFollowupPlanOrderReqVo;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.task.TaskExecutor;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * <p>随访计划实现类<p>
 */
@Service
public class FollowupPlanOrderServiceImpl implements FollowupPlanOrderService {

    private static final Logger log = LoggerFactory.getLogger(FollowupPlanOrderServiceImpl.class);

    @Autowired
    private FollowupPlanOrderMapper followupPlanOrderMapper;

    @Autowired
    private FollowupPlanDetailMapper followupPlanDetailMapper;

    @Autowired
    private FollowupPlanOrderDetailMapper followupPlanOrderDetailMapper;

    /**
     * The mini-program push service and the SMS service below are only called from the background
     * task that updateFollowupPlanOrder submits after a plan starts.
     */
    @Autowired
    private SmallProgramPushService smallProgramPushService;

    /**
     * Runs the notification work off the request thread, so updateFollowupPlanOrder returns
     * without waiting for the pushes to be sent.
     */
    @Autowired
    private TaskExecutor taskExecutor;

    @Autowired
    private ShortMessageService shortMessageService;

    @Autowired
    private RabbitTemplate rabbitTemplate;

    @Autowired
    private UmAndroidPushServiceImpl umAndroidPushServiceImpl;

    @Autowired
    private ServicepkgOrderServiceInfoMapper servicepkgOrderServiceInfoMapper;

    @Autowired
    private ServicepkgOrderMapper servicepkgOrderMapper;

    @Autowired
    private FollowupPlanProvideMapper followupPlanProvideMapper;

    public static void main(String[] args) {
        String test = "1332598";
        List<String> strList2 = Arrays.stream(test.split(",")).collect(Collectors.toList());
    }

    /**
     * <p>查询随访列表<p>
     *
     * @param followupPlanOrderListReqVo
     * @return
     */
    @Override
    public FollowupPlanOrderListResVo getFollowupPlanOrderList(FollowupPlanOrderListReqVo followupPlanOrderListReqVo) {
        // A comma-separated organ list is split into the id list the mapper filters on; for
        // example "a,b" becomes ["a","b"]. When the string is null or empty, organIds stays as the
        // caller supplied it.
        String organList = followupPlanOrderListReqVo.getOrganList();
        if (!StringUtils.isEmpty(organList)) {
            List<String> strList2 = Arrays.stream(organList.split(",")).collect(Collectors.toList());
            followupPlanOrderListReqVo.setOrganIds(strList2);
        }
        // Logged after organIds is filled, so the log shows the ids actually passed to the
        // queries.
        log.info("患者随访列表接口入参getFollowupPlanOrderList:{}", followupPlanOrderListReqVo.toString());
        PageResult<FollowupPlanOrderListRes> followupPlanOrderListResPageResult = new PageResult<>();
        // 设置分页条件
        PageHelper.startPage(followupPlanOrderListReqVo.getPageNum(), followupPlanOrderListReqVo.getPageSize());
        // 查询随访订单表列表
        Page<FollowupPlanOrderEntity> followupPlanOrderEntityPage = followupPlanOrderMapper.getFollowupPlanOrderListPage
                (followupPlanOrderListReqVo);
        // An empty page makes the loop below do nothing, and the result then holds an empty
        // content list with the query's total.
        List<FollowupPlanOrderEntity> followupPlanOrderEntityList = followupPlanOrderEntityPage.getResult();
        if (CollectionUtils.isEmpty(followupPlanOrderEntityList)) {
            followupPlanOrderListResPageResult = new PageResult<>();
        }
        List<FollowupPlanOrderListRes> followupPlanOrderResList = new ArrayList<>();
        for (FollowupPlanOrderEntity followupPlanOrderEntity : followupPlanOrderEntityList) {
            // The times are reformatted when at least one of them is present; both values are then
            // passed to DateUtils, whichever one was set.
            if (null != followupPlanOrderEntity.getStartTime() || null != followupPlanOrderEntity.getEndTime()) {
                followupPlanOrderEntity.setStartTime(DateUtils.stringToPattrenString(followupPlanOrderEntity.getStartTime()));
                followupPlanOrderEntity.setEndTime(DateUtils.stringToPattrenString(followupPlanOrderEntity.getEndTime()));
            }
            // Refunded plans have their start and end times cleared after formatting, so the
            // response shows no period for them.
            if (FollowupStatusEnum.REFUND_FOLLOWUP.getValue().equals(followupPlanOrderEntity.getFollowupStatus())) {
                followupPlanOrderEntity.setStartTime(null);
                followupPlanOrderEntity.setEndTime(null);
            }
            FollowupPlanOrderListRes followupPlanOrderListRes = new FollowupPlanOrderListRes();
            // Properties with matching names are copied first; gender and age are then set from
            // the ID card, so values copied under those names are overwritten.
            BeanUtils.copyProperties(followupPlanOrderEntity, followupPlanOrderListRes);
            followupPlanOrderListRes.setGender(IdCardUtil.getGenderByIdCard(followupPlanOrderEntity.getPatientIdCard()));
            followupPlanOrderListRes.setPatientAge(IdCardUtil.getAgeByIdCard(followupPlanOrderEntity.getPatientIdCard()));
            followupPlanOrderResList.add(followupPlanOrderListRes);
        }
        FollowupPlanOrderListResVo followupPlanOrderListResVo = new FollowupPlanOrderListResVo();
        PageResult<FollowupPlanOrderListRes> followupPlanOrderListResPageResult1 = new PageResult<>();
        followupPlanOrderListResPageResult1.setContent(followupPlanOrderResList);
        // The page total is a long and is narrowed to int for PageResult.
        followupPlanOrderListResPageResult1.setTotal((int) followupPlanOrderEntityPage.getTotal());
        followupPlanOrderListResVo.setFollowupPlanOrderListResPageResult(followupPlanOrderListResPageResult1);
        // 查询随访订单数量统计
        FollowupPlanOrderListTotal followupPlanOrderListTotal = new FollowupPlanOrderListTotal();
        // 随访计划总数
        Integer followTotal = followupPlanOrderMapper.selectFollowTotal(followupPlanOrderListReqVo);
        followupPlanOrderListTotal.setFollowTotal(followTotal);
        // 随访中
        followupPlanOrderListReqVo.setFollowupStatus(FollowupStatusEnum.ON_FOLLOWUP.getValue());
        Integer onTotal = followupPlanOrderMapper.selectFollowTotal(followupPlanOrderListReqVo);
        followupPlanOrderListTotal.setOnTotal(onTotal);
        // 已结束
        followupPlanOrderListReqVo.setFollowupStatus(FollowupStatusEnum.FINISH_FOLLOWUP.getValue());
        Integer finishTotal = followupPlanOrderMapper.selectFollowTotal(followupPlanOrderListReqVo);
        followupPlanOrderListTotal.setFinishTotal(finishTotal);
        // set统计数据
        followupPlanOrderListResVo.setFollowupPlanOrderListTotal(followupPlanOrderListTotal);
        return followupPlanOrderListResVo;
    }

    /**
     * <p>医生端查询随访计划列表<p>
     *
     * @param getFollowupPlanDoctorListReqVo
     * @return
     */
    @Override
    public PageResult<GetFollowupPlanDoctorListResVo> getFollowupPlanDoctorList(GetFollowupPlanDoctorListReqVo getFollowupPlanDoctorListReqVo) {
        log.info("查询医生端随访计划列表入参,{}", getFollowupPlanDoctorListReqVo.toString());
        // PageHelper applies to the next query run on this thread, so startPage must come directly
        // before the mapper call.
        PageHelper.startPage(getFollowupPlanDoctorListReqVo.getPageNum(), getFollowupPlanDoctorListReqVo.getPageSize());
        Page<FollowupPlanOrderEntity> followupPlanOrderEntityPage = followupPlanOrderMapper.getFollowupPlanDoctorList
                (getFollowupPlanDoctorListReqVo);
        List<FollowupPlanOrderEntity> followupPlanOrderEntityList = followupPlanOrderEntityPage.getResult();
        if (CollectionUtils.isEmpty(followupPlanOrderEntityList)) {
            // No rows gives a fresh PageResult with no content or total set, which is unlike the
            // admin list, which always fills both.
            return new PageResult<>();
        }
        PageResult<GetFollowupPlanDoctorListResVo> getFollowupPlanDoctorListResVoPageResult = new PageResult<>();
        List<GetFollowupPlanDoctorListResVo> getFollowupPlanDoctorListResVoList = new ArrayList<>();
        for (FollowupPlanOrderEntity followupPlanOrderEntity : followupPlanOrderEntityList) {
            GetFollowupPlanDoctorListResVo getFollowupPlanDoctorListResVo = new GetFollowupPlanDoctorListResVo();
            BeanUtils.copyProperties(followupPlanOrderEntity, getFollowupPlanDoctorListResVo);
            // Age and gender are derived from the ID card on each request rather than read from a
            // stored column.
            getFollowupPlanDoctorListResVo.setPatientAge(IdCardUtil.getAgeByIdCard(followupPlanOrderEntity.getPatientIdCard()));
            getFollowupPlanDoctorListResVo.setGender(IdCardUtil.getGenderByIdCard(followupPlanOrderEntity.getPatientIdCard()));
            getFollowupPlanDoctorListResVoList.add(getFollowupPlanDoctorListResVo);
        }
        getFollowupPlanDoctorListResVoPageResult.setContent(getFollowupPlanDoctorListResVoList);
        getFollowupPlanDoctorListResVoPageResult.setTotal((int) followupPlanOrderEntityPage.getTotal());
        return getFollowupPlanDoctorListResVoPageResult;
    }

    /**
     * <p>医生端查询患者随访列表详情<p>
     *
     * @param getFollowupPlanDoctorListDetailReqVo
     * @return
     */
    @Override
    public GetFollowupPlanDoctorListDetailResVo getFollowupPlanDoctorListDetail(GetFollowupPlanDoctorListDetailReqVo getFollowupPlanDoctorListDetailReqVo) {
        log.info("医生端随访列表详情入参,{}", getFollowupPlanDoctorListDetailReqVo.toString());
        GetFollowupPlanDoctorListDetailResVo getFollowupPlanDoctorListDetailResVo = new GetFollowupPlanDoctorListDetailResVo();
        // 查询医生端随访列表详情
        FollowupPlanOrderEntity followupPlanOrderEntity = followupPlanOrderMapper.selectById(getFollowupPlanDoctorListDetailReqVo.getId());
        if (null == followupPlanOrderEntity) {
            log.info("没有查到该患者的随访计划详情");
            return new GetFollowupPlanDoctorListDetailResVo();
        }
        // 处理随访订单数据
        BeanUtils.copyProperties(followupPlanOrderEntity, getFollowupPlanDoctorListDetailResVo);
        getFollowupPlanDoctorListDetailResVo.setGender(IdCardUtil.getGenderByIdCard(followupPlanOrderEntity.getPatientIdCard()));
        getFollowupPlanDoctorListDetailResVo.setPatientAge(IdCardUtil.getAgeByIdCard(followupPlanOrderEntity.getPatientIdCard()));
        // 查询项目列表
        List<FollowupPlanContentVo> followupPlanContentVoList = new ArrayList<>();
        // The returned list replaces the empty one passed in. The helper may return a different
        // list, for example a new empty list when the order has no items.
        followupPlanContentVoList = getFollowupPlanContentVoList(getFollowupPlanDoctorListDetailReqVo.getId(), followupPlanContentVoList);
        getFollowupPlanDoctorListDetailResVo.setFollowupPlanContentVoList(followupPlanContentVoList);
        return getFollowupPlanDoctorListDetailResVo;
    }

    /**
     * <p>循环遍历数据<p>
     *
     * @param id
     * @param followupPlanContentVoList
     * @return
     */
    private List<FollowupPlanContentVo> getFollowupPlanContentVoList(String id, List<FollowupPlanContentVo> followupPlanContentVoList) {
        // 查询项目列表
        QueryWrapper query = new QueryWrapper<>();
        FollowupPlanOrderDetailEntity followupPlanOrderDetailEntity = new FollowupPlanOrderDetailEntity();
        followupPlanOrderDetailEntity.setFollowupOrderId(id);
        query.setEntity(followupPlanOrderDetailEntity);
        List<FollowupPlanOrderDetailEntity> followupPlanOrderDetailEntityList = followupPlanOrderDetailMapper.selectList(query);
        if (CollectionUtils.isEmpty(followupPlanOrderDetailEntityList)) {
            // Returns a new empty list, not the list passed in, when the order has no content
            // rows.
            return new ArrayList<>();
        }

        for (FollowupPlanOrderDetailEntity followupPlanOrderDetailEntity1 : followupPlanOrderDetailEntityList) {
            FollowupPlanContentVo followupPlanContentVo = new FollowupPlanContentVo();
            BeanUtils.copyProperties(followupPlanOrderDetailEntity1, followupPlanContentVo);
            // The item's send status is exposed under the push-status name that the response uses.
            followupPlanContentVo.setFollowupPushStatus(followupPlanOrderDetailEntity1.getSendStatus());
            // Only items linked to a plan detail get an interval day; items without one keep a
            // null interval and are sorted last below.
            if (null != followupPlanOrderDetailEntity1.getFollowupPlanDetailId()) {
                // 随访天数
                FollowupPlanDetailEntity followupPlanDetailEntity = followupPlanDetailMapper.selectById(followupPlanOrderDetailEntity1.getFollowupPlanDetailId());
                // The interval day is the number of days after the plan start on which the item is
                // due; updateFollowupPlanOrder uses the same value to compute send times.
                followupPlanContentVo.setIntervalDay(followupPlanDetailEntity.getIntervalDay());
            }
            followupPlanContentVoList.add(followupPlanContentVo);
        }
        // 排序，没有随访天数的排在最后
        followupPlanContentVoList = followupPlanContentVoList.stream()
                .sorted(Comparator.comparing(FollowupPlanContentVo::getIntervalDay,
                        Comparator.nullsLast(Comparator.naturalOrder())))
                .collect(Collectors.toList());
        return followupPlanContentVoList;
    }

    /**
     * <p>C端查询患者随访列表详情<p>
     *
     * @param followupPlanOrderInfoPatReqVo
     * @return
     */
    @Override
    public FollowupPlanOrderInfoPatResVo getPatientFollowupPlanDetail(FollowupPlanOrderInfoPatReqVo followupPlanOrderInfoPatReqVo) {
        log.info("患者随访计划内容详情,{}", followupPlanOrderInfoPatReqVo.toString());
        // 查询随访计划主任务
        QueryWrapper<FollowupPlanOrderEntity> queryWrapper = new QueryWrapper();
        FollowupPlanOrderEntity followupPlanOrder = new FollowupPlanOrderEntity();
        followupPlanOrder.setId(followupPlanOrderInfoPatReqVo.getId());
        queryWrapper.setEntity(followupPlanOrder);
        FollowupPlanOrderEntity followupPlanOrderEntity = followupPlanOrderMapper.selectOne(queryWrapper);
        // A missing order returns an empty response object, which leaves all fields and the
        // content list unset.
        if (null == followupPlanOrderEntity) {
            log.info("没有查到该患者的随访计划详情");
            return new FollowupPlanOrderInfoPatResVo();
        }
        // 处理随访订单数据
        FollowupPlanOrderInfoPatResVo followupPlanOrderInfoPatResVo = new FollowupPlanOrderInfoPatResVo();
        BeanUtils.copyProperties(followupPlanOrderEntity, followupPlanOrderInfoPatResVo);
        followupPlanOrderInfoPatResVo.setGender(IdCardUtil.getGenderByIdCard(followupPlanOrderEntity.getPatientIdCard()));
        followupPlanOrderInfoPatResVo.setPatientAge(IdCardUtil.getAgeByIdCard(followupPlanOrderEntity.getPatientIdCard()));
        // 查询项目列表
        List<FollowupPlanContentVo> followupPlanContentVoList = new ArrayList<>();
        // The same helper as the doctor-side view, so both views list items in the same order with
        // the same interval days.
        followupPlanContentVoList = getFollowupPlanContentVoList(followupPlanOrderInfoPatReqVo.getId(), followupPlanContentVoList);
        followupPlanOrderInfoPatResVo.setFollowupPlanContentList(followupPlanContentVoList);
        return followupPlanOrderInfoPatResVo;
    }

    /**
     * <p>更新随访计划的开始时间，结束时间<p>
     *
     * @param updateFollowupPlanOrderReqVo
     */
    @Override
    public void updateFollowupPlanOrder(UpdateFollowupPlanOrderReqVo updateFollowupPlanOrderReqVo) throws FollowupPlanException {
        log.info("医生端开始随访入参updateFollowupPlanOrderReqVo:{}", updateFollowupPlanOrderReqVo.toString());
        // 1.没有查到服务包订单详情
        ServicepkgOrderServiceInfoEntity servicepkgOrderServiceInfoEntity = servicepkgOrderServiceInfoMapper.selectServicepkgOrderId(updateFollowupPlanOrderReqVo.getId());
        if (null == servicepkgOrderServiceInfoEntity) {
            throw new FollowupPlanException("没有查到该订单健康管理订单详情");
        }
        // 2.判断审核是否通过
        log.info("通过随访订单id查订单id:{}", servicepkgOrderServiceInfoEntity.toString());
        // The package order must be in the GOING state before follow-up can start. Any other
        // state, for example one not yet approved, stops here with an exception and nothing is
        // written.
        ServicepkgOrderEntity servicepkgOrderEntity = servicepkgOrderMapper.selectByPrimaryKey(servicepkgOrderServiceInfoEntity.getServicepkgOrderId());
        if (!ServicePkgOrderStatusEnum.GOING.getValue().equals(servicepkgOrderEntity.getOrderStatus())) {
            log.info("定单状态判断");
            throw new FollowupPlanException("需要审核通过该健康管理订单");
        }
        // 3.查询该随访订单是否存在
        QueryWrapper query = new QueryWrapper<>();
        FollowupPlanOrderEntity followupPlanOrderEntity = new FollowupPlanOrderEntity();
        followupPlanOrderEntity.setId(updateFollowupPlanOrderReqVo.getId());
        query.setEntity(followupPlanOrderEntity);
        // The follow-up order is loaded only after the package checks pass; each failed check
        // throws before any update.
        FollowupPlanOrderEntity followupPlanOrder = followupPlanOrderMapper.selectOne(query);
        if (null == followupPlanOrder) {
            throw new FollowupPlanException("没有查到该随访订单");
        }
        log.info("随访计划订单:{}", JSON.toJSONString(followupPlanOrder));
        // 4.查询该随访计划的发送时间
        List<FollowupPlanDetailEntity> followupPlanDetailEntityList = getFollowupPlanDetailEntityList(followupPlanOrder);
        // 5.随访订单表里面的开始时间，结束时间
        String startDate = DateUtils.getNowDate();
        String endDate = DateUtils.getDateAfterNDays(startDate, followupPlanOrder.getFollowupDays());

        // Only a plan in the waiting state can be started. Any other status, including one already
        // in progress, throws, so calling this a second time never moves the dates again.
        if (FollowupStatusEnum.WAIT_FOLLOWUP.getValue().equals(followupPlanOrder.getFollowupStatus())) {
            // 6.更新随访订单状态(待随访--------随访中)
            FollowupPlanOrderEntity followupPlanOrderEntity1 = new FollowupPlanOrderEntity();
            followupPlanOrderEntity1.setId(updateFollowupPlanOrderReqVo.getId());
            followupPlanOrderEntity1.setStartTime(startDate);
            followupPlanOrderEntity1.setEndTime(endDate);
            followupPlanOrderEntity1.setFollowupStatus(FollowupStatusEnum.ON_FOLLOWUP.getValue());
            followupPlanOrderMapper.updateById(followupPlanOrderEntity1);
            log.info("更新随访订单状态");
            // 7.发送时间信息写入到随访计划内容主任务里
            for (FollowupPlanDetailEntity followupPlanDetailEntity1 : followupPlanDetailEntityList) {
                // Each send time is the date intervalDay days after the start, plus the detail's
                // send time with seconds appended. For example, interval 3 and send time "09:30"
                // give the date three days after today followed by " 09:30:00".
                String sendDateTime = DateUtils.getDateAfterNDays(startDate, followupPlanDetailEntity1.getIntervalDay()) + " " + followupPlanDetailEntity1.getSendTime() + ":00";
                FollowupPlanOrderDetailEntity followupPlanOrderDetailEntity = new FollowupPlanOrderDetailEntity();
                // The order id and the plan detail id together tell the mapper which content row
                // of this order receives the computed time.
                followupPlanOrderDetailEntity.setFollowupOrderId(updateFollowupPlanOrderReqVo.getId());
                followupPlanOrderDetailEntity.setSendDateTime(sendDateTime);
                followupPlanOrderDetailEntity.setFollowupPlanDetailId(followupPlanDetailEntity1.getId());
                followupPlanOrderDetailMapper.updateSendDateTime(followupPlanOrderDetailEntity);
            }
        } else {
            throw new FollowupPlanException("该随访订单状态不是待开始的状态，无法更新随访状态");
        }
        // Notifications are only submitted after the status and send times are written; because
        // they run on the executor, a failure in them does not reach the caller.
        taskExecutor.execute(() -> {
            smallProgramPushService.doctorStartFollowup(updateFollowupPlanOrderReqVo.getId());
            log.info("医生开始随访小程序推送成功");

            shortMessageService.doctorStartFollowupForPatient(updateFollowupPlanOrderReqVo.getId());
            log.info("医生开始随访短信推送成功");
        });

    }


    @Override
    public PageResult<GetFollowupPlanDoctorListResVo> getNewFollowupPlanDoctorList(GetFollowupPlanDoctorListReqVo getFollowupPlanDoctorListReqVo) {
        log.info("查询医生端随访计划列表入参,{}", getFollowupPlanDoctorListReqVo.toString());
        PageHelper.startPage(getFollowupPlanDoctorListReqVo.getPageNum(), getFollowupPlanDoctorListReqVo.getPageSize());
        // This works like getFollowupPlanDoctorList, but it pages through the provide mapper's
        // rows and maps them into the same doctor-side response type.
        Page<FollowupPlanProvideEntity> followupPlanProvideEntityPage = followupPlanProvideMapper.getFollowupPlanDoctorList
                (getFollowupPlanDoctorListReqVo);
        List<FollowupPlanProvideEntity> followupPlanProvideEntityList = followupPlanProvideEntityPage.getResult();
        if (CollectionUtils.isEmpty(followupPlanProvideEntityList)) {
            // An empty page returns a bare PageResult with no content or total set, matching the
            // older doctor list.
            return new PageResult<>();
        }
        PageResult<GetFollowupPlanDoctorListResVo> getFollowupPlanDoctorListResVoPageResult = new PageResult<>();
        List<GetFollowupPlanDoctorListResVo> getFollowupPlanDoctorListResVoList = new ArrayList<>();
        for (FollowupPlanProvideEntity followupPlanProvideEntity : followupPlanProvideEntityList) {
            GetFollowupPlanDoctorListResVo getFollowupPlanDoctorListResVo = new GetFollowupPlanDoctorListResVo();
            BeanUtils.copyProperties(followupPlanProvideEntity, getFollowupPlanDoctorListResVo);
            getFollowupPlanDoctorListResVo.setPatientAge(IdCardUtil.getAgeByIdCard(followupPlanProvideEntity.getPatientIdCard()));
            getFollowupPlanDoctorListResVo.setGender(IdCardUtil.getGenderByIdCard(followupPlanProvideEntity.getPatientIdCard()));
            getFollowupPlanDoctorListResVoList.add(getFollowupPlanDoctorListResVo);
        }
        getFollowupPlanDoctorListResVoPageResult.setContent(getFollowupPlanDoctorListResVoList);
        getFollowupPlanDoctorListResVoPageResult.setTotal((int) followupPlanProvideEntityPage.getTotal());
        return getFollowupPlanDoctorListResVoPageResult;
    }


    /**
     * <p>获取随访项目明细<p>
     *
     * @param followupPlanOrder
     * @return
     */
    private List<FollowupPlanDetailEntity> getFollowupPlanDetailEntityList(FollowupPlanOrderEntity followupPlanOrder) {
        QueryWrapper queryWrapper = new QueryWrapper<>();
        FollowupPlanDetailEntity followupPlanDetailEntity = new FollowupPlanDetailEntity();
        // Selects every detail row of the plan template that the order refers to, using the
        // order's getFollewupPlanId value as an equality filter.
        followupPlanDetailEntity.setFollowupPlanId(followupPlanOrder.getFollewupPlanId());
        queryWrapper.setEntity(followupPlanDetailEntity);
        return followupPlanDetailMapper.selectList(queryWrapper);
    }
}
