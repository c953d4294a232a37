/*
 * Declares the operations for follow-up plan schemes: paging, creating, editing and deleting a
 * scheme with its child rows, reading statistics, drafts and distribution records, listing a staff
 * member's patients and groups, and issuing a plan to a group or to individual patients. Callers
 * of the save, edit and delete methods must handle the checked FollowupPlanException, which none
 * of the read methods declare. getFollowupContent and updateContentValue take the same request
 * types as the like-named methods of FollowupPlanOrderDetailService. Here, though,
 * getFollowupContent returns a FollowupPlanProvideDetailEntity rather than an order detail entity.
 * Both distribution methods report their outcome as a String and declare no checked exception.
 */
package com.tormeria.health.management.server.service;

import com.tormeria.framework.page.PageResult;
import com.tormeria.health.management.server.common.exception.FollowupPlanException;
import com.tormeria.health.management.server.dto.DistributionRecordDTO;
import com.tormeria.health.management.server.dto.FollowupPlanNewOrderListsDTO;
import com.tormeria.health.management.server.dto.FollowupPlanOrderListsDTO;
import com.tormeria.health.management.server.dto.FollowupPlanOrderStatisticsDTO;
import com.tormeria.health.management.server.dto.FollowupPlanOrderToStartStatisticsDTO;
import com.tormeria.health.management.server.dto.FollowupPlanStatisticsDTO;
import com.tormeria.health.management.server.entity.FollowupPlanProvideDetailEntity;
import com.tormeria.health.management.server.vo.DistributionRecordVO;
import com.tormeria.health.management.server.vo.DocPatientRelationRepVo;
import com.tormeria.health.management.server.vo.DocRelationGroupRespVo;
import com.tormeria.health.management.server.vo.EditFollowupPlanReqVo;
import com.tormeria.health.management.server.vo.FollowupPlanExtendReqVo;
import com.tormeria.health.management.server.vo.FollowupPlanIdVo;
import com.tormeria.health.management.server.vo.FollowupPlanInfoResVo;
import com.tormeria.health.management.server.vo.FollowupPlanListResVo;
import com.tormeria.health.management.server.vo.FollowupPlanOrderStatisticsVO;
import com.tormeria.health.management.server.vo.FollowupPlanOrderToStartStatisticsVO;
import com.tormeria.health.management.server.vo.FollowupPlanReqVo;
import com.tormeria.health.management.server.vo.FollowupPlanStatisticsVO;
import com.tormeria.health.management.server.vo.GetFollowupContentReqVo;
import com.tormeria.health.management.server.vo.NewFollowupPlanReqVo;
import com.tormeria.health.management.server.vo.NewsFollowupPlanReqVo;
import com.tormeria.health.management.server.vo.OrderByGroupVO;
import com.tormeria.health.management.server.vo.OrderByPatientVO;
import com.tormeria.health.management.server.vo.PatientByDoctorIdVO;
import com.tormeria.health.management.server.vo.PatientByGroupVO;
import com.tormeria.health.management.server.vo.UpdateContentValueReqVo;

import java.util.List;

/**
 * 随访方案Service
 *
 */
public interface FollowupPlanService {

    /**
     * 获取随访方案分页列表
     *
     * @param followupPlanReqVo 分页查询请求对象
     * @return 随访方案分页列表
     */
    FollowupPlanListResVo getFollowupPlanList(FollowupPlanReqVo followupPlanReqVo);

    /**
     * 删除随访方案和子表数据
     *
     * @param followupPlanIdVo 随访方案id
     */
    void deleteFollowupPlusById(FollowupPlanIdVo followupPlanIdVo) throws FollowupPlanException;

    /**
     * 保存随访方案和子表数据
     *
     * @param newFollowupPlanReqVo 保存随访方案的对象信息
     * @return 随访方案id
     */
    FollowupPlanIdVo saveFollowupPlus(NewFollowupPlanReqVo newFollowupPlanReqVo) throws FollowupPlanException;

    /**
     * 编辑随访方案及内容
     *
     * @param editFollowupPlanReqVo 编辑随访计划请求参数
     */
    void editFollowupPlus(EditFollowupPlanReqVo editFollowupPlanReqVo) throws FollowupPlanException;

    /**
     * 根据随访方案id获取随访方案信息及内容
     *
     * @param followupPlanId 随访方案id
     * @return 随访方案信息及内容
     */
    FollowupPlanInfoResVo getFollowupPlusInfoById(String followupPlanId);

    /**
     * 获取随访执行单统计
     *
     * @param followupPlanOrderStatisticsVo 执行单统计查询条件
     * @return 随访执行单统计
     */
    FollowupPlanOrderStatisticsDTO getFollowupPlanOrderStatistics(FollowupPlanOrderStatisticsVO followupPlanOrderStatisticsVo);

