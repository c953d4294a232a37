/*
 * MyBatis mapper over servicepkg_order_service_info, the per-order copy of each service in a
 * service package. Its queries read order service rows by order id, category type, follow-up plan
 * or follow-up order, and report total and consumed counts. Two methods move the consumed count by
 * one in either direction and return the number of rows updated, so a caller reads 0 as refused.
 * For example, with serviceCount 5 and consumptionServiceCount 5, an increase returns 0, and with
 * a consumed count of 0, a decrease returns 0. The names given by @Param are the names the bound
 * SQL statements use for their parameters.
 */
package com.tormeria.health.management.server.mapper;

import com.tormeria.health.management.server.entity.ServicepkgOrderServiceInfoEntity;
import com.tormeria.health.management.server.vo.ServicepkgOrderServiceCountVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 服务包订单服务表（servicepkg_order_service_info）Mapper
 */
@Mapper
public interface ServicepkgOrderServiceInfoMapper {

    /**
     * Stores one order service row and returns the number of rows inserted.
     */
    int insertSelective(ServicepkgOrderServiceInfoEntity record);

    /**
     * The id field of record selects the row to update; the return value is the count of rows
     * changed.
     */
    int updateByPrimaryKeySelective(ServicepkgOrderServiceInfoEntity record);

    /**
     * Returns null when no row has this id, as MyBatis does for a single-row select with no match.
     */
    ServicepkgOrderServiceInfoEntity selectByPrimaryKey(@Param("id") Long id);

    /**
     * 根据服务包订单id查询订单服务
     */
    List<ServicepkgOrderServiceInfoEntity> selectByServicepkgOrderId(@Param("servicepkgOrderId") Long servicepkgOrderId);

    /**
     * 根据服务包订单id查询订单服务列表
     */
    List<ServicepkgOrderServiceInfoEntity> selectServicepkgOrderServiceListById(@Param("servicepkgOrderId") Long servicepkgOrderId);

    /**
     * 根据服务包订单id和服务类型查询订单服务列表
     */
    List<ServicepkgOrderServiceInfoEntity> selectServicepkgOrderServiceByIdAndType(@Param("servicepkgOrderId") Long servicepkgOrderId,
                                                                                   @Param("serviceCategoryType") Integer serviceCategoryType);

    /**
     * 根据服务包订单id查询随访计划的订单服务（含随访订单id）
     */
    List<ServicepkgOrderServiceInfoEntity> selectFollowupPlanOrderIdByServicepkgOrderId(@Param("servicepkgOrderId") Long servicepkgOrderId,
                                                                                        @Param("serviceCategoryType") Integer serviceCategoryType);

    /**
     * 根据订单服务id查询服务次数和已消耗次数
     */
    ServicepkgOrderServiceInfoEntity selectAvailableCount(@Param("id") Long id);

    /**
     * 根据服务包订单id和服务类型查询在线问诊次数
     */
    ServicepkgOrderServiceInfoEntity selectOnlineAvailableCount(@Param("servicepkgOrderId") Long servicepkgOrderId,
                                                                @Param("serviceCategoryType") Integer serviceCategoryType);

    /**
     * 统计服务包订单的总服务次数和总使用次数
     */
    ServicepkgOrderServiceCountVo selectServicepkgOrderServiceCount(@Param("servicepkgOrderId") Long servicepkgOrderId);

    /**
     * 统计服务包订单某类服务的条数（健康宣教）
     */
    Integer selectHealthEducationCount(@Param("servicepkgOrderId") Long servicepkgOrderId,
                                       @Param("serviceCategoryType") Integer serviceCategoryType);

    /**
     * 查询服务包订单的健康宣教和随访计划服务
     */
    List<ServicepkgOrderServiceInfoEntity> selectHealthFollowup(@Param("servicepkgOrderId") Long servicepkgOrderId,
                                                                @Param("typeList") List<Integer> typeList);

    /**
     * 根据随访订单id查询订单服务
     */
    List<ServicepkgOrderServiceInfoEntity> selectByFollowupPlanOrderId(@Param("followupOrderId") String followupOrderId);

    /**
     * 根据随访订单id查询订单服务（一条）
     */
    ServicepkgOrderServiceInfoEntity selectServicepkgOrderId(@Param("followupOrderId") String followupOrderId);

    /**
     * 根据随访计划id和状态查询订单服务
     */
    List<ServicepkgOrderServiceInfoEntity> selectByFollowupPlanId(@Param("followupPlanId") String followupPlanId,
                                                                  @Param("status") Integer status);

    /**
     * 已消耗次数+1（还有剩余次数时），返回更新行数
     */
    int increaseConsumptionServiceCount(@Param("id") Long id);

    /**
     * 已消耗次数-1（已消耗次数大于0时），返回更新行数
     */
    int decreaseConsumptionServiceCount(@Param("id") Long id);
}
