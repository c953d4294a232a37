/*
 * Maps rows of the servicepkg_service_schedule table to schedule entities through MyBatis, with
 * one query whose SQL is written inline that matches on date, service id and time range type and
 * returns at most one row because of limit 1.
 */
package com.tormeria.health.management.server.mapper;

import com.tormeria.health.management.server.entity.ServicepkgServiceScheduleEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * MyBatis builds the implementation of this interface at runtime, so callers only inject and call
 * it.
 */
@Mapper
public interface ServicepkgServiceScheduleMapper {
    /**
     * The returned row count is 0 when no row has the given id.
     */
    int deleteByPrimaryKey(Long id);

    /**
     * The returned int is the number of rows inserted.
     */
    int insertSelective(ServicepkgServiceScheduleEntity record);

    /**
     * Returns null when no row has the given id.
     */
    ServicepkgServiceScheduleEntity selectByPrimaryKey(Long id);

    /** 加锁读取排班，占用排班时用，直到事务结束 */
    ServicepkgServiceScheduleEntity selectByPrimaryKeyForUpdate(Long id);

    /**
     * A result of 0 means no row matched the id, so nothing was changed.
     */
    int updateByPrimaryKeySelective(ServicepkgServiceScheduleEntity record);

    /**
     * Returns nothing, so callers cannot learn how many schedule rows were removed for the
     * service.
     */
    void deleteByServicepkgServiceId(Long servicepkgServiceId);


    /**
     * 根据线下服务项id和日期查询坐诊时间
     * @Description
     * @Param [servicepkgServiceId, scheduleDate]
     * @return java.util.List<com.tormeria.health.management.server.entity.ServicepkgServiceScheduleEntity>
     */
    List<ServicepkgServiceScheduleEntity> selectByServicepkgServiceIdAndScheduleDate(@Param("servicepkgServiceId") Long servicepkgServiceId, @Param("scheduleDate") String scheduleDate);

    /**
     * 根据主键id集合 批量修改可预约人数为0
     * @Description
     * @Param [ids]
     * @return void
     */
    void clearAvailableCountByIds(@Param("ids") String ids);

    /**
     * 根据instime时间 和id和订单类型id查询是否存在
     * @Description
     * @Param [dateToString, id, typeId]
     * @return com.tormeria.health.management.server.entity.ServicepkgServiceScheduleEntity
     */
    @Select("select * from servicepkg_service_schedule where schedule_date=#{stringDate} and servicepkg_service_id=#{id} and time_range_type=#{type} limit 1")
    ServicepkgServiceScheduleEntity getByDateAndOrderIdAndType(@Param("stringDate") String dateToString, @Param("id") Long id, @Param("type") Integer typeId);
}
