/*
 * Declares the MyBatis calls for the item records of an online service order: by-id create, read,
 * update and delete, and listing by service order id.
 */
package com.tormeria.health.management.server.mapper;

import com.tormeria.health.management.server.entity.ServicepkgServiceItemOrderEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ServicepkgServiceItemOrderMapper {
    int deleteByPrimaryKey(Long id);

    int insertSelective(ServicepkgServiceItemOrderEntity record);

    ServicepkgServiceItemOrderEntity selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(ServicepkgServiceItemOrderEntity record);

    /**
     * Takes a single unannotated Long, which the statement may name freely. An unmatched id gives
     * an empty list.
     */
    List<ServicepkgServiceItemOrderEntity> selectByServicepkgServiceOrderId(Long servicepkgServiceOrderId);
}
