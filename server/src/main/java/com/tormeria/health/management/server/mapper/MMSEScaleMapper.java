package com.tormeria.health.management.server.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.tormeria.health.management.server.entity.MMSEScaleEntity;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description mmse量表Mapper接口
 */
@Mapper
public interface MMSEScaleMapper extends BaseMapper<MMSEScaleEntity> {
}
