/*
 * Declares the MyBatis calls for the services bought inside a package order: by-id create, read,
 * update and delete, the services of one order, per-order service counts, services filtered by
 * category type, and one inline query. That query takes the first row for a package order whose
 * service_category_type is 5. limit 1 keeps the single-object return from failing when several
 * rows match, and the query gives null when none do.
 */
package com.tormeria.health.management.server.mapper;

import com.tormeria.health.management.server.entity.ServicepkgServiceOrderEntity;
import com.tormeria.health.management.server.vo.ServicepkgOrderServiceCountVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface ServicepkgServiceOrderMapper {
    int deleteByPrimaryKey(Long id);

    int insertSelective(ServicepkgServiceOrderEntity record);

    ServicepkgServiceOrderEntity selectByPrimaryKey(@Param("id") Long id);

    int updateByPrimaryKeySelective(ServicepkgServiceOrderEntity record);

    /**
     * 根据服务包订单id获取健康教育精准推送
     * @Description
     * @Param [id]
     * @return com.tormeria.health.management.server.entity.ServicepkgServiceOrderEntity
     */
    @Select("select * from servicepkg_service_order where servicepkg_order_id=#{id} and service_category_type=5 limit 1")
    ServicepkgServiceOrderEntity getByServicepkgOrderId(Long id);

    /**
     * 获取订单服务列表
     * @Description
     * @Param [orderId]
     * @return java.util.List<com.tormeria.health.management.server.entity.ServicepkgServiceOrderEntity>
     */
    List<ServicepkgServiceOrderEntity> getServicepkgServiceOrder(Long orderId);

    /**
     * 根据订单id查询服务包订单服务数信息
     * @Description
     * @Param [id]
     * @return com.tormeria.health.management.server.vo.ServicepkgOrderServiceCountVo
     */
    ServicepkgOrderServiceCountVo selectServicepkgOrderServiceCount(@Param("orderId") Long id);

    /**
     * 根据服务包订单id和类型查询订单服务列表
     * @Description
     * @Param [orderId, type]
     * @return java.util.List<com.tormeria.health.management.server.entity.ServicepkgServiceOrderEntity>
     */
    List<ServicepkgServiceOrderEntity> selectHealthEducationList(@Param("id") Long orderId,@Param("serviceCategoryType") Integer type);

}
