/*
 * Runs the offline service order workflow for three callers: doctor views built from doctor–order
 * relation rows, a paginated back-office list with cancellation, and the patient side that books,
 * reschedules and cancels appointments. Booking and cancelling adjust three records inside one
 * transaction: the offline order, the consumption count of the service package service order, and
 * the available count of a schedule slot. Rescheduling moves one unit of slot capacity from the
 * old slot to the new one. Service status goes from waiting to in progress to completed through
 * startOfflineService and endOfflineService. Patient details come from the package order, with age
 * and sex derived from the ID card.
 */
package com.tormeria.health.management.server.service.impl;

import com.tormeria.common.pojo.vo.card.UcCardListReqVO;
import com.tormeria.common.pojo.vo.card.UserPatientListRespVO;
import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.framework.utils.IdCardUtil;
import com.tormeria.health.management.server.common.enums.OfflineServiceOrderStatusEnum;
import com.tormeria.health.management.server.common.exception.OfflineServiceOrderException;
import com.tormeria.health.management.server.entity.OfflineServiceOrderDoctorRelationEntity;
import com.tormeria.health.management.server.entity.OfflineServiceOrderEntity;
import com.tormeria.health.management.server.entity.ServicepkgCommentEntity;
import com.tormeria.health.management.server.entity.ServicepkgOrderEntity;
import com.tormeria.health.management.server.entity.ServicepkgServiceOrderEntity;
import com.tormeria.health.management.server.entity.ServicepkgServiceScheduleEntity;
import com.tormeria.health.management.server.mapper.OfflineServiceOrderDoctorRelationMapper;
import com.tormeria.health.management.server.mapper.OfflineServiceOrderMapper;
import com.tormeria.health.management.server.mapper.ServicepkgCommentMapper;
import com.tormeria.health.management.server.mapper.ServicepkgOrderMapper;
import com.tormeria.health.management.server.mapper.ServicepkgServiceOrderMapper;
import com.tormeria.health.management.server.mapper.ServicepkgServiceScheduleMapper;
import com.tormeria.health.management.server.service.OfflineServiceOrderService;
import com.tormeria.health.management.server.service.SmallProgramPushService;
import com.tormeria.health.management.server.service.SmsSendService;
import com.tormeria.health.management.server.util.DateUtil;
import com.tormeria.health.management.server.util.MaskUtil;
import com.tormeria.health.management.server.util.MessageUtils;
import com.tormeria.health.management.server.util.SnowflakeIdWorker;
import com.tormeria.health.management.server.vo.ChangeAboutOfflineServiceOrderVo;
import com.tormeria.health.management.server.vo.CreateAppointmentReqVo;
import com.tormeria.health.management.server.vo.EndOfflineServiceReqVo;
import com.tormeria.health.management.server.vo.GetDoctorOfflineServiceDetailResVo;
import com.tormeria.health.management.server.vo.GetDoctorOfflineServiceListReqVo;
import com.tormeria.health.management.server.vo.GetDoctorOfflineServiceListResVo;
import com.tormeria.health.management.server.vo.GetDoctorOfflineServiceOrderDateThisMonthListReqVo;
import com.tormeria.health.management.server.vo.GetDoctorOfflineServiceOrderNoReqVo;
import com.tormeria.health.management.server.vo.GetDoctorOfflineServiceOrderNoResVo;
import com.tormeria.health.management.server.vo.GetMgrOfflineServiceOrderResVo;
import com.tormeria.health.management.server.vo.GetMgrOfflineServiceOrderStatisticsReqVo;
import com.tormeria.health.management.server.vo.GetOfflineServiceOrderDetailResVo;
import com.tormeria.health.management.server.vo.GetPageMgrOfflineServiceOrderListReqVo;
import com.tormeria.health.management.server.vo.GetPageMgrOfflineServiceOrderListResVo;
import com.tormeria.health.management.server.vo.OfflineServiceOrderDoctorRelationVo;
import com.tormeria.health.management.server.vo.OfflineServicePictureRecordReqVo;
import com.tormeria.health.management.server.vo.ServicepkgCommentVo;
import com.tormeria.health.management.server.vo.StartOfflineServiceReqVo;
import com.tormeria.usercenter.client.CardClient;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;
import org.springframework.util.CollectionUtils;

/**
 * 线下服务订单表 服务实现类
 */
@Service
public class OfflineServiceOrderServiceImpl implements OfflineServiceOrderService {
    private static final Logger log = LoggerFactory.getLogger(OfflineServiceOrderServiceImpl.class);

    /**
     * Codes written to patientSex: an ID card gender of "M" yields MEN, and every other result
     * yields WOMEN, in each of the three views that derive sex.
     */
    private static final String MEN = "1";
    private static final String WOMEN = "2";
    /**
     * Comment status value that makes the detail view load the latest comment;
     * createPatientAppointment starts new orders at 1 instead.
     */
    public static final int ALREADY_COMMENT = 0;
    public static final int ZERO = 0;
    public static final int one = 1;
    public static final int ONE = 1;
    public static final int TWO = 2;
    @Autowired
    private OfflineServiceOrderDoctorRelationMapper offlineServiceOrderDoctorRelationMapper;
    @Autowired
    private OfflineServiceOrderMapper offlineServiceOrderMapper;
    @Autowired
    private ServicepkgOrderMapper servicepkgOrderMapper;
    @Autowired
    private ServicepkgServiceOrderMapper servicepkgServiceOrderMapper;
    @Autowired
    private ServicepkgServiceScheduleMapper servicepkgServiceScheduleMapper;
    @Autowired
    private ServicepkgCommentMapper servicepkgCommentMapper;
    /**
     * Remote user-center client, used only by getRelation to list the user's bound patient cards.
     */
    @Autowired
    private CardClient cardApi;
    /**
     * Generates the appointment sequence number that is stored as a string on each new offline
     * order.
     */
    @Autowired
    private SnowflakeIdWorker snowflakeIdWorker;

    /**
     * Sends the booking notification at the end of createPatientAppointment; because that call
     * runs inside the transaction, an exception it propagates rolls back the new order and the
     * slot change.
     */
    @Autowired
    private SmsSendService smsSendService;

    @Autowired
    private SmallProgramPushService smallProgramPushService;

