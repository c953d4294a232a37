/*
 * Declares the MyBatis data-access calls for service-package categories: single-row create, read,
 * update and delete by id, a list by app code, a paged query and a lookup by name and app code.
 * Each method maps to one SQL statement, and the paged query returns a PageHelper Page.
 */
package com.tormeria.health.management.server.mapper;

import com.tormeria.health.management.server.entity.ServicepkgCategoryEntity;
import com.tormeria.health.management.server.vo.GetServicepkgCategoryPageReqVo;
import com.tormeria.health.management.server.vo.GetServicepkgCategoryPageResVo;
import com.tormeria.health.management.server.vo.SaveServicepkgCategoryReqVo;
import com.github.pagehelper.Page;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ServicepkgCategoryMapper {
    int deleteByPrimaryKey(Long id);

    int insertSelective(ServicepkgCategoryEntity record);

    ServicepkgCategoryEntity selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(ServicepkgCategoryEntity record);

    /**
     * Binds appCode under that name for the statement. A list result comes back empty rather than
     * null when no category matches.
     */
    List<ServicepkgCategoryEntity> selectByAppCode(@Param("appCode") String appCode);

    /**
     * 分页获取title服务包
     * @Description
     * @Param [query]
     * @return com.github.pagehelper.Page<com.tormeria.health.management.server.vo.GetServicepkgCategoryPageResVo>
     */
    Page<GetServicepkgCategoryPageResVo> getServicepkgCategoryPage(GetServicepkgCategoryPageReqVo query);

    /**
     * 根据name和appCode获取服务包信息
     * @Description
     * @Param [query]
     * @return com.tormeria.health.management.server.entity.ServicepkgCategoryEntity
     */
    ServicepkgCategoryEntity selectServicepkgCategoryByAppCodeAndName(SaveServicepkgCategoryReqVo query);
}
