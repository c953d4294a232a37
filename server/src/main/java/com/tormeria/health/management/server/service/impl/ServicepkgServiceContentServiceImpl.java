/*
 * Builds a manager's week view of a service package's offline service, and updates that service's
 * morning and afternoon work times. Both public methods load the package's service items and take
 * the first one whose category type equals the offline-service value; on that item's id the
 * schedule view then runs two mapper queries per day. The week is Monday to Sunday, picked by
 * weekStart from today plus a week offset, and each day gets a date label and half-day details
 * built from schedule rows and booking counts. Half-days without a schedule row are filled with
 * zero counts, so days with one row or none always carry an AM entry followed by a PM entry.
 */
package com.tormeria.health.management.server.service.impl;

import com.tormeria.health.management.server.common.enums.ServicepkgServiceEnum;
import com.tormeria.health.management.server.entity.OfflineServiceOrderEntity;
import com.tormeria.health.management.server.entity.ServicepkgServiceEntity;
import com.tormeria.health.management.server.entity.ServicepkgServiceScheduleEntity;
import com.tormeria.health.management.server.mapper.OfflineServiceOrderMapper;
import com.tormeria.health.management.server.mapper.ServicepkgServiceMapper;
import com.tormeria.health.management.server.mapper.ServicepkgServiceScheduleMapper;
import com.tormeria.health.management.server.service.ServicepkgServiceContentService;
import com.tormeria.health.management.server.vo.GetMgrOfflineServiceScheduleResVo;
import com.tormeria.health.management.server.vo.MgrOfflineServiceScheduleDateDetailVo;
import com.tormeria.health.management.server.vo.MgrOfflineServiceScheduleDateVo;
import com.tormeria.health.management.server.vo.UpdateOfflineServiceWorkTimeReqVo;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * @discription 服务包服务项目 ServiceImpl
 */
@Service
public class ServicepkgServiceContentServiceImpl implements ServicepkgServiceContentService {
    private static final Logger log = LoggerFactory.getLogger(ServicepkgServiceContentServiceImpl.class);

    /**
     * Half-day codes used both as the time-range type in the detail objects and as the filter
     * passed to the booking query; schedule rows are compared against AM only.
     */
    public static final int AM = 1;
    public static final int PM = 2;

    /**
     * Pairs each java.time.DayOfWeek constant name with its Chinese short label; the schedule loop
     * swaps the English name for the label.
     */
    String[][] weekArray = {{"MONDAY","周一"}, {"TUESDAY","周二"}, {"WEDNESDAY","周三"},
            {"THURSDAY","周四"}, {"FRIDAY","周五"}, {"SATURDAY","周六"},
            {"SUNDAY","周日"}};

    @Autowired
    private ServicepkgServiceMapper servicepkgServiceMapper;
    @Autowired
    private ServicepkgServiceScheduleMapper servicepkgServiceScheduleMapper;
    @Autowired
    private OfflineServiceOrderMapper offlineServiceOrderMapper;