    /**
     * 查询医生相关的线下服务订单列表
     */
    @Override
    public List<GetDoctorOfflineServiceListResVo> getDoctorOfflineServiceOrderList(GetDoctorOfflineServiceListReqVo getDoctorOfflineServiceListReqVo) {
        //医生id
        String doctorId = getDoctorOfflineServiceListReqVo.getDoctorId();
        //查询当前医生相关的线下服务订单信息
        List<OfflineServiceOrderDoctorRelationEntity> offlineServiceOrderDoctorRelationEntityList = offlineServiceOrderDoctorRelationMapper.getOfflineServiceOrderBydoctorId(doctorId);
        // No relation rows means the doctor has no orders, so an empty list is returned and the
        // order query below never runs with an empty id list.
        if (CollectionUtils.isEmpty(offlineServiceOrderDoctorRelationEntityList)) {
            log.info("医生相关的线下服务订单列表为空");
            return new ArrayList<>();
        }
        // Collects the offline order id of each relation row, in row order, as the id filter for
        // the order query.
        List<Long> offlineServiceOrderIdList = new ArrayList<>();
        for (int i = 0; i < offlineServiceOrderDoctorRelationEntityList.size(); i++) {
            Long offlineServiceOrderId = offlineServiceOrderDoctorRelationEntityList.get(i).getOfflineServiceOrderId();
            offlineServiceOrderIdList.add(offlineServiceOrderId);
        }
        //获取查询时间
        String appointmentDate = getDoctorOfflineServiceListReqVo.getAppointmentDate();
        //获取appCode
        String appCode = getDoctorOfflineServiceListReqVo.getAppCode();

        //根据offlineServiceOrderId去线下服务订单表查询
        List<OfflineServiceOrderEntity> offlineServiceOrderEntityList = offlineServiceOrderMapper.
                selectByIdListAndAppointmentDateAndAppCode(offlineServiceOrderIdList, appointmentDate, appCode);
        if (CollectionUtils.isEmpty(offlineServiceOrderEntityList)) {
            log.info("线下服务订单列表为空");
            return new ArrayList<>();
        }

        List<GetDoctorOfflineServiceListResVo> getDoctorOfflineServiceListResVoList = new ArrayList<>();
        // Each order triggers one package order query plus one remote card-list call in
        // getRelation, so the cost grows linearly with the number of orders matched for that date.
        for (OfflineServiceOrderEntity offlineServiceOrderEntity : offlineServiceOrderEntityList) {
            GetDoctorOfflineServiceListResVo getDoctorOfflineServiceListResVo = new GetDoctorOfflineServiceListResVo();
            // Same-named properties are copied first; the patient fields, id and relation set
            // afterwards add to or override what was copied.
            BeanUtils.copyProperties(offlineServiceOrderEntity, getDoctorOfflineServiceListResVo);
            Long servicepkgServiceOrderId = offlineServiceOrderEntity.getServicepkgServiceOrderId();
            //查询服务包订单
            ServicepkgOrderEntity servicepkgOrderEntity = servicepkgOrderMapper.
                    selectByServicepkgServiceOrderId(servicepkgServiceOrderId);
            getDoctorOfflineServiceListResVo.setPatientName(servicepkgOrderEntity.getPatientName());
            //设置年龄
            Integer age = IdCardUtil.getAgeByIdCard(servicepkgOrderEntity.getPatientIdCard());
            // Age is computed from the ID card rather than read from a stored field, so it changes
            // with the current date; it is sent as a string here but as an Integer in
            // getOfflineServiceOrderDetailById.
            getDoctorOfflineServiceListResVo.setPatientAge(age.toString());
            //设置性别
            String sex = IdCardUtil.getGenderByIdCard(servicepkgOrderEntity.getPatientIdCard());
            // Only the exact value "M" maps to MEN; any other gender result maps to WOMEN.
            if (sex.equals("M")) {
                getDoctorOfflineServiceListResVo.setPatientSex(MEN);
            } else {
                getDoctorOfflineServiceListResVo.setPatientSex(WOMEN);
            }
            //线下服务id
            getDoctorOfflineServiceListResVo.setOfflineServiceOrderId(offlineServiceOrderEntity.getId());
            // organCode receives the package order's hospital id and the channel code is a fixed
            // literal; the relation falls back to a default label when the lookup fails or finds
            // no matching patient.
            String relation = getRelation(servicepkgOrderEntity.getPatientId(), servicepkgOrderEntity.getUserId(),
                    servicepkgOrderEntity.getAppCode(),
                    servicepkgOrderEntity.getHospitalId(),
                    "jkgl-zryh");
            getDoctorOfflineServiceListResVo.setRelation(relation);

            getDoctorOfflineServiceListResVoList.add(getDoctorOfflineServiceListResVo);
        }
        return getDoctorOfflineServiceListResVoList;
    }

    /**
     * 根据线下服务订单id查询线下服务订单详情
     */
    @Override
    public GetDoctorOfflineServiceDetailResVo getDoctorOfflineOrderServiceDetail(Long offlineServiceOrderId) {
        //获取线下服务订单
        OfflineServiceOrderEntity offlineServiceOrderEntity = offlineServiceOrderMapper.selectByPrimaryKey(offlineServiceOrderId);
        // The response is filled field by field rather than copied, so only the fields set below
        // reach the doctor-side detail.
        GetDoctorOfflineServiceDetailResVo getDoctorOfflineServiceDetailResVo = new GetDoctorOfflineServiceDetailResVo();
        //获取预约日期
        getDoctorOfflineServiceDetailResVo.setAppointmentDate(offlineServiceOrderEntity.getAppointmentDate());
        //获取预约时间
        getDoctorOfflineServiceDetailResVo.setAppointmentTime(offlineServiceOrderEntity.getAppointmentTime());
        //获取服务项目名称
        getDoctorOfflineServiceDetailResVo.setServicepkgServiceItemName(offlineServiceOrderEntity.getServicepkgServiceItemName());
        //获取备注
        getDoctorOfflineServiceDetailResVo.setRemark(offlineServiceOrderEntity.getRemark());
        //获取线下服务预约状态
        getDoctorOfflineServiceDetailResVo.setAppointmentStatus(offlineServiceOrderEntity.getAppointmentStatus());
        //获取服务包地址
        getDoctorOfflineServiceDetailResVo.setAppointmentAddress(offlineServiceOrderEntity.getAppointmentAddress());
        //获取上传服务照片资料信息(url)
        getDoctorOfflineServiceDetailResVo.setUrl(offlineServiceOrderEntity.getUrl());
        //获取护理小结
        getDoctorOfflineServiceDetailResVo.setNursingSummary(offlineServiceOrderEntity.getNursingSummary());
        //获取开始时间
        if (offlineServiceOrderEntity.getServiceStartTime() != null) {
            // Start and end times are sent as epoch milliseconds and stay unset until the service
            // has actually started or ended.
            getDoctorOfflineServiceDetailResVo.setServiceStartTime(offlineServiceOrderEntity.getServiceStartTime().getTime());
        }
        //获取结束时间
        if (offlineServiceOrderEntity.getServiceEndTime() != null) {
            getDoctorOfflineServiceDetailResVo.setServiceEndTime(offlineServiceOrderEntity.getServiceEndTime().getTime());
        }
        // Patient identity lives on the package order, which is reached through the service
        // package service order id stored on the offline order.
        Long servicepkgServiceOrderId = offlineServiceOrderEntity.getServicepkgServiceOrderId();
        //获取服务包订单
        ServicepkgOrderEntity servicepkgOrderEntity = servicepkgOrderMapper.selectByServicepkgServiceOrderId(servicepkgServiceOrderId);
        //获取患者性别
        String sex = IdCardUtil.getGenderByIdCard(servicepkgOrderEntity.getPatientIdCard());
        if (sex.equals("M")) {
            getDoctorOfflineServiceDetailResVo.setPatientSex(MEN);
        } else {
            getDoctorOfflineServiceDetailResVo.setPatientSex(WOMEN);
        }
        //获取年龄
        Integer age = IdCardUtil.getAgeByIdCard(servicepkgOrderEntity.getPatientIdCard());
        getDoctorOfflineServiceDetailResVo.setPatientAge(age.toString());
        //患者姓名
        getDoctorOfflineServiceDetailResVo.setPatientName(servicepkgOrderEntity.getPatientName());
        //患者手机号
        getDoctorOfflineServiceDetailResVo.setPatientPhone(servicepkgOrderEntity.getPatientPhone());
        //设置与患者关系
        String relation = getRelation(servicepkgOrderEntity.getPatientId(), servicepkgOrderEntity.getUserId(),
                servicepkgOrderEntity.getAppCode(),
                servicepkgOrderEntity.getHospitalId(),
                "jkgl-zryh");
        getDoctorOfflineServiceDetailResVo.setRelation(relation);
        return getDoctorOfflineServiceDetailResVo;
    }

