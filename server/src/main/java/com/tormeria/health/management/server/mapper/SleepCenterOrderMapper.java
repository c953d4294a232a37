/*
 * Mapper for sleep center orders: BaseMapper supplies single-table CRUD, and getList takes a
 * SleepCenterQueryVo filter and returns SleepCenterOrderVo view rows rather than entities.
 */
package com.tormeria.health.management.server.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.tormeria.health.management.server.entity.SleepCenterOrderEntity;
import com.tormeria.health.management.server.vo.asleep.SleepCenterOrderVo;
import com.tormeria.health.management.server.vo.asleep.SleepCenterQueryVo;

import java.util.List;

/**
 * <p>
 * 睡眠中心订单 Mapper 接口
 * </p>
 *
 */
public interface SleepCenterOrderMapper extends BaseMapper<SleepCenterOrderEntity> {

    List<SleepCenterOrderVo> getList(SleepCenterQueryVo sleepCenterQueryVo);
}
