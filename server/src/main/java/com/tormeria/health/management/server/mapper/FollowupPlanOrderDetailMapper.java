/*
 * MyBatis-Plus mapper for follow-up order indicator rows. It inherits generic CRUD from
 * BaseMapper. It adds updates for send time, entered values and status, where the status update
 * covers every row of one follow-up order. It also adds a query for a given order's records
 * filtered by send status.
 */
package com.tormeria.health.management.server.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.tormeria.health.management.server.entity.FollowupPlanOrderDetailEntity;
import com.tormeria.health.management.server.vo.UpdateContentValueReqVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 随访订单详情指标表数据Mapper接口</p>
 *
 */
@Mapper
public interface FollowupPlanOrderDetailMapper extends BaseMapper<FollowupPlanOrderDetailEntity> {

    int updateSendDateTime(FollowupPlanOrderDetailEntity build);

    /**
     * 更新录入的指标对应的值
     *
     * @param updateContentValueReqVo
     * @return
     */
    int updateContentValue(UpdateContentValueReqVo updateContentValueReqVo);

    /**
     * 随访方案结束时 随访订单指标进行操作
     * @param followupPlanOrderId 随访方案订单ID
     * @param status  改为的状态
     * @return
     */
    int updateByFollowupOrderId(@Param("followupPlanOrderId") String followupPlanOrderId,@Param("status")Integer status);


    /**
     * @des  查询指标当天发送的记录
     * @param followupPlanOrderId 随访方案订单ID
     * @param sendStatus 发送状态
     * @return FollowupPlanOrderDetailEntity
     */
    List<FollowupPlanOrderDetailEntity> selectTodaySendRecord(@Param("followupPlanOrderId") String followupPlanOrderId, @Param("sendStatus")Integer sendStatus);

}
