package com.tormeria.health.management.server.service;

import com.tormeria.framework.page.PageResult;
import com.tormeria.health.management.server.common.exception.FollowupPlanException;
import com.tormeria.health.management.server.vo.FollowupPlanOrderInfoPatReqVo;
import com.tormeria.health.management.server.vo.FollowupPlanOrderInfoPatResVo;
import com.tormeria.health.management.server.vo.FollowupPlanOrderListReqVo;
import com.tormeria.health.management.server.vo.FollowupPlanOrderListResVo;
import com.tormeria.health.management.server.vo.GetFollowupPlanDoctorListDetailReqVo;
import com.tormeria.health.management.server.vo.GetFollowupPlanDoctorListDetailResVo;
import com.tormeria.health.management.server.vo.GetFollowupPlanDoctorListReqVo;
import com.tormeria.health.management.server.vo.GetFollowupPlanDoctorListResVo;
import com.tormeria.health.management.server.vo.UpdateFollowupPlanOrderReqVo;

/**
 * 医生随访计划执行单Service
 *
 */
public interface FollowupPlanOrderService {


    /**
     * 获取患者随访计划执行列表
     *
     * @param getFollowupPlanDoctorListReqVo 患者随访计划参数
     * @return 患者随访计划列表
     */
    PageResult<GetFollowupPlanDoctorListResVo> getNewFollowupPlanDoctorList(GetFollowupPlanDoctorListReqVo getFollowupPlanDoctorListReqVo);

    /**
     * 获取患者随访计划执行单列表
     *
     * @param followupPlanId 患者随访计划id
     * @return 患者随访计划列表
     */
    FollowupPlanOrderListResVo getFollowupPlanOrderList(FollowupPlanOrderListReqVo followupPlanId);

    /**
     * 获取医生随访计划执行单分页列表
     *
     * @param followupPlanOrderListReqVo 分页查询请求对象
     * @return 医生随访计划执行单分页列表
     */
    PageResult<GetFollowupPlanDoctorListResVo> getFollowupPlanDoctorList(GetFollowupPlanDoctorListReqVo followupPlanOrderListReqVo);

    /**
     * 获取医生随访执行单详情
     *
     * @param getFollowupPlanDoctorListDetailReqVo 分页查询执行单id关联详情
     * @return 医生随访病历对象
     */
    GetFollowupPlanDoctorListDetailResVo getFollowupPlanDoctorListDetail(GetFollowupPlanDoctorListDetailReqVo getFollowupPlanDoctorListDetailReqVo);

    /**
     * 获取患者随访执行单详情
     *
     * @param followupPlanOrderInfoPatReqVo 随访执行单id
     * @return 医生随访病历对象
     */
    FollowupPlanOrderInfoPatResVo getPatientFollowupPlanDetail(FollowupPlanOrderInfoPatReqVo followupPlanOrderInfoPatReqVo);

    /**
     * 修改执行单状态
     *
     * @param updateFollowupPlanReqVo 修改执行单请求信息
     */
    void updateFollowupPlanOrder(UpdateFollowupPlanOrderReqVo updateFollowupPlanReqVo) throws FollowupPlanException;
}
