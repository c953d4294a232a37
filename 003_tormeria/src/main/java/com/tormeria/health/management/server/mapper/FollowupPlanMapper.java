/*
 * MyBatis-Plus mapper for follow-up plan templates: it inherits generic CRUD from BaseMapper and
 * adds a filtered paged query plus an update that sets one plan's time by its id.
 */
package com.tormeria.health.management.server.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.tormeria.health.management.server.entity.FollowupPlanEntity;
import com.tormeria.health.management.server.vo.FollowupPlanReqVo;
import com.github.pagehelper.Page;

import java.util.Date;

import org.apache.ibatis.annotations.Mapper;

/**
 * 随访方案基础模板接口</p>
 *
 */
@Mapper
public interface FollowupPlanMapper extends BaseMapper<FollowupPlanEntity> {

    /**
     * Returns a PageHelper Page, which is a list that also carries paging totals when a page was
     * started before the call.
     */
    Page<FollowupPlanEntity> selectFollowupPlan(FollowupPlanReqVo reqVo);
    /**
     * 修改随访计划时间
     * @param time
     * @param followupPlanId
     */
    void updateTimeByFollowupPlanId(Date time, String followupPlanId);
}