    /**
     * 查询医生相关的待服务、已完服以及当月服务数量
     */
    @Override
    public GetDoctorOfflineServiceOrderNoResVo getDoctorOfflineServiceOrderNo(GetDoctorOfflineServiceOrderNoReqVo getDoctorOfflineServiceOrderNoReqVo) {
        //医生id
        String doctorId = getDoctorOfflineServiceOrderNoReqVo.getDoctorId();
        //appCode
        String appCode = getDoctorOfflineServiceOrderNoReqVo.getAppCode();
        //查询当前医生相关的线下服务订单信息
        List<OfflineServiceOrderDoctorRelationEntity> offlineServiceOrderDoctorRelationEntityList = offlineServiceOrderDoctorRelationMapper.getOfflineServiceOrderBydoctorId(doctorId);
        // Without relation rows the response is an empty object whose three counts stay unset
        // rather than zero.
        if (CollectionUtils.isEmpty(offlineServiceOrderDoctorRelationEntityList)) {
            log.info("医生相关的线下服务订单列表为空");
            return new GetDoctorOfflineServiceOrderNoResVo();
        }
        List<Long> offlineServiceOrderIdList = new ArrayList<>();
        for (int i = 0; i < offlineServiceOrderDoctorRelationEntityList.size(); i++) {
            Long offlineServiceOrderId = offlineServiceOrderDoctorRelationEntityList.get(i).getOfflineServiceOrderId();
            offlineServiceOrderIdList.add(offlineServiceOrderId);
        }
        GetDoctorOfflineServiceOrderNoResVo getDoctorOfflineServiceOrderNoResVo = new GetDoctorOfflineServiceOrderNoResVo();
        //根据医生orderId查询待服务数量
        Integer pendingOrderCount = offlineServiceOrderMapper.
                selectCountByAppCodeAndServicepkgIdAndAppointmentStatus(appCode, offlineServiceOrderIdList, OfflineServiceOrderStatusEnum.WAIT_SERVICE.getValue());
        // Pending and completed totals come from the same count query with a different status
        // value, both limited to the doctor's order ids and the app code.
        getDoctorOfflineServiceOrderNoResVo.setPendingOrderCount(pendingOrderCount.toString());
        //根据医生orderId查询已完成数量
        Integer completedOrderCount = offlineServiceOrderMapper.
                selectCountByAppCodeAndServicepkgIdAndAppointmentStatus(appCode, offlineServiceOrderIdList, OfflineServiceOrderStatusEnum.COMPLETED.getValue());
        getDoctorOfflineServiceOrderNoResVo.setCompletedOrderCount(completedOrderCount.toString());
        //根据医生orderId查询当月完成数量
        Integer currentMonthCompletedOrderCount = offlineServiceOrderMapper.
                selectCurrentMonthCompletedOrderCount(appCode, offlineServiceOrderIdList, OfflineServiceOrderStatusEnum.COMPLETED.getValue());
        // The month for this count is not passed in, so the mapper query itself decides which
        // month it covers.
        getDoctorOfflineServiceOrderNoResVo.setCurrentMonthCompletedOrderCount(currentMonthCompletedOrderCount.toString());

        return getDoctorOfflineServiceOrderNoResVo;
    }

    /**
     * 查询医生相关的当月服务预约时间
     */
    @Override
    public List<String> getDoctorOfflineServiceOrderDateThisMonthList(GetDoctorOfflineServiceOrderDateThisMonthListReqVo getDoctorOfflineServiceOrderDateThisMonthListReqVo) throws OfflineServiceOrderException {
        //医生id
        String doctorId = getDoctorOfflineServiceOrderDateThisMonthListReqVo.getDoctorId();
        //appCode
        String appCode = getDoctorOfflineServiceOrderDateThisMonthListReqVo.getAppCode();
        //预约日期
        String appointmentYearMonth = getDoctorOfflineServiceOrderDateThisMonthListReqVo.getAppointmentYearMonth();
        //查询当前医生相关的线下服务订单信息
        List<OfflineServiceOrderDoctorRelationEntity> offlineServiceOrderDoctorRelationEntityList = offlineServiceOrderDoctorRelationMapper.getOfflineServiceOrderBydoctorId(doctorId);
        if (CollectionUtils.isEmpty(offlineServiceOrderDoctorRelationEntityList)) {
            log.info("医生相关线下服务订单查询为空");
            return new ArrayList<>();
        }
        List<Long> offlineServiceOrderIdList = new ArrayList<>();
        for (int i = 0; i < offlineServiceOrderDoctorRelationEntityList.size(); i++) {
            Long offlineServiceOrderId = offlineServiceOrderDoctorRelationEntityList.get(i).getOfflineServiceOrderId();
            offlineServiceOrderIdList.add(offlineServiceOrderId);
        }
        //获取年份、月份
        String[] res = appointmentYearMonth.split("-");
        // appointmentYearMonth must hold year and month joined by a hyphen: split puts the year at
        // index 0 and the month at index 1. A value without a hyphen throws
        // ArrayIndexOutOfBoundsException at res[1].
        String appointmentYear = res[0];
        String appointmentMonth = res[1];
        //查询当月预约的日期
        List<String> currentMonthOrderDateList = offlineServiceOrderMapper.
                selectThisMonthAppointmentDate(offlineServiceOrderIdList, appCode, appointmentYear, appointmentMonth);
        // An empty or null mapper result is replaced by a fresh empty list, so every return path
        // of this method yields a non-null list.
        if (CollectionUtils.isEmpty(currentMonthOrderDateList)) {
            log.info("未查询到当月订单的预约日期");
            return new ArrayList<>();
        }
        return currentMonthOrderDateList;
    }

