package com.tormeria.health.management.server.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.tormeria.health.management.server.entity.ServicePayBillEntity;
import com.tormeria.health.management.server.vo.BillListReqVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

/**
 * 服务包账单历史数据表（mp）Mapper 接口</p>
 *
 */
@Mapper
public interface ServicePayBillMapper extends BaseMapper<ServicePayBillEntity> {

    /**
     * 获取账单列表
     * @param reqVo
     * @return
     */
    List<ServicePayBillEntity> getBillList(BillListReqVo reqVo);
}
