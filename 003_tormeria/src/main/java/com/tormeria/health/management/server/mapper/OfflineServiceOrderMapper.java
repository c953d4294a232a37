package com.tormeria.health.management.server.mapper;

import com.tormeria.health.management.server.entity.OfflineServiceOrderEntity;
import com.tormeria.health.management.server.vo.AppointmentOrderReqVo;
import com.github.pagehelper.Page;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 线下服务订单DAO
 *
 */
@Mapper
public interface OfflineServiceOrderMapper {
    /**
     * 删除线下服务订单
     *
     * @param id 线下服务订单id
     * @return 影响行数
     */
    int deleteByPrimaryKey(Long id);

    /**
     * 保存线下服务订单
     *
     * @param record 线下服务订单实体
     * @return 影响行数
     */
    int insertSelective(OfflineServiceOrderEntity record);

    /**
     * 获取线下服务订单实体
     *
     * @param id 线下服务订单id
     * @return 线下服务订单实体
     */
    OfflineServiceOrderEntity selectByPrimaryKey(Long id);

    /**
     * 修改线下服务订单
     *
     * @param record 线下服务订单实体
     * @return 影响行数
     */
    int updateByPrimaryKeySelective(OfflineServiceOrderEntity record);

    /**
     * 根据服务包订单id获取线下服务订单
     * @param servicepkgOrderId 服务包订单id
     * @return list entity
     */
    List<OfflineServiceOrderEntity> selectOfflineServiceByServicepkgOrderId(@Param("servicepkgOrderId") Long servicepkgOrderId);

    /**
     * 分页获取预约列表
     * @param reqVo vo
     * @return list
     */
    Page<OfflineServiceOrderEntity> selectOfflineServiceOrderList(AppointmentOrderReqVo reqVo);
    /**
     * 官网后台门诊预约数量
     * @param appCode 应用代码
     * @return count
     */
    Integer selectOfflineOrderCount(@Param("appCode") String appCode, @Param("hospitalIds") String hospitalIds, @Param("status") Integer status);
    /**
     * 官网后台待审核门诊预约数量
     * @param appCode 应用代码
     * @param appointmentStatus 审核状态
     * @return count
     */
    Integer selectToBeAuditedCount(@Param("appCode") String appCode,@Param("appointmentStatus") Integer appointmentStatus,@Param("hospitalIds") String hospitalIds);

    /**
     * Returns a single row. If the mapped query yields more than one row for the patient, MyBatis
     * throws instead of picking one. No row gives null.
     */
    OfflineServiceOrderEntity selectUpToDateOfflineService(Long patientId);

    List<OfflineServiceOrderEntity> selectOfflineService(@Param("userId") String userId, @Param("hospitalId")String hospitalId,@Param("appointmentStatus") Integer appointmentStatus,
            @Param("appointmentMethod") Integer appointmentMethod);

    /**
     * ids comes in as one String, not a list. The result is the number of rows changed, which is
     * zero if none matched.
     */
    int updateOfflineServiceOrderByIds(@Param("ids") String ids, @Param("appointmentStatus") Integer appointmentStatus, @Param("status") Integer status);

    /**
     * Returns the number of rows changed. Zero means nothing matched.
     */
    int updateAppointmentStatusById(@Param("id")Long id,@Param("appointmentStatus")Integer appointmentStatus);

    List<OfflineServiceOrderEntity> selectOfflineServiceOrderListByIds(@Param("ids") String ids, @Param("appointmentStatus") Integer appointmentStatus);

}
