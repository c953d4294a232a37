package com.tormeria.health.management.server.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.tormeria.health.management.server.entity.FollowupPlanOrderEntity;
import com.tormeria.health.management.server.vo.FollowupPlanOrderListReqVo;
import com.tormeria.health.management.server.vo.GetFollowupPlanDoctorListReqVo;
import com.github.pagehelper.Page;

import org.apache.ibatis.annotations.Mapper;

/**
 * 随访订单表数据接口</p>
 *
 */
@Mapper
public interface FollowupPlanOrderMapper extends BaseMapper<FollowupPlanOrderEntity> {

    /**
     * 根据条件查询随访计划列表
     * @param reqVo
     * @return
     */
    Page<FollowupPlanOrderEntity> getFollowupPlanOrderListPage(FollowupPlanOrderListReqVo reqVo);

    /**
     * 查询服务包下的订单数量
     * @param reqVo
     * @return
     */
    Integer selectFollowTotal(FollowupPlanOrderListReqVo reqVo);

    /**
     * 随访订单列表查询
     * @param reqVo （条件筛选）
     * @return
     */
    Page<FollowupPlanOrderEntity> getFollowupPlanDoctorList(GetFollowupPlanDoctorListReqVo reqVo);


}