    /**
     * @Discription 获取线下服务-日程安排
     * @param servicepkgId
     */
    @Override
    public GetMgrOfflineServiceScheduleResVo getMgrOfflineServiceSchedule(Long servicepkgId, Integer weekOffset) {
        // Fills the response in three steps: the week range text, the offline item's work times
        // and id, and then one date entry per day with its half-day details.
        GetMgrOfflineServiceScheduleResVo mgrOfflineServiceScheduleResVo = new GetMgrOfflineServiceScheduleResVo();

        // weekOffset is unboxed when passed to weekStart, so a null offset throws
        // NullPointerException; 0 is the current week and -1 the week before.
        LocalDate weekStartDate = weekStart(weekOffset);
        // The end date is six days after the Monday, which is the Sunday of the same week.
        LocalDate weekEndDate = weekStart(weekOffset).plusDays(6);
        String weekStartDateStr = weekStartDate.format(DateTimeFormatter.ofPattern("yyyy年MM月dd日"));
        String weekEndDateStr = weekEndDate.format(DateTimeFormatter.ofPattern("yyyy年MM月dd日"));
        // The range text is the two formatted dates joined by a hyphen, each in year年month月day日
        // form with zero-padded month and day.
        mgrOfflineServiceScheduleResVo.setWeekDateArrange(weekStartDateStr + "-" + weekEndDateStr);

        //查询服务包下的服务项目列表
        List<ServicepkgServiceEntity> servicepkgServiceEntityList = servicepkgServiceMapper.selectListByServicepkgId(servicepkgId);
        log.info("servicepkgServiceEntityList:{}", servicepkgServiceEntityList.toString());
        //获取服务包下的线下服务-数据
        ServicepkgServiceEntity servicepkgServiceEntity = servicepkgServiceEntityList.stream().filter(servicepkgService -> ServicepkgServiceEnum.OFFLINE_SERVICE.getValue().equals(servicepkgService.getServiceCategoryType())).collect(Collectors.toList()).get(0);
        mgrOfflineServiceScheduleResVo.setAmWorkTime(servicepkgServiceEntity.getAmWorkTime());
        mgrOfflineServiceScheduleResVo.setPmWorkTime(servicepkgServiceEntity.getPmWorkTime());
        mgrOfflineServiceScheduleResVo.setServicepkgServiceId(servicepkgServiceEntity.getId());

        //获取日期安排列表集
        List<MgrOfflineServiceScheduleDateVo> mgrOfflineServiceScheduleDateVoList = new ArrayList<>();
        // Seven passes, i = 0 for Monday through i = 6 for Sunday; each pass adds exactly one date
        // entry, so the list is always in weekday order.
        for(int i=0;i<7;i++) {
            MgrOfflineServiceScheduleDateVo mgrOfflineServiceScheduleDateVo = new MgrOfflineServiceScheduleDateVo();
            LocalDate weekDate = weekStart(weekOffset).plusDays(i);
            // The timestamp is midnight at UTC+8 in epoch milliseconds, which is 16:00 UTC on the
            // day before.
            mgrOfflineServiceScheduleDateVo.setScheduleDate(weekDate.atStartOfDay(ZoneOffset.ofHours(8)).toInstant().toEpochMilli());
            // The DayOfWeek name, for example MONDAY, is matched in weekArray and replaced by its
            // label, 周一; the break ends the search at the match.
            String week = String.valueOf(weekDate.getDayOfWeek());
            for(int j=0;i<weekArray.length;j++) {
                if(week.equals(weekArray[j][0])) {
                    week = weekArray[j][1];
                    break;
                }
            }
            mgrOfflineServiceScheduleDateVo.setWeek(week);

            log.info("id:{}", servicepkgServiceEntity.getId());
            log.info("时间:{}" + String.valueOf(weekDate));

            //查看服务包服务日程安排
            List<ServicepkgServiceScheduleEntity> servicepkgServiceScheduleEntityList = servicepkgServiceScheduleMapper.selectByServicepkgServiceIdAndScheduleDate(servicepkgServiceEntity.getId(), String.valueOf(weekDate));
            log.info("servicepkgServiceScheduleEntityList:{}" + servicepkgServiceScheduleEntityList.toString());

            List<MgrOfflineServiceScheduleDateDetailVo> mgrOfflineServiceScheduleDateDetailVoList = new ArrayList<>();
            // No schedule row for the day: both half-days get zero bookings and zero available,
            // and neither entry carries a schedule id.
            if(CollectionUtils.isEmpty(servicepkgServiceScheduleEntityList)) {
                //初始化上/下午日程安排
                MgrOfflineServiceScheduleDateDetailVo mgrOfflineServiceScheduleDateDetailAMVo = new MgrOfflineServiceScheduleDateDetailVo();
                mgrOfflineServiceScheduleDateDetailAMVo.setTimeRangeType(AM);
                mgrOfflineServiceScheduleDateDetailAMVo.setAppointmentCount(0);
                mgrOfflineServiceScheduleDateDetailAMVo.setAvailableAccount(0);
                mgrOfflineServiceScheduleDateDetailVoList.add(mgrOfflineServiceScheduleDateDetailAMVo);
                MgrOfflineServiceScheduleDateDetailVo mgrOfflineServiceScheduleDateDetailPMVo = new MgrOfflineServiceScheduleDateDetailVo();
                mgrOfflineServiceScheduleDateDetailPMVo.setTimeRangeType(PM);
                mgrOfflineServiceScheduleDateDetailPMVo.setAppointmentCount(0);
                mgrOfflineServiceScheduleDateDetailPMVo.setAvailableAccount(0);
                mgrOfflineServiceScheduleDateDetailVoList.add(mgrOfflineServiceScheduleDateDetailPMVo);

            } else if(servicepkgServiceScheduleEntityList.size() == 1) {
                ServicepkgServiceScheduleEntity servicepkgServiceScheduleEntity = servicepkgServiceScheduleEntityList.get(0);
                // Integer.equals against the boxed constant 1; any other type value, not only 2,
                // takes the afternoon branch.
                if(servicepkgServiceScheduleEntity.getTimeRangeType().equals(AM)) {
                    MgrOfflineServiceScheduleDateDetailVo mgrOfflineServiceScheduleDateDetailAMVo = new MgrOfflineServiceScheduleDateDetailVo();
                    mgrOfflineServiceScheduleDateDetailAMVo.setTimeRangeType(AM);
                    // Booking count is the number of orders for this service id, date and
                    // half-day; CollectionUtils.isEmpty also treats a null list as empty, so both
                    // give 0.
                    List<OfflineServiceOrderEntity> offlineServiceOrderEntityList = offlineServiceOrderMapper.selectByServicepkgServiceIdAndAppointmentDateAndTimeRangeType(servicepkgServiceEntity.getId(), String.valueOf(weekDate), AM);
                    if(CollectionUtils.isEmpty(offlineServiceOrderEntityList)) {
                        mgrOfflineServiceScheduleDateDetailAMVo.setAppointmentCount(0);
                    } else {
                        mgrOfflineServiceScheduleDateDetailAMVo.setAppointmentCount(offlineServiceOrderEntityList.size());
                    }
                    mgrOfflineServiceScheduleDateDetailAMVo.setServicepkgServiceScheduleId(servicepkgServiceScheduleEntity.getId());
                    // The schedule row's available count is copied into the detail's field named
                    // AvailableAccount; the booking count is not subtracted from it.
                    mgrOfflineServiceScheduleDateDetailAMVo.setAvailableAccount(servicepkgServiceScheduleEntity.getAvailableCount());
                    mgrOfflineServiceScheduleDateDetailVoList.add(mgrOfflineServiceScheduleDateDetailAMVo);

                    MgrOfflineServiceScheduleDateDetailVo mgrOfflineServiceScheduleDateDetailPMVo = new MgrOfflineServiceScheduleDateDetailVo();
                    mgrOfflineServiceScheduleDateDetailPMVo.setTimeRangeType(PM);
                    mgrOfflineServiceScheduleDateDetailPMVo.setAppointmentCount(0);
                    mgrOfflineServiceScheduleDateDetailPMVo.setAvailableAccount(0);
                    mgrOfflineServiceScheduleDateDetailVoList.add(mgrOfflineServiceScheduleDateDetailPMVo);

                } else {
                    //默认为下午
                    MgrOfflineServiceScheduleDateDetailVo mgrOfflineServiceScheduleDateDetailAMVo = new MgrOfflineServiceScheduleDateDetailVo();
                    mgrOfflineServiceScheduleDateDetailAMVo.setTimeRangeType(AM);
                    mgrOfflineServiceScheduleDateDetailAMVo.setAppointmentCount(0);
                    mgrOfflineServiceScheduleDateDetailAMVo.setAvailableAccount(0);
                    mgrOfflineServiceScheduleDateDetailVoList.add(mgrOfflineServiceScheduleDateDetailAMVo);

                    MgrOfflineServiceScheduleDateDetailVo mgrOfflineServiceScheduleDateDetailPMVo = new MgrOfflineServiceScheduleDateDetailVo();
                    mgrOfflineServiceScheduleDateDetailPMVo.setTimeRangeType(PM);
                    List<OfflineServiceOrderEntity> offlineServiceOrderEntityList = offlineServiceOrderMapper.selectByServicepkgServiceIdAndAppointmentDateAndTimeRangeType(servicepkgServiceEntity.getId(), String.valueOf(weekDate), PM);
                    if(CollectionUtils.isEmpty(offlineServiceOrderEntityList)) {
                        mgrOfflineServiceScheduleDateDetailPMVo.setAppointmentCount(0);
                    } else {
                        mgrOfflineServiceScheduleDateDetailPMVo.setAppointmentCount(offlineServiceOrderEntityList.size());
                    }
                    mgrOfflineServiceScheduleDateDetailPMVo.setServicepkgServiceScheduleId(servicepkgServiceScheduleEntity.getId());
                    mgrOfflineServiceScheduleDateDetailPMVo.setAvailableAccount(servicepkgServiceScheduleEntity.getAvailableCount());
                    mgrOfflineServiceScheduleDateDetailVoList.add(mgrOfflineServiceScheduleDateDetailPMVo);
                }

            } else {
                for(ServicepkgServiceScheduleEntity servicepkgServiceScheduleEntity : servicepkgServiceScheduleEntityList) {
                    // The same comparison as the one-row case: a row whose type is not 1 is
                    // handled as afternoon.
                    if(servicepkgServiceScheduleEntity.getTimeRangeType().equals(AM)) {
                        //获取上午日程安排
                        MgrOfflineServiceScheduleDateDetailVo mgrOfflineServiceScheduleDateDetailAMVo = new MgrOfflineServiceScheduleDateDetailVo();
                        mgrOfflineServiceScheduleDateDetailAMVo.setTimeRangeType(AM);
                        List<OfflineServiceOrderEntity> offlineServiceOrderEntityList = offlineServiceOrderMapper.selectByServicepkgServiceIdAndAppointmentDateAndTimeRangeType(servicepkgServiceEntity.getId(), String.valueOf(weekDate), AM);
                        if(CollectionUtils.isEmpty(offlineServiceOrderEntityList)) {
                            mgrOfflineServiceScheduleDateDetailAMVo.setAppointmentCount(0);
                        } else {
                            mgrOfflineServiceScheduleDateDetailAMVo.setAppointmentCount(offlineServiceOrderEntityList.size());
                        }
                        mgrOfflineServiceScheduleDateDetailAMVo.setServicepkgServiceScheduleId(servicepkgServiceScheduleEntity.getId());
                        mgrOfflineServiceScheduleDateDetailAMVo.setAvailableAccount(servicepkgServiceScheduleEntity.getAvailableCount());
                        mgrOfflineServiceScheduleDateDetailVoList.add(mgrOfflineServiceScheduleDateDetailAMVo);

                    } else {
                        //获取下午日程安排
                        MgrOfflineServiceScheduleDateDetailVo mgrOfflineServiceScheduleDateDetailPMVo = new MgrOfflineServiceScheduleDateDetailVo();
                        mgrOfflineServiceScheduleDateDetailPMVo.setTimeRangeType(PM);
                        List<OfflineServiceOrderEntity> offlineServiceOrderEntityList = offlineServiceOrderMapper.selectByServicepkgServiceIdAndAppointmentDateAndTimeRangeType(servicepkgServiceEntity.getId(), String.valueOf(weekDate), PM);
                        if(CollectionUtils.isEmpty(offlineServiceOrderEntityList)) {
                            mgrOfflineServiceScheduleDateDetailPMVo.setAppointmentCount(0);
                        } else {
                            mgrOfflineServiceScheduleDateDetailPMVo.setAppointmentCount(offlineServiceOrderEntityList.size());
                        }
                        mgrOfflineServiceScheduleDateDetailPMVo.setServicepkgServiceScheduleId(servicepkgServiceScheduleEntity.getId());
                        mgrOfflineServiceScheduleDateDetailPMVo.setAvailableAccount(servicepkgServiceScheduleEntity.getAvailableCount());
                        mgrOfflineServiceScheduleDateDetailVoList.add(mgrOfflineServiceScheduleDateDetailPMVo);
                    }
                }
            }
            // The details are attached only after the branch above has finished, so every date
            // entry gets a list, which may hold more than two entries.
            mgrOfflineServiceScheduleDateVo.setMgrOfflineServiceScheduleDateDetailVoList(mgrOfflineServiceScheduleDateDetailVoList);
            mgrOfflineServiceScheduleDateVoList.add(mgrOfflineServiceScheduleDateVo);
        }
        mgrOfflineServiceScheduleResVo.setMgrOfflineServiceScheduleDateVoList(mgrOfflineServiceScheduleDateVoList);
        return mgrOfflineServiceScheduleResVo;

    }

