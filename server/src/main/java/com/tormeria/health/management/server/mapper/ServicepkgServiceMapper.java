/*
 * Hand-written MyBatis mapper for the link table between service packages and their services. It
 * offers primary-key CRUD plus lookups, counts and deletes. Those are keyed either by a
 * servicepkgId (Long) or by a followupPlanId (String).
 */
package com.tormeria.health.management.server.mapper;

import com.tormeria.health.management.server.entity.ServicepkgServiceEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 服务包-服务关联表(ServicepkgService)表数据库访问层
 *
 */
@Mapper
public interface ServicepkgServiceMapper {

    /**
     * 通过ID删除数据
     *
     * @param id 主键
     * @return 影响行数
     */
    int deleteByPrimaryKey(Long id);

    /**
     * 新增数据
     *
     * @param record 实例对象
     * @return 影响行数
     */
    int insertSelective(ServicepkgServiceEntity record);


    /**
     * 通过主键查询单条数据
     *
     * @param id 主键
     * @return 实例对象
     */
    ServicepkgServiceEntity selectByPrimaryKey(Long id);

    /**
     * 修改数据
     *
     * @param servicepkgService 实例对象
     * @return 影响行数
     */
    int updateByPrimaryKeySelective(ServicepkgServiceEntity servicepkgService);

    /**
     * 根据服务包查询
     *
     * @param servicepkgId 服务包id
     */
    List<ServicepkgServiceEntity> selectServicepkgService(@Param("servicepkgId") Long servicepkgId);

    /**
     * The entity is bound under the name "health", so the SQL must reference its fields through
     * that prefix.
     */
    int insertHeathListSelective(@Param("health") ServicepkgServiceEntity servicepkgServiceEntity);

    List<ServicepkgServiceEntity> getServicepkgServiceInfoByServicepkgId(Long servicepkgId);

    int deleteServiceByServicepkgId(Long servicepkgId);

    /**
     * Both counts return a plain int for one service package.
     */
    int selectServicepkgServiceCount(Long servicepkgId);

    int selectServicepkgOrderServiceCount(Long servicepkgId);

    /**
     * This method and the two below key on a follow-up plan id string rather than on a service
     * package id.
     */
    List<ServicepkgServiceEntity> selectByFollowupPlanId(@Param("followupPlanId") String followupPlanId);

    void deleteServiceByFollowupPlanId(@Param("followupPlanId") String followupPlanId);

    /**
     * Despite its name, this returns a list of strings rather than a number. The other
     * selectCountDoctorUse methods in these mappers return counts.
     */
    List<String> selectCountDoctorUse(@Param("followupPlanId") String followupPlanId);

    List<ServicepkgServiceEntity> selectListByServicepkgId(@Param("servicepkgId") Long servicepkgId);

    /**
     * 根据id更新幕工作时间
     * @Description
     * @Param [servicepkgServiceId, amWorkTime, pmWorkTime]
     * @return void
     */
    void updateOfflineServiceWorkTime(@Param("id") Long servicepkgServiceId, @Param("amWorkTime") String amWorkTime, @Param("pmWorkTime") String pmWorkTime);
}
