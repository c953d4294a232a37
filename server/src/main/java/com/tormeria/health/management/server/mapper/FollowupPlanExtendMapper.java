package com.tormeria.health.management.server.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.tormeria.health.management.server.entity.FollowupPlanExtendEntity;

import org.apache.ibatis.annotations.Mapper;

/**
 * (FollowupPlanExtend)表数据库访问层
 *
 */
@Mapper
public interface FollowupPlanExtendMapper extends BaseMapper<FollowupPlanExtendEntity> {




}