    /**
     * 后台机构端查询线下服务订单列表
     */
    @Override
    public GetMgrOfflineServiceOrderResVo getPageMgrOfflineServiceOrderList(GetPageMgrOfflineServiceOrderListReqVo getPageMgrOfflineServiceOrderListReqVo) {
        //设置分页参数
        PageHelper.startPage(getPageMgrOfflineServiceOrderListReqVo.getPageNum(), getPageMgrOfflineServiceOrderListReqVo.getPageSize());
        // PageHelper applies the page set above only to the next query, so the page query must
        // stay the first mapper call after startPage. The hospital-id filter is overwritten with a
        // fixed value, and the same request object is reused later for the statistics query.
        getPageMgrOfflineServiceOrderListReqVo.setHospitalIds("-1");
        Page<OfflineServiceOrderEntity> offlineServiceOrderListPage = offlineServiceOrderMapper.getPageMgrOfflineServiceOrderList(getPageMgrOfflineServiceOrderListReqVo);
        // getResult holds only the requested page, while getTotal used below counts all matching
        // rows.
        List<OfflineServiceOrderEntity> offlineServiceOrderEntityList = offlineServiceOrderListPage.getResult();
        // An empty page returns a response with neither page result nor statistics set.
        if (CollectionUtils.isEmpty(offlineServiceOrderEntityList)) {
            return new GetMgrOfflineServiceOrderResVo();
        }
        //封装结果
        List<GetPageMgrOfflineServiceOrderListResVo> pageMgrOfflineServiceOrderListResVoList = offlineServiceOrderEntityList.stream().map(offlineServiceOrderEntity -> {
            GetPageMgrOfflineServiceOrderListResVo pageMgrOfflineServiceOrderListResVo = new GetPageMgrOfflineServiceOrderListResVo();
            // Appointment date and time strings are joined with one space into a single display
            // value; a null part prints as "null".
            pageMgrOfflineServiceOrderListResVo.setAppointmentDateTime(offlineServiceOrderEntity.getAppointmentDate() + " " + offlineServiceOrderEntity.getAppointmentTime());
            pageMgrOfflineServiceOrderListResVo.setAppointmentStatus(offlineServiceOrderEntity.getAppointmentStatus());
            pageMgrOfflineServiceOrderListResVo.setAppointmentSeq(offlineServiceOrderEntity.getAppointmentSeq());
            pageMgrOfflineServiceOrderListResVo.setId(offlineServiceOrderEntity.getId());
            pageMgrOfflineServiceOrderListResVo.setAppointmentServiceItemName(offlineServiceOrderEntity.getServicepkgServiceItemName());
            //查询服务包订单
            ServicepkgOrderEntity servicepkgOrderEntity = servicepkgOrderMapper.selectByServicepkgServiceOrderId(offlineServiceOrderEntity.getServicepkgServiceOrderId());
            // The package order and doctor names are loaded per row after the paged query, so
            // PageHelper does not limit these lookups.
            String phone = servicepkgOrderEntity.getPatientPhone();
            pageMgrOfflineServiceOrderListResVo.setPatientPhone(MaskUtil.idMask(phone, 3, 4));
            pageMgrOfflineServiceOrderListResVo.setPatientName(servicepkgOrderEntity.getPatientName());
            List<String> doctorNameList = offlineServiceOrderDoctorRelationMapper.selectDoctorNameByOfflineServiceOrderId(offlineServiceOrderEntity.getId());
            // Doctor names are joined with commas; an order with no related doctors gets an empty
            // string.
            String doctorNames = String.join(",", doctorNameList);
            pageMgrOfflineServiceOrderListResVo.setDoctorNames(doctorNames);
            return pageMgrOfflineServiceOrderListResVo;
        }).collect(Collectors.toList());
        //列表查询
        PageResult<GetPageMgrOfflineServiceOrderListResVo> pageResult = new PageResult<>();
        pageResult.setContent(pageMgrOfflineServiceOrderListResVoList);
        // The total is narrowed from long to int for PageResult.
        pageResult.setTotal((int) offlineServiceOrderListPage.getTotal());
        //统计待服务数量
        Integer waitServiceOrderCount = offlineServiceOrderMapper.getMgrOfflineServiceOrderStatistics(getPageMgrOfflineServiceOrderListReqVo);
        //封装数量
        GetMgrOfflineServiceOrderStatisticsReqVo getMgrOfflineServiceOrderStatisticsReqVo = new GetMgrOfflineServiceOrderStatisticsReqVo();
        // The statistics total repeats the page total, and the second count comes from a separate
        // statistics query on the same request object, which paging no longer affects.
        getMgrOfflineServiceOrderStatisticsReqVo.setTotalOrderCount((int) offlineServiceOrderListPage.getTotal());
        getMgrOfflineServiceOrderStatisticsReqVo.setWaitServiceCount(waitServiceOrderCount);
        GetMgrOfflineServiceOrderResVo getMgrOfflineServiceOrderResVo = new GetMgrOfflineServiceOrderResVo();
        getMgrOfflineServiceOrderResVo.setGetMgrOfflineServiceOrderStatisticsReqVo(getMgrOfflineServiceOrderStatisticsReqVo);
        getMgrOfflineServiceOrderResVo.setPageResult(pageResult);
        return getMgrOfflineServiceOrderResVo;
    }

    /**
     * 医生端开始服务
     */
    @Override
    public Long startOfflineService(StartOfflineServiceReqVo startOfflineServiceReqVo) throws OfflineServiceOrderException {
        //查询线下服务订单
        OfflineServiceOrderEntity offlineServiceOrderEntity = offlineServiceOrderMapper.selectByPrimaryKey(startOfflineServiceReqVo.getOfflineServiceOrderId());
        // A missing order or a wrong state raises OfflineServiceOrderException with a localised
        // message key instead of returning an error response.
        if (null == offlineServiceOrderEntity) {
            log.error("线下服务订单查询为空");
            throw new OfflineServiceOrderException(MessageUtils.get("NO_OFFLINE_SERVICE_ORDER_INFO"));
        }
        // Only an order waiting for service may start; an order already in progress, completed or
        // cancelled is rejected, so a second start cannot overwrite the recorded start time.
        if (!offlineServiceOrderEntity.getAppointmentStatus().equals(OfflineServiceOrderStatusEnum.WAIT_SERVICE.getValue())) {
            log.error("此订单不是待服务状态，无法修改");
            throw new OfflineServiceOrderException(MessageUtils.get("NO_WAIT_SERVICE"));
        }
        // Status becomes GOING and the start time is stamped with the server clock; the doctor and
        // department recorded are the ones sent in the request by whoever starts the service.
        offlineServiceOrderEntity.setAppointmentStatus(OfflineServiceOrderStatusEnum.GOING.getValue());
        //当前时间
        Date currentTime = new Date();
        offlineServiceOrderEntity.setServiceStartTime(currentTime);
        //设置服务开始时的医生id、医生姓名、科室id、科室名
        offlineServiceOrderEntity.setDoctorId(startOfflineServiceReqVo.getDoctorId());
        offlineServiceOrderEntity.setDoctorName(startOfflineServiceReqVo.getDoctorName());
        offlineServiceOrderEntity.setDeptId(startOfflineServiceReqVo.getDeptId());
        offlineServiceOrderEntity.setDeptName(startOfflineServiceReqVo.getDeptName());
        offlineServiceOrderMapper.updateByPrimaryKeySelective(offlineServiceOrderEntity);
        return startOfflineServiceReqVo.getOfflineServiceOrderId();
    }

