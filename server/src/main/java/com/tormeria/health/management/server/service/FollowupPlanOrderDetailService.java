package com.tormeria.health.management.server.service;

import com.tormeria.health.management.server.entity.FollowupPlanOrderDetailEntity;
import com.tormeria.health.management.server.entity.FollowupPlanOrderEntity;
import com.tormeria.health.management.server.vo.GetFollowupContentReqVo;
import com.tormeria.health.management.server.vo.GetFollowupPlanOrderDetailResVo;
import com.tormeria.health.management.server.vo.GetNewFollowupPlanOrderDetailResVo;
import com.tormeria.health.management.server.vo.UpdateContentValueReqVo;

import java.util.List;

/**
 * Service for the detail rows of a follow-up plan execution order: reading the order detail,
 * reading and updating per-item input content, finding the owning order from a detail id, and
 * sending a test push. All ids are passed as strings.
 */
public interface FollowupPlanOrderDetailService {

    /**
     * 获取随访计划执行详情
     *
     * @param orderid 执行单id
     * @return 随访计划执行详情
     */
    GetFollowupPlanOrderDetailResVo getFollowupPlanOrderListDetail(String orderid);

    /**
     * 获取医生随访执行单关联详情
     *
     * @param orderid 执行单id
     * @return 医生随访执行单关联详情
     */
    List<FollowupPlanOrderDetailEntity> getOrderListFollowupDetail(String orderid);

    /**
     * 更新输入框内容
     *
     * @param updateContentValueReqVo 更新输入框内容
     */
    void updateContentValue(UpdateContentValueReqVo updateContentValueReqVo);

    /**
     * 获取输入框内容
     *
     * @param getFollowupContentReqReqVo 获取输入框内容请求
     */
    FollowupPlanOrderDetailEntity getFollowupContent(GetFollowupContentReqVo getFollowupContentReqReqVo);

    /**
     * 获取执行单详情
     *
     * @param id 执行单详情id
     * @return 随访计划执行单
     */
    FollowupPlanOrderEntity getFollowupPlanOrderByDetailId(String id);

    /**
     * 推送测试
     *
     * @param id 执行单id
     */
    void testPush(String id);

    /**
     * 获取随访计划执行详情
     *
     * @param planId 执行单id
     * @return 随访计划执行详情
     */
    GetNewFollowupPlanOrderDetailResVo getFollowupPlanProvideListDetail(String planId);
}
