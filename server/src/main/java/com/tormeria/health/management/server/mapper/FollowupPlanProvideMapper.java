package com.tormeria.health.management.server.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.tormeria.health.management.server.entity.FollowupPlanProvideEntity;
import com.tormeria.health.management.server.vo.GetFollowupPlanDoctorListReqVo;
import com.github.pagehelper.Page;

import org.apache.ibatis.annotations.Mapper;

/**
 * (FollowupPlanProvide)表数据库访问层
 *
 */
@Mapper
public interface FollowupPlanProvideMapper extends BaseMapper<FollowupPlanProvideEntity> {

    /**
     * 获取随访计划发放记录（健管端）列表
     *
     * @param reqVo 请求参数
     * @return 随访计划发放记录（健管端）列表
     */
    Page<FollowupPlanProvideEntity> getFollowupPlanDoctorList(GetFollowupPlanDoctorListReqVo reqVo);

    // 根据计划id统计是否被使用
    Integer selectCountDoctorUse(String followupPlanId);
}
