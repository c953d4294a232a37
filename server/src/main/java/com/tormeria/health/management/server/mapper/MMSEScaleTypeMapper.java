package com.tormeria.health.management.server.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.tormeria.health.management.server.entity.MMSEScaleTypeEntity;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description mmse量表类型Mapper接口
 */
@Mapper
public interface MMSEScaleTypeMapper extends BaseMapper<MMSEScaleTypeEntity> {
}