    /**
     * Finds the offline item in the same way as the schedule read, including
     * IndexOutOfBoundsException when there is none, then writes the requested AM and PM work times
     * on that item's id only.
     */
    @Override
    public void updateOfflineServiceWorkTime(UpdateOfflineServiceWorkTimeReqVo updateOfflineServiceWorkTimeReqVo) {
        //查询服务包下的服务项目列表
        List<ServicepkgServiceEntity> servicepkgServiceEntityList = servicepkgServiceMapper.selectListByServicepkgId(updateOfflineServiceWorkTimeReqVo.getServicepkgId());
        //获取服务包下的线下服务-数据
        ServicepkgServiceEntity servicepkgServiceEntity = servicepkgServiceEntityList.stream().filter(servicepkgService -> ServicepkgServiceEnum.OFFLINE_SERVICE.getValue().equals(servicepkgService.getServiceCategoryType())).collect(Collectors.toList()).get(0);
        Long servicepkgServiceId = servicepkgServiceEntity.getId();


        // The request's values go to the mapper as they are; nothing here checks them for null or
        // format.
        servicepkgServiceMapper.updateOfflineServiceWorkTime(servicepkgServiceId, updateOfflineServiceWorkTimeReqVo.getAmWorkTime(), updateOfflineServiceWorkTimeReqVo.getPmWorkTime());
    }


    /**
     * 获取相对本周偏移 offset 周的那一周的周一日期
     *
     * @param offset
     * @return
     */
    public static LocalDate weekStart(int offset) {
        // LocalDate.now() uses the system default time zone; with(DayOfWeek.MONDAY) moves within
        // the Monday-to-Sunday week, so on a Sunday an offset of 0 gives the Monday six days
        // earlier and an offset of 1 gives the next day.
        LocalDate localDate = LocalDate.now().plusWeeks(offset);
        return localDate.with(DayOfWeek.MONDAY);
    }
}