    /**
     * 护师端结束服务
     */
    @Override
    public Long endOfflineService(EndOfflineServiceReqVo endOfflineServiceReqVo) throws OfflineServiceOrderException {
        //查询线下服务订单
        OfflineServiceOrderEntity offlineServiceOrderEntity = offlineServiceOrderMapper.selectByPrimaryKey(endOfflineServiceReqVo.getOfflineServiceOrderId());
        if (null == offlineServiceOrderEntity) {
            log.error("线下服务订单查询为空");
            throw new OfflineServiceOrderException(MessageUtils.get("NO_OFFLINE_SERVICE_ORDER_INFO"));
        }
        // Ending requires GOING, so an order must pass through startOfflineService first; the
        // completed status, end time and nursing summary are then written in one update.
        if (!offlineServiceOrderEntity.getAppointmentStatus().equals(OfflineServiceOrderStatusEnum.GOING.getValue())) {
            log.error("此订单不是服务中状态，无法修改");
            throw new OfflineServiceOrderException(MessageUtils.get("NO_GOING"));
        }
        offlineServiceOrderEntity.setAppointmentStatus(OfflineServiceOrderStatusEnum.COMPLETED.getValue());
        //当前时间
        Date currentTime = new Date();
        offlineServiceOrderEntity.setServiceEndTime(currentTime);
        //护理小结
        offlineServiceOrderEntity.setNursingSummary(endOfflineServiceReqVo.getNursingSummary());
        offlineServiceOrderMapper.updateByPrimaryKeySelective(offlineServiceOrderEntity);
        return endOfflineServiceReqVo.getOfflineServiceOrderId();
    }

    /**
     * 线下服务订单详情
     *
     * @param id 线下服务订单
     */
    @Override
    public GetOfflineServiceOrderDetailResVo getOfflineServiceOrderDetailById(Long id) throws OfflineServiceOrderException {
        //查询线下服务订单
        OfflineServiceOrderEntity offlineServiceOrderEntity = offlineServiceOrderMapper.selectByPrimaryKey(id);
        // Unlike the start and end methods, this not-found message is literal text rather than a
        // MessageUtils key.
        if (null == offlineServiceOrderEntity) {
            log.error("线下服务订单查询为空");
            throw new OfflineServiceOrderException("线下服务订单查询为空");
        }
        GetOfflineServiceOrderDetailResVo offlineServiceOrderDetailResVo = new GetOfflineServiceOrderDetailResVo();
        offlineServiceOrderDetailResVo.setAppointmentDateTime(offlineServiceOrderEntity.getAppointmentDate() + " " + offlineServiceOrderEntity.getAppointmentTime());
        offlineServiceOrderDetailResVo.setServicepkgServiceItemName(offlineServiceOrderEntity.getServicepkgServiceItemName());
        offlineServiceOrderDetailResVo.setRemark(offlineServiceOrderEntity.getRemark());
        offlineServiceOrderDetailResVo.setAppointmentStatus(offlineServiceOrderEntity.getAppointmentStatus());
        offlineServiceOrderDetailResVo.setAppointmentAddress(offlineServiceOrderEntity.getAppointmentAddress());
        offlineServiceOrderDetailResVo.setUrl(offlineServiceOrderEntity.getUrl());
        offlineServiceOrderDetailResVo.setNursingSummary(offlineServiceOrderEntity.getNursingSummary());
        offlineServiceOrderDetailResVo.setCommentStatus(offlineServiceOrderEntity.getCommentStatus());

        // nowTime carries the server clock in epoch milliseconds, in the same unit as the start
        // and end times set below.
        offlineServiceOrderDetailResVo.setNowTime(System.currentTimeMillis());
        // cancelOrderStatus defaults to 0 and becomes 1 when two changes were already made or
        // isCanCancel reports the cutoff has passed. These are the first two tests that gate
        // cancelOfflineServiceOrder and changeAboutOfflineServiceOrder. For example, changeCount 2
        // gives 1 regardless of the date.
        offlineServiceOrderDetailResVo.setCancelOrderStatus(0);

        if (offlineServiceOrderEntity.getChangeCount() >= 2 || !isCanCancel(offlineServiceOrderEntity.getAppointmentDate())) {
            offlineServiceOrderDetailResVo.setCancelOrderStatus(1);
        }

        if (offlineServiceOrderEntity.getServiceStartTime() != null) {
            offlineServiceOrderDetailResVo.setServiceStartTime(offlineServiceOrderEntity.getServiceStartTime().getTime());
        }
        if (offlineServiceOrderEntity.getServiceEndTime() != null) {
            offlineServiceOrderDetailResVo.setServiceEndTime(offlineServiceOrderEntity.getServiceEndTime().getTime());
        }
        Long servicepkgServiceOrderId = offlineServiceOrderEntity.getServicepkgServiceOrderId();
        //获取服务包订单
        ServicepkgOrderEntity servicepkgOrderEntity = servicepkgOrderMapper.selectByServicepkgServiceOrderId(servicepkgServiceOrderId);
        // A missing package order aborts the detail with an exception before any patient field is
        // read.
        if (null == servicepkgOrderEntity) {
            log.error("服务包订单查询为空");
            throw new OfflineServiceOrderException("服务包订单查询为空");
        }
        offlineServiceOrderDetailResVo.setServicepkgImageUrl(servicepkgOrderEntity.getImageUrl());
        offlineServiceOrderDetailResVo.setHospitalPhone(servicepkgOrderEntity.getHospitalPhone());
        offlineServiceOrderDetailResVo.setServicepkgOrderId(servicepkgOrderEntity.getId());
        offlineServiceOrderDetailResVo.setDescription(servicepkgOrderEntity.getDescription());
        //获取患者性别
        String sex = IdCardUtil.getGenderByIdCard(servicepkgOrderEntity.getPatientIdCard());
        if (sex.equals("M")) {
            offlineServiceOrderDetailResVo.setPatientSex(MEN);
        } else {
            offlineServiceOrderDetailResVo.setPatientSex(WOMEN);
        }
        //获取年龄
        Integer age = IdCardUtil.getAgeByIdCard(servicepkgOrderEntity.getPatientIdCard());
        offlineServiceOrderDetailResVo.setPatientAge(age);
        //患者姓名
        offlineServiceOrderDetailResVo.setPatientName(servicepkgOrderEntity.getPatientName());
        //患者手机号  脱敏
        offlineServiceOrderDetailResVo.setPatientPhone(MaskUtil.idMask(servicepkgOrderEntity.getPatientPhone(), 3, 4));
        //患者身份证号脱敏
        String patientIdCard = servicepkgOrderEntity.getPatientIdCard();
        // Phone and ID card go through the same MaskUtil.idMask call with different arguments, 3
        // and 4 for the phone and 6 and 3 for the ID card; gender and age were already derived
        // from the unmasked number above.
        offlineServiceOrderDetailResVo.setPatientIdCard(MaskUtil.idMask(patientIdCard, 6, 3));
        //线下服务医生关联信息
        List<OfflineServiceOrderDoctorRelationEntity> offlineServiceOrderDoctorRelationEntityList = offlineServiceOrderDoctorRelationMapper.selectByOfflineServiceOrderId(id);
        // Each doctor relation row is copied property by property into its view object, keeping
        // the order in which the mapper returns them.
        List<OfflineServiceOrderDoctorRelationVo> offlineServiceOrderDoctorRelationVoList = offlineServiceOrderDoctorRelationEntityList.stream().
                map(offlineServiceOrderDoctorRelationEntity -> {
                    OfflineServiceOrderDoctorRelationVo offlineServiceOrderDoctorRelationVo = new OfflineServiceOrderDoctorRelationVo();
                    BeanUtils.copyProperties(offlineServiceOrderDoctorRelationEntity, offlineServiceOrderDoctorRelationVo);
                    return offlineServiceOrderDoctorRelationVo;
                }).collect(Collectors.toList());
        offlineServiceOrderDetailResVo.setOfflineServiceOrderDoctorRelationVoList(offlineServiceOrderDoctorRelationVoList);
        //已评论获取评论信息
        if (offlineServiceOrderEntity.getCommentStatus() != null &&
                offlineServiceOrderEntity.getCommentStatus().equals(ALREADY_COMMENT)) {
            // The comment is looked up by the service package service order id rather than the
            // offline order id, and only the latest one is returned; its create time is sent as
            // epoch milliseconds.
            ServicepkgCommentEntity servicepkgCommentEntity = servicepkgCommentMapper.selectLastByServicepkgServiceOrderId(servicepkgServiceOrderId);
            ServicepkgCommentVo servicepkgCommentVo = new ServicepkgCommentVo();
            BeanUtils.copyProperties(servicepkgCommentEntity, servicepkgCommentVo);
            servicepkgCommentVo.setCreateTime(servicepkgCommentEntity.getCreateTime().getTime());
            offlineServiceOrderDetailResVo.setServicepkgCommentVo(servicepkgCommentVo);
        }
        return offlineServiceOrderDetailResVo;
    }

