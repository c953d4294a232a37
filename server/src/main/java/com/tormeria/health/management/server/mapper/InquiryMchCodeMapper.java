package com.tormeria.health.management.server.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.tormeria.health.management.server.entity.InquiryMchCodeEntity;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 视频问诊扫码支付支付凭证 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface InquiryMchCodeMapper extends BaseMapper<InquiryMchCodeEntity> {

}
