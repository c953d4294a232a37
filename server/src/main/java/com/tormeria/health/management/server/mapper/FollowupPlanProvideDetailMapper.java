package com.tormeria.health.management.server.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.tormeria.health.management.server.entity.FollowupPlanProvideDetailEntity;
import com.tormeria.health.management.server.vo.UpdateContentValueReqVo;

import org.apache.ibatis.annotations.Mapper;

/**
 * 随访质控提供的指标数据表（mp）Mapper接口</p>
 *
 */
@Mapper
public interface FollowupPlanProvideDetailMapper extends BaseMapper<FollowupPlanProvideDetailEntity> {

    /**
     * 更新后台录入的指标对应的值
     *
     * @param updateContentValueReqVo
     * @return
     */
    int updateContentValue(UpdateContentValueReqVo updateContentValueReqVo);
}
