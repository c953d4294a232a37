package com.tormeria.health.management.server.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.tormeria.health.management.server.entity.ThresholdQuotaEntity;

import org.apache.ibatis.annotations.Mapper;

/**
 * 阈值指标 Mapper 接口
 */
@Mapper
public interface ThresholdQuotaMapper extends BaseMapper<ThresholdQuotaEntity> {
}
