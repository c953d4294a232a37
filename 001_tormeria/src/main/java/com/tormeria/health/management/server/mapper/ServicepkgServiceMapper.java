/*
 * Declares the MyBatis calls for the services inside a service package: by-id create, read, update
 * and delete, listing by package id, bulk delete by an id string, and an update of morning and
 * afternoon work times.
 */
package com.tormeria.health.management.server.mapper;

import com.tormeria.health.management.server.entity.ServicepkgServiceEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ServicepkgServiceMapper {
    int deleteByPrimaryKey(Long id);

    int insertSelective(ServicepkgServiceEntity record);

    ServicepkgServiceEntity selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(ServicepkgServiceEntity record);

    List<ServicepkgServiceEntity> selectListByServicepkgId(@Param("servicepkgId") Long servicepkgId);

    /**
     * servicepkgServiceIds is one String, not a list, so several ids reach the statement as a
     * single text value.
     */
    void deleteByIds(@Param("servicepkgServiceIds") String servicepkgServiceIds);


    /**
     * 根据id更新幕工作时间
     * @Description
     * @Param [servicepkgServiceId, amWorkTime, pmWorkTime]
     * @return void
     */
    void updateOfflineServiceWorkTime(@Param("id") Long servicepkgServiceId, @Param("amWorkTime") String amWorkTime, @Param("pmWorkTime") String pmWorkTime);
}