    /**
     * 给线下服务订单新增医生
     */
    @Override
    public void addDoctorForOfflineService(OfflineServiceOrderDoctorRelationVo offlineServiceOrderDoctorRelationVo) {
        // Copies matching properties from the view into a new relation entity and inserts it;
        // submitting an already linked order and doctor pair inserts a second row.
        OfflineServiceOrderDoctorRelationEntity offlineServiceOrderDoctorRelationEntity = new OfflineServiceOrderDoctorRelationEntity();
        BeanUtils.copyProperties(offlineServiceOrderDoctorRelationVo, offlineServiceOrderDoctorRelationEntity);
        offlineServiceOrderDoctorRelationMapper.insertSelective(offlineServiceOrderDoctorRelationEntity);
    }

    /**
     * 对线下服务关联中的医生进行删除
     */
    @Override
    public void deleteOfflineServiceDoctorById(Long offlineServiceOrderDoctorRelationEntityId) {
        // Deletes by the relation row's own primary key, not by order id or doctor id.
        offlineServiceOrderDoctorRelationMapper.deleteByPrimaryKey(offlineServiceOrderDoctorRelationEntityId);
    }

    /**
     * 取消线下服务订单
     * 用户端
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResponse cancelOfflineServiceOrder(Long id) {
        OfflineServiceOrderEntity entity = offlineServiceOrderMapper.selectByPrimaryKey(id);
        // Patient cancellation needs fewer than two changes, a cutoff from isCanCancel not yet
        // passed, and an order that is neither cancelled nor completed; otherwise the
        // NO_CHANGE_CONTRACT error is returned without any write.
        if (entity.getChangeCount() < 2 && isCanCancel(entity.getAppointmentDate())
                && !entity.getAppointmentStatus().equals(OfflineServiceOrderStatusEnum.CANCEL.getValue())
                && !entity.getAppointmentStatus().equals(OfflineServiceOrderStatusEnum.COMPLETED.getValue())) {
            //恢复排班
            ServicepkgServiceOrderEntity servicepkgServiceOrderEntity = servicepkgServiceOrderMapper.selectByPrimaryKey(entity.getServicepkgServiceOrderId());
            // The slot to release is found by appointment date, the package service id and the
            // morning/afternoon type stored on the order; if no slot matches, the release is
            // skipped and the cancellation still proceeds.
            ServicepkgServiceScheduleEntity scheduleEntity =
                    servicepkgServiceScheduleMapper.getByDateAndOrderIdAndType(entity.getAppointmentDate(), servicepkgServiceOrderEntity.getServicepkgServiceId(),entity.getTimeRangeType());
            if (null != scheduleEntity) {
                scheduleEntity.setAvailableCount(scheduleEntity.getAvailableCount() + 1);
                servicepkgServiceScheduleMapper.updateByPrimaryKeySelective(scheduleEntity);
            }
            //服务包服务订单 已使用次数-1
            servicepkgServiceOrderEntity.setConsumptionServiceCount(servicepkgServiceOrderEntity.getConsumptionServiceCount() - 1);
            // Cancelling gives the booking back to the package by lowering the consumption count
            // by one, undoing the increment made in createPatientAppointment.
            servicepkgServiceOrderMapper.updateByPrimaryKeySelective(servicepkgServiceOrderEntity);
            //修改订单为取消
            entity.setAppointmentStatus(OfflineServiceOrderStatusEnum.CANCEL.getValue());
            // The slot, count and status writes share one transaction, so an exception in any of
            // them rolls back the others as well.
            offlineServiceOrderMapper.updateByPrimaryKeySelective(entity);
            return BaseResponse.success();
        }
        return BaseResponse.error(MessageUtils.get("NO_CHANGE_CONTRACT"));
    }

    /**
     * 更改线下服务订单信息
     * 用户端
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResponse changeAboutOfflineServiceOrder(ChangeAboutOfflineServiceOrderVo vo) {
        OfflineServiceOrderEntity entity = offlineServiceOrderMapper.selectByPrimaryKey(vo.getId());
        // Rescheduling is allowed while fewer than two changes have been made and isCanCancel
        // still holds; each success adds one to changeCount, so an order can be moved at most
        // twice.
        if (entity.getChangeCount() < 2 && isCanCancel(entity.getAppointmentDate())) {
            ServicepkgServiceOrderEntity servicepkgServiceOrderEntity = servicepkgServiceOrderMapper.selectByPrimaryKey(entity.getServicepkgServiceOrderId());
            //恢复排班
            ServicepkgServiceScheduleEntity scheduleEntity =
                    servicepkgServiceScheduleMapper.getByDateAndOrderIdAndType(entity.getAppointmentDate(), servicepkgServiceOrderEntity.getServicepkgServiceId(),entity.getTimeRangeType());
            // The old slot is released before the new one is taken. If the lookup finds the same
            // schedule row that is chosen again, even a full slot can be re-picked: 0 becomes 1 on
            // release and returns to 0 when retaken.
            log.info("恢复的排班:{}",scheduleEntity);
            if (null != scheduleEntity) {
                scheduleEntity.setAvailableCount(scheduleEntity.getAvailableCount() + 1);
                servicepkgServiceScheduleMapper.updateByPrimaryKeySelective(scheduleEntity);
            }
            //占用选中排班
            ServicepkgServiceScheduleEntity schedule = servicepkgServiceScheduleMapper.selectByPrimaryKeyForUpdate(vo.getScheduleId());
            // The chosen slot is read through the for-update select after the release has been
            // written, so it sees the released count.
            log.info("使用的排班:{}",schedule.toString());
            // A full slot returns an error instead of throwing, so setRollbackOnly is needed to
            // undo the old slot's release that was already written in this transaction.
            if (schedule.getAvailableCount() <= 0) {
                TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
                return BaseResponse.error("排班已约满");
            }
            // The order takes the new slot's date and type; the time text is the package service
            // order's morning work time when the type is 1 and its afternoon work time otherwise.
            entity.setAppointmentDate(schedule.getScheduleDate());
            //1:上午       2:下午
            entity.setAppointmentTime(schedule.getTimeRangeType()==1?servicepkgServiceOrderEntity.getAmWorkTime():servicepkgServiceOrderEntity.getPmWorkTime());
            entity.setChangeCount(entity.getChangeCount()+1);
            entity.setTimeRangeType(schedule.getTimeRangeType());
            offlineServiceOrderMapper.updateByPrimaryKeySelective(entity);
            //修改排班可用数量
            schedule.setAvailableCount(schedule.getAvailableCount() - 1);
            // The consumption count is left unchanged because the order still holds exactly one
            // booking; only the two slot counts move.
            servicepkgServiceScheduleMapper.updateByPrimaryKeySelective(schedule);
            return BaseResponse.success(entity);
        }
        return BaseResponse.error(MessageUtils.get("NO_CHANGE_CONTRACT"));
    }

    /**
     * @description: 保存线下服务上传资料记录
     */
    @Override
    public Long saveOfflineServicePictureRecord(OfflineServicePictureRecordReqVo offlineServicePictureRecordReqVo) {
        // Uploaded files are kept as one comma-separated url string: a blank value is replaced by
        // the new url, otherwise the new url is appended after a comma.
        OfflineServiceOrderEntity offlineServiceOrderEntity = offlineServiceOrderMapper.selectByPrimaryKey(offlineServicePictureRecordReqVo.getOfflineServiceOrderId());
        String url = offlineServiceOrderEntity.getUrl();
        //如果为空，直接存入新的路径
        if(StringUtils.isBlank(url)){
            url = offlineServicePictureRecordReqVo.getUrl();
        }else {
            // For example, stored "a" plus new "b" becomes "a,b"; a url that itself contains a
            // comma would later split into two entries on delete.
            url = url + "," + offlineServicePictureRecordReqVo.getUrl();
        }
        offlineServiceOrderEntity.setUrl(url);
        offlineServiceOrderMapper.updateByPrimaryKeySelective(offlineServiceOrderEntity);
        return offlineServiceOrderEntity.getId();
    }

