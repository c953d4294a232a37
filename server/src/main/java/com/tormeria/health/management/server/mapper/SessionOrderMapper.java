/*
 * Data access for session_order. BaseMapper<SessionOrder> gives MyBatis-Plus CRUD, and further
 * methods work on SessionOrderEntity to insert, update, look up a session by its id or rename its
 * team.
 */
package com.tormeria.health.management.server.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.tormeria.health.management.server.entity.SessionOrder;
import com.tormeria.health.management.server.entity.SessionOrderEntity;

import org.apache.ibatis.annotations.Param;

/**
 * im会话 Mapper
 */
public interface SessionOrderMapper extends BaseMapper<SessionOrder> {

    int insertSelective(SessionOrderEntity record);

    int updateByPrimaryKeySelective(SessionOrderEntity record);

    SessionOrderEntity selectByOrderId(@Param("orderId") String orderId);

    int updateTeamName(@Param("orderId") String orderId, @Param("teamName") String teamName);
}
