package com.tormeria.health.management.server.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.tormeria.health.management.server.entity.FollowupPlanDetailEntity;

import org.apache.ibatis.annotations.Mapper;

/**
 * 随访方案天数，指标详情</p>
 *
 */
@Mapper
public interface FollowupPlanDetailMapper extends BaseMapper<FollowupPlanDetailEntity> {


}
