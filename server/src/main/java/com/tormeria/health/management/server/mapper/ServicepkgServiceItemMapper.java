/*
 * Declares the MyBatis calls for the sub-items of a package service: by-id create, read, update
 * and delete, listing by service id, and removal of the items of one service or of several
 * services at once. The multi-service delete takes its ids as one String. The single-service
 * delete takes an unannotated Long that the statement may read under any name.
 */
package com.tormeria.health.management.server.mapper;

import com.tormeria.health.management.server.entity.ServicepkgServiceItemEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ServicepkgServiceItemMapper {
    int deleteByPrimaryKey(Long id);

    int insertSelective(ServicepkgServiceItemEntity record);

    /**
     * Returns null when no item has this id.
     */
    ServicepkgServiceItemEntity selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(ServicepkgServiceItemEntity record);

    /**
     * 获取服务包服务子内容列表
     * @Description
     * @Param [servicepkgServiceId]
     * @return java.util.List<com.tormeria.health.management.server.entity.ServicepkgServiceItemEntity>
     */
    List<ServicepkgServiceItemEntity> selectListByServicepkgServiceId(@Param("servicepkgServiceId") Long servicepkgServiceId);

    /**
     * 根据服务包服务id删除项目子内容
     * @Description
     * @Param [servicepkgServiceId]
     * @return void
     */
    void deleteByServicepkgServiceId(Long servicepkgServiceId);

    /**
     * 根据服务包服务id集合删除项目子内容
     * @Description
     * @Param [servicepkgServiceIds]
     * @return void
     */
    void deleteByServicepkgServiceIds(@Param("servicepkgServiceIds") String servicepkgServiceIds);
}
