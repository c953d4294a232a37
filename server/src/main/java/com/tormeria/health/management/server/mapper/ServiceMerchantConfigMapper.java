/*
 * MyBatis-Plus mapper for merchant configuration. Besides the inherited CRUD, selectConfig fetches
 * one configuration entity for a merchant id.
 */
package com.tormeria.health.management.server.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.tormeria.health.management.server.entity.ServiceMerchantConfigEntity;

import org.apache.ibatis.annotations.Mapper;

/**
 * (ServiceMerchantConfig)表数据库访问层
 *
 */
@Mapper
public interface ServiceMerchantConfigMapper extends BaseMapper<ServiceMerchantConfigEntity> {

    ServiceMerchantConfigEntity selectConfig(String merchantId);

}
