/*
 * Declares the MyBatis calls linking offline service orders to doctors: by-id create, read, update
 * and delete, relations by doctor id or by order id, and the names of the doctors attached to one
 * order.
 */
package com.tormeria.health.management.server.mapper;

import com.tormeria.health.management.server.entity.OfflineServiceOrderDoctorRelationEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface OfflineServiceOrderDoctorRelationMapper {
    int deleteByPrimaryKey(Long id);

    int insertSelective(OfflineServiceOrderDoctorRelationEntity record);

    OfflineServiceOrderDoctorRelationEntity selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(OfflineServiceOrderDoctorRelationEntity record);

    /**
     * doctorId is passed as a String and bound under that name.
     */
    List<OfflineServiceOrderDoctorRelationEntity> getOfflineServiceOrderBydoctorId(@Param("doctorId") String  doctorId);


    /**
     * 查询线下预约订单和医生关联的医生名称
     * @Description
     * @Param [offlineServiceOrderId]
     * @return java.util.List<java.lang.String>
     */
    List<String> selectDoctorNameByOfflineServiceOrderId(@Param("offlineServiceOrderId")Long offlineServiceOrderId);

    /**
     * Takes a single unannotated Long, which MyBatis lets the statement read under any parameter
     * name. An unmatched id gives an empty list.
     */
    List<OfflineServiceOrderDoctorRelationEntity> selectByOfflineServiceOrderId(Long id);
}
