/*
 * MyBatis-Plus mapper for follow-up plans. On top of the inherited CRUD, it adds paged searches, a
 * modified-time update keyed by plan id, and a usage count.
 */
package com.tormeria.health.management.server.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.tormeria.health.management.server.entity.FollowupPlanEntity;
import com.tormeria.health.management.server.vo.FollowupPlanReqVo;
import com.tormeria.health.management.server.vo.FollowupPlanStatisticsVO;
import com.github.pagehelper.Page;

import java.util.Date;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * (FollowupPlan)表数据库访问层
 *
 */
@Mapper
public interface FollowupPlanMapper extends BaseMapper<FollowupPlanEntity> {

    /**
     * Returns a PageHelper Page, which carries paging totals when PageHelper paging is started
     * before the call.
     */
    Page<FollowupPlanEntity> selectFollowupPlan(FollowupPlanReqVo reqVo);

    // 根据随访计划id更新修改时间
    void updateTimeByFollowupPlanId(Date time, String followupPlanId);

    Page<FollowupPlanEntity> selectFollowupPlanAndExtend(FollowupPlanStatisticsVO build);

    /**
     * The argument is bound under the name followupPlanId, which the mapper SQL must use.
     */
    Integer selectCountDoctorUse(@Param("followupPlanId") String id);
}