    /**
     * @description: 删除上传的服务照片资料
     */
    @Override
    public Long deleteOfflineServicePictureRecord(OfflineServicePictureRecordReqVo offlineServicePictureRecordReqVo) {
        OfflineServiceOrderEntity offlineServiceOrderEntity = offlineServiceOrderMapper.selectByPrimaryKey(offlineServicePictureRecordReqVo.getOfflineServiceOrderId());
        String url = offlineServiceOrderEntity.getUrl();
        //如果为空，直接返回
        if(StringUtils.isBlank(url)){
            // A blank stored value returns the order id without any update.
            return offlineServiceOrderEntity.getId();
        }else {
            //删去与传入路径相同的元素
            List<String> urlList = new ArrayList<>(Arrays.asList(url.split(",")));
            // Arrays.asList gives a fixed-size list, so it is copied into an ArrayList before the
            // iterator removes from it.
            for (ListIterator<String> listIterator = urlList.listIterator(); listIterator.hasNext(); ) {
                // Only the first entry exactly equal to the given url is removed: "a,b,a" with url
                // "a" becomes "b,a". With no match the same string is written back, and removing
                // the only entry leaves an empty string.
                if(listIterator.next().equals(offlineServicePictureRecordReqVo.getUrl())){
                    listIterator.remove();
                    break;
                }
            }
            url =  String.join(",", urlList);
        }
        offlineServiceOrderEntity.setUrl(url);
        offlineServiceOrderMapper.updateByPrimaryKeySelective(offlineServiceOrderEntity);
        return offlineServiceOrderEntity.getId();
    }

