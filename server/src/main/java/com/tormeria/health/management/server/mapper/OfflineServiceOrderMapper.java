/*
 * Declares the MyBatis calls for offline appointment orders. They cover by-id create, read, update
 * and delete, and filters by id list, appointment date, half-day range, app code and status. They
 * also give monthly counts and dates, manager paging and statistics, and lookups per service
 * order, package order and patient. Dates, years and months are passed as Strings and order id
 * sets as List<Long>. The inline date-and-status query compares appointment_date with the given
 * string by equality, so only that exact date matches; its status argument is bound under the name
 * value.
 */
package com.tormeria.health.management.server.mapper;

import com.tormeria.health.management.server.entity.OfflineServiceOrderEntity;
import com.tormeria.health.management.server.vo.GetPageMgrOfflineServiceOrderListReqVo;
import com.github.pagehelper.Page;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface OfflineServiceOrderMapper {
    int deleteByPrimaryKey(Long id);

    int insertSelective(OfflineServiceOrderEntity record);

    OfflineServiceOrderEntity selectByPrimaryKey(@Param("id")Long id);

    /**
     * Returns the updated-row count MyBatis reports; null fields in the entity are not used to
     * select rows, only the primary key is.
     */
    int updateByPrimaryKeySelective(OfflineServiceOrderEntity record);

    /**
     * 根据id集合、预约日期和appCode查询线下预约服务订单列表
     * @Description
     * @Param [offlineServiceOrderIdList, appointmentDate, appCode]
     * @return java.util.List<com.tormeria.health.management.server.entity.OfflineServiceOrderEntity>
     */
    List<OfflineServiceOrderEntity> selectByIdListAndAppointmentDateAndAppCode(@Param("offlineServiceOrderIdList") List<Long> offlineServiceOrderIdList, @Param("appointmentDate") String appointmentDate, @Param("appCode") String appCode);

    /**
     * 根据上午、下午、全天、日期和服务id查询线下预约服务订单一栏表
     * @Description
     * @Param [servicepkgServiceId, appointmentDate, amPmType]
     * @return java.util.List<com.tormeria.health.management.server.entity.OfflineServiceOrderEntity>
     */
    List<OfflineServiceOrderEntity> selectByServicepkgServiceIdAndAppointmentDateAndTimeRangeType(@Param("servicepkgServiceId") Long servicepkgServiceId, @Param("appointmentDate") String appointmentDate, @Param("timeRangeType") Integer amPmType);

    /**
     * 根据appCode、线下预约订单id集合、订单状态查询线下预约服务数量
     * @Description
     * @Param [appCode, offlineServiceOrderIdList, appointmentStatus]
     * @return java.lang.Integer
     */
    Integer selectCountByAppCodeAndServicepkgIdAndAppointmentStatus(@Param("appCode") String appCode, @Param("offlineServiceOrderIdList") List<Long> offlineServiceOrderIdList, @Param("appointmentStatus") int appointmentStatus);


    /**
     * 查询当前月已完成订单数
     * @Description
     * @Param [appCode, offlineServiceOrderIdList, appointmentStatus]
     * @return java.lang.Integer
     */
    Integer selectCurrentMonthCompletedOrderCount(@Param("appCode") String appCode, @Param("offlineServiceOrderIdList") List<Long> offlineServiceOrderIdList, @Param("appointmentStatus") int appointmentStatus);


    /**
     * 查询当月线下预约服务预约日期
     * @Description
     * @Param [offlineServiceOrderIdList, appCode, appointmentYear, appointmentMonth]
     * @return java.util.List<java.lang.String>
     */
    List<String> selectThisMonthAppointmentDate(@Param("offlineServiceOrderIdList") List<Long> offlineServiceOrderIdList, @Param("appCode") String appCode, @Param("appointmentYear") String appointmentYear, @Param("appointmentMonth") String appointmentMonth);



    /**
     * Lists every appointment under one service order, latest first: sorted by appointment_date
     * descending, with ties on the same date broken by appointment_time descending. For example,
     * two bookings on one date come back with the later time first. The single unannotated Long is
     * read as #{id}.
     */
    @Select("select * from offline_service_order where servicepkg_service_order_id=#{id} order by appointment_date desc,appointment_time desc")
    List<OfflineServiceOrderEntity> getListByServiceOrderId(Long id);

    /**
     * Paged manager listing. PageHelper fills the returned Page with paging totals when a page is
     * started on the same thread just before this call.
     */
    Page<OfflineServiceOrderEntity> getPageMgrOfflineServiceOrderList(GetPageMgrOfflineServiceOrderListReqVo query);

    /**
     * 查询线下预约取消数量
     * @Description
     * @Param [query]
     * @return java.lang.Integer
     */
    Integer getMgrOfflineServiceOrderStatistics(GetPageMgrOfflineServiceOrderListReqVo query);

    /**
     * 根据当前日期和订单状态查询相关订单
     * @Description
     * @Param [nowDay, value]
     * @return java.util.List<com.tormeria.health.management.server.entity.OfflineServiceOrderEntity>
     */
    @Select("select * from offline_service_order where appointment_date=#{nowDay} and appointment_status=#{value}")
    List<OfflineServiceOrderEntity> getByDateAndState(@Param("nowDay") String nowDay, @Param("value")  Integer value);

    /**
     * 根据服务包订单id获取线下服务订单
     * @param servicepkgOrderId 服务包订单id
     * @return list entity
     */
    List<OfflineServiceOrderEntity> selectOfflineServiceByServicepkgOrderId(@Param("servicepkgOrderId") Long servicepkgOrderId);

    /**
     * Takes one unannotated patient id and returns at most one order. MyBatis raises an error if
     * the statement yields several rows and returns null when it yields none.
     */
    OfflineServiceOrderEntity selectUpToDateOfflineService(Long patientId);
}
