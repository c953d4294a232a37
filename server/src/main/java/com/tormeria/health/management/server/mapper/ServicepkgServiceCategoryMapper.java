/*
 * Declares the MyBatis calls for the broad service categories of a package: by-id create, read,
 * update and delete, and the category list for one app code. That list is bound under appCode and
 * comes back empty rather than null when nothing matches.
 */
package com.tormeria.health.management.server.mapper;

import com.tormeria.health.management.server.entity.ServicepkgServiceCategoryEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ServicepkgServiceCategoryMapper {
    int deleteByPrimaryKey(Long id);

    int insertSelective(ServicepkgServiceCategoryEntity record);

    /**
     * Returns null when no category has this id.
     */
    ServicepkgServiceCategoryEntity selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(ServicepkgServiceCategoryEntity record);

    /**
     * 获取服务包服务大类列表
     * @Description
     * @Param [appCode]
     * @return java.util.List<com.tormeria.health.management.server.entity.ServicepkgServiceCategoryEntity>
     */
    List<ServicepkgServiceCategoryEntity> getServicepkgServiceCategoryListByAppCode(@Param("appCode") String appCode);
}