    /**
     * 取消线下服务订单
     * 后台机构端
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResponse cancelMgrOfflineServiceOrder(Long id) {
        OfflineServiceOrderEntity entity = offlineServiceOrderMapper.selectByPrimaryKey(id);
        // The back office skips the change-count and cutoff checks of the patient side and refuses
        // only cancelled or completed orders.
        if (entity.getAppointmentStatus().equals(OfflineServiceOrderStatusEnum.CANCEL.getValue())
                || entity.getAppointmentStatus().equals(OfflineServiceOrderStatusEnum.COMPLETED.getValue())) {
            return BaseResponse.error(MessageUtils.get("NO_CHANGE_CONTRACT"));
        }
        //恢复排班
        ServicepkgServiceOrderEntity servicepkgServiceOrderEntity = servicepkgServiceOrderMapper.selectByPrimaryKey(entity.getServicepkgServiceOrderId());
        // Applies the same slot release and consumption decrement as cancelOfflineServiceOrder, in
        // the same order, within one transaction.
        ServicepkgServiceScheduleEntity scheduleEntity =
                servicepkgServiceScheduleMapper.getByDateAndOrderIdAndType(entity.getAppointmentDate(), servicepkgServiceOrderEntity.getServicepkgServiceId(),entity.getTimeRangeType());
        if (null != scheduleEntity) {
            scheduleEntity.setAvailableCount(scheduleEntity.getAvailableCount() + 1);
            servicepkgServiceScheduleMapper.updateByPrimaryKeySelective(scheduleEntity);
        }
        //服务包服务订单 已使用次数-1
        servicepkgServiceOrderEntity.setConsumptionServiceCount(servicepkgServiceOrderEntity.getConsumptionServiceCount() - 1);
        servicepkgServiceOrderMapper.updateByPrimaryKeySelective(servicepkgServiceOrderEntity);
        //订单为取消
        entity.setAppointmentStatus(OfflineServiceOrderStatusEnum.CANCEL.getValue());
        offlineServiceOrderMapper.updateByPrimaryKeySelective(entity);
        return BaseResponse.success();
    }

    /**
     * 创建预约（或添加预约）
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResponse<OfflineServiceOrderEntity> createPatientAppointment(CreateAppointmentReqVo createAppointmentReqVo) {
        // Loads the package service order and reads the chosen slot through the for-update select
        // before checking its capacity.
        ServicepkgServiceOrderEntity servicepkgServiceOrderEntity = servicepkgServiceOrderMapper.selectByPrimaryKey(createAppointmentReqVo.getServiceOrderId());
        ServicepkgServiceScheduleEntity scheduleEntity = servicepkgServiceScheduleMapper.selectByPrimaryKeyForUpdate(createAppointmentReqVo.getScheduleId());
        // A full slot returns an error before anything is written, so unlike the full-slot branch
        // in changeAboutOfflineServiceOrder no rollback marker is needed.
        if (scheduleEntity.getAvailableCount() <= 0) {
            return BaseResponse.error("排班已约满");
        }
        // The package order supplies the item name, app code, hospital and patient phone for the
        // new order.
        ServicepkgOrderEntity servicepkgOrderEntity = servicepkgOrderMapper.selectByPrimaryKey(servicepkgServiceOrderEntity.getServicepkgOrderId());

        OfflineServiceOrderEntity offlineServiceOrderEntity = new OfflineServiceOrderEntity();
        offlineServiceOrderEntity.setServicepkgServiceOrderId(servicepkgServiceOrderEntity.getId());
        offlineServiceOrderEntity.setServicepkgServiceItemName(servicepkgOrderEntity.getServicepkgName());
        offlineServiceOrderEntity.setAppCode(servicepkgOrderEntity.getAppCode());
        offlineServiceOrderEntity.setAppointmentAddress(createAppointmentReqVo.getAddress());
        offlineServiceOrderEntity.setRemark(createAppointmentReqVo.getRemark());
        // New orders start with comment status 1, which differs from ALREADY_COMMENT (0), so the
        // detail view loads no comment until the status changes.
        offlineServiceOrderEntity.setCommentStatus(1);
        offlineServiceOrderEntity.setAppointmentDate(scheduleEntity.getScheduleDate());
        offlineServiceOrderEntity.setAppointmentMethod(servicepkgServiceOrderEntity.getServiceMethod());
        //设置时间
        //1:上午	2:下午
        offlineServiceOrderEntity.setAppointmentTime(scheduleEntity.getTimeRangeType()==1?servicepkgServiceOrderEntity.getAmWorkTime():servicepkgServiceOrderEntity.getPmWorkTime());
        offlineServiceOrderEntity.setTimeRangeType(scheduleEntity.getTimeRangeType());
        // changeCount starts at 0, which allows the two reschedules permitted by the change-count
        // gates.
        offlineServiceOrderEntity.setChangeCount(0);
        offlineServiceOrderEntity.setAppointmentStatus(1);
        // The sequence number is the snowflake id written as a decimal string.
        offlineServiceOrderEntity.setAppointmentSeq(String.valueOf(snowflakeIdWorker.nextId()));
        offlineServiceOrderEntity.setHospitalId(servicepkgOrderEntity.getHospitalId());
        offlineServiceOrderEntity.setHospitalName(servicepkgOrderEntity.getHospitalName());
        offlineServiceOrderMapper.insertSelective(offlineServiceOrderEntity);
        //服务包服务订单 已使用次数+1
        servicepkgServiceOrderEntity.setConsumptionServiceCount(servicepkgServiceOrderEntity.getConsumptionServiceCount() + 1);
        // Booking consumes one use of the package service; cancelOfflineServiceOrder and
        // cancelMgrOfflineServiceOrder give it back.
        servicepkgServiceOrderMapper.updateByPrimaryKeySelective(servicepkgServiceOrderEntity);
        //占用排班
        scheduleEntity.setAvailableCount(scheduleEntity.getAvailableCount() - 1);
        servicepkgServiceScheduleMapper.updateByPrimaryKeySelective(scheduleEntity);
        //发送短信通知
        smsSendService.sendAuthCodeWithPhone(offlineServiceOrderEntity.getId(), servicepkgOrderEntity.getPatientPhone());
        // The notification above uses the id found on the entity after insertSelective, and the
        // response carries the whole new entity.
        return BaseResponse.success(offlineServiceOrderEntity);
    }

    /**
     * 获取与患者关系
     */
    private String getRelation(String patientId, String userId, String appCode, String organCode, String channelCode) {
        // The card-list request is built from the user, app, organ and channel codes; the patient
        // id is used only afterwards to pick a card from the returned list.
        UcCardListReqVO ucCardListReqVO = new UcCardListReqVO();
        ucCardListReqVO.setUserId(userId);
        ucCardListReqVO.setAppCode(appCode);
        ucCardListReqVO.setChannelCode(channelCode);
        ucCardListReqVO.setOrganCode(organCode);
        BaseResponse<List<UserPatientListRespVO>> userCardListResponse = cardApi.getUserCardList(ucCardListReqVO);
        // A failed call, an empty list and a missing patient all return the same fixed fallback
        // label instead of an error.
        if (!userCardListResponse.isSuccess()) {
            return "其他亲属";
        }
        List<UserPatientListRespVO> userPatientListRespVOList = userCardListResponse.getData();

        if (CollectionUtils.isEmpty(userPatientListRespVOList)) {
            return "其他亲属";
        }
        // The first card whose patient id equals the order's patient id supplies the relation.
        for (int i = 0; i < userPatientListRespVOList.size(); i++) {
            if (userPatientListRespVOList.get(i).getPatientId().equals(patientId)) {
                return userPatientListRespVOList.get(i).getRelation();
            }
        }
        log.info("没有找到该用户下绑定的患者信息");
        return "其他亲属";
    }


    /**
     * 判断是否可取消
     * 服务当日往前12小时不允许改取消
     *
     * @param date 预约时间
     * @return true 可以取消
     */
    public static Boolean isCanCancel(String date) {
        // Midnight is appended to the appointment date, which must match yyyy-MM-dd for the
        // pattern below, so the cutoff is measured to the start of the appointment day rather than
        // to the booked time slot.
        String newDate = date + " 00:00:00";
        long diff = DateUtil.parseDate(newDate, "yyyy-MM-dd HH:mm:ss").getTime() - System.currentTimeMillis();
        // Integer division truncates toward zero: 12 h 59 min gives 12 and allows the change,
        // while 11 h 59 min gives 11 and refuses it. The latest allowed moment is therefore noon
        // of the previous day, and a day already begun gives a negative or zero result and false.
        long hours = diff / (1000 * 60 * 60);
        //大于12小时
        if (hours >= 12) {
            return true;
        }
        return false;
    }

}