    /**
     * 获取随访计划下达记录
     *
     * @param followupPlanOrderStatisticsVo 下达记录查询条件
     * @return 随访计划下达记录
     */
    DistributionRecordDTO getDistributionRecord(DistributionRecordVO followupPlanOrderStatisticsVo);

    /**
     * 获取随访计划待下达的所有计划列表
     *
     * @param followupPlanOrderStatisticsVo 随访计划待下达的所有计划查询条件
     * @return 随访计划待下达的所有计划列表
     */
    FollowupPlanOrderListsDTO getFollowupPlanOrderLists(DistributionRecordVO followupPlanOrderStatisticsVo);

    /**
     * 获取随访计划草稿列表
     *
     * @param statisticsVo 随访计划草稿列表查询条件
     * @return 随访计划草稿列表
     */
    List<FollowupPlanStatisticsDTO> getFollowupPlanStatistics(FollowupPlanStatisticsVO statisticsVo);

    /**
     * 获取随访计划草稿详情
     *
     * @param followupPlanOrderStatisticsVo 随访计划草稿列表查询条件
     * @return 随访计划草稿详情
     */
    FollowupPlanOrderListsDTO getFollowupPlanDetail(FollowupPlanStatisticsVO followupPlanOrderStatisticsVo);

    /**
     * 获取随访计划职工关联患者列表
     *
     * @param docPatientRelationReqVo 查询条件
     * @return 职工关联患者列表
     */
    List<DocPatientRelationRepVo> getPatientByDoctorId(PatientByDoctorIdVO docPatientRelationReqVo);

    /**
     * 获取随访计划职工关联群组列表
     *
     * @param patientByGroupVO 查询条件
     * @return 职工关联群组列表
     */
    List<DocRelationGroupRespVo> getDocRelationGroupList(PatientByGroupVO patientByGroupVO);

    /**
     * 根据随访计划按群组下发任务
     *
     * @param orderByGroupVO 随访计划按群组下发参数
     * @return 随访计划是否成功
     */
    String saveFollowupPlanOrderByGroup(OrderByGroupVO orderByGroupVO);

    /**
     * 根据随访计划按患者下发任务
     *
     * @param orderByPatientVO 随访计划按患者下发参数
     * @return 随访计划是否成功
     */
    String saveFollowupPlanOrderByPatient(OrderByPatientVO orderByPatientVO);

    /**
     * 获取随访计划待执行的所有计划项
     *
     * @param followupPlanOrderToStartStatisticsVo
     * 随访计划待执行的所有计划项
     */
    List<FollowupPlanOrderToStartStatisticsDTO> getFollowupPlanOrderToStartStatistics(
        FollowupPlanOrderToStartStatisticsVO
        followupPlanOrderToStartStatisticsVo);

    /**
     * 获取输入框内容
     *
     * @param getFollowupContentReqVo 计划id、项目id、用户id
     * @return 输入框信息
     */
    FollowupPlanProvideDetailEntity getFollowupContent(GetFollowupContentReqVo getFollowupContentReqVo);

    /**
     * 更新输入框内容
     *
     * @param updateContentValueReqVo id、内容
     */
    void updateContentValue(UpdateContentValueReqVo updateContentValueReqVo);

    /**
     * Saves extension data for a scheme and returns its id in a FollowupPlanIdVo, the same return
     * shape as saveFollowupPlus. Like the other writers it declares FollowupPlanException, so
     * callers must catch or rethrow it.
     */
    FollowupPlanIdVo saveFollowupExtend(FollowupPlanExtendReqVo followupPlanExtendReqVo) throws FollowupPlanException;

    /**
     * Paged counterpart of getFollowupPlanStatistics. It takes the same FollowupPlanStatisticsVO
     * query, but wraps the FollowupPlanStatisticsDTO rows in a PageResult instead of returning a
     * plain List.
     */
    PageResult<FollowupPlanStatisticsDTO> getNewFollowupPlanStatistics(FollowupPlanStatisticsVO followupPlanStatisticsVo);

    /**
     * Saves a scheme from a NewsFollowupPlanReqVo, a request type separate from the
     * NewFollowupPlanReqVo taken by saveFollowupPlus. Both return the scheme id, so a field added
     * to one request type is not seen by the other method.
     */
    FollowupPlanIdVo saveFollowup(NewsFollowupPlanReqVo newFollowupPlanReqVo) throws FollowupPlanException;

    /**
     * Draft-detail lookup that shares its FollowupPlanStatisticsVO query with
     * getFollowupPlanDetail and getNewFollowupPlanStatistics. It returns
     * FollowupPlanNewOrderListsDTO rather than FollowupPlanOrderListsDTO, so a change to one
     * detail result type does not carry over to the other.
     */
    FollowupPlanNewOrderListsDTO getNewFollowupPlanDetail(FollowupPlanStatisticsVO followupPlanStatisticsVo);
}
