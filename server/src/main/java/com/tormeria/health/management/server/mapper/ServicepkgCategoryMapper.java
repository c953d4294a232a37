package com.tormeria.health.management.server.mapper;

import com.tormeria.health.management.server.entity.ServicepkgCategoryEntity;
import com.tormeria.health.management.server.vo.ManageCategoryReqVo;
import com.tormeria.health.management.server.vo.ManageCategoryResVo;
import com.tormeria.health.management.server.vo.SaveServicepkgCategoryReqVo;
import com.github.pagehelper.Page;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 服务包类别表数据接口
 *
 */
@Mapper
public interface ServicepkgCategoryMapper {
    /**
     * delete record_template_servicepkg_category
     *
     * @param id
     * @return rows
     */
    int deleteByPrimaryKey(Long id);

    /**
     * insert record_template_servicepkg_category
     *
     * @param record
     * @return rows
     */
    int insertSelective(ServicepkgCategoryEntity record);

    /**
     * select by primary key
     *
     * @param id
     * @return entity
     */
    ServicepkgCategoryEntity selectByPrimaryKey(Long id);

    /**
     * update record_template_servicepkg_category
     *
     * @param record
     * @return rows
     */
    int updateByPrimaryKeySelective(ServicepkgCategoryEntity record);

    /**
     * 查询某个应用下所有的服务包类别，包括正常的和已删除的
     * @param appCode appcode
     * @return 类别列表
     */
    List<ServicepkgCategoryEntity> selectByAppCode(@Param("appCode") String appCode);

    /**
     * 分页查询服务包类别，管理后台用
     * @return 类别列表
     */
    Page<ManageCategoryResVo> selectManageCategoryList(ManageCategoryReqVo reqVo);

    /**
     * 通过app_code和服务包类别名字查询服务包类别
     * @param reqVo 条件实体
     * @return entity
     */
    ServicepkgCategoryEntity selectServicepkgCategoryByAppCodeAndName(SaveServicepkgCategoryReqVo reqVo);

    /**
     * 统计服务包类别下的服务包数量
     * @param id 类别id
     * @return 服务包数量
     */
    int countServicepkgByCategoryId(Long id);
}
