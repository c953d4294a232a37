package com.tormeria.health.management.server.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.tormeria.health.management.server.entity.ServiceMerchantConfigEntity;

import org.apache.ibatis.annotations.Mapper;

/**
 * 商户配置DAO
 *
 */
@Mapper
public interface ServiceMerchantConfigMapper extends BaseMapper<ServiceMerchantConfigEntity> {

}
