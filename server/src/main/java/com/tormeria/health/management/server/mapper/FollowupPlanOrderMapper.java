/*
 * MyBatis-Plus mapper for follow-up plan orders. On top of the inherited CRUD, it declares paged
 * order lists, status counts by doctor and by hospital, patient searches and per-plan usage
 * lookups. All of these run mapper SQL bound through the parameter object or the @Param names. The
 * methods returning a PageHelper Page gain paging only when PageHelper paging is started before
 * the call.
 */
package com.tormeria.health.management.server.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.tormeria.health.management.server.dto.DistributionRecordPatientDTO;
import com.tormeria.health.management.server.dto.FollowupCountDoctorUse;
import com.tormeria.health.management.server.dto.FollowupStatusCountDTO;
import com.tormeria.health.management.server.dto.HospitalFollowupPlanDTO;
import com.tormeria.health.management.server.entity.FollowupPlanOrderEntity;
import com.tormeria.health.management.server.vo.FollowupPlanOrderListReqVo;
import com.tormeria.health.management.server.vo.GetFollowupPlanDoctorListReqVo;
import com.tormeria.health.management.server.vo.PatientFollowupPlanVO;
import com.github.pagehelper.Page;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * (FollowupPlanOrder)表数据库访问层
 *
 */
@Mapper
public interface FollowupPlanOrderMapper extends BaseMapper<FollowupPlanOrderEntity> {

    /**
     * 获取随访计划订单列表
     *
     * @param order 随访订单
     * @return 获取随访订单列表
     */
    Page<FollowupPlanOrderEntity> getFollowupPlanOrderListPage(FollowupPlanOrderListReqVo order);

    // 获取患者随访总数
    Integer selectFollowTotal(FollowupPlanOrderListReqVo vo);

    /**
     * 随访计划管理（健管端）列表
     *
     * @param order 随访订单
     * @return 随访计划管理（健管端）列表
     */
    Page<FollowupPlanOrderEntity> getFollowupPlanDoctorList(GetFollowupPlanDoctorListReqVo order);


    /**
     * 获取医生随访的随访计划
     *
     * @param order 随访订单
     * @return 随访计划管理（健管端）列表
     */
    Page<PatientFollowupPlanVO> getPatientFollowupPlanList(GetFollowupPlanDoctorListReqVo order);

    // 查询该医生服务的科室随访状态的人数统计
    List<HospitalFollowupPlanDTO> selectHospitalFollowupStatusCount(@Param("doctorId") String doctorId);

    /**
     * Returns a list of status count rows for one doctor. The ByName method below narrows to a
     * single plan and returns one row.
     */
    List<FollowupStatusCountDTO> selectfollowupStatusCount(@Param("doctorId") String doctorId);

    FollowupStatusCountDTO selectHospitalFollowupStatusCountByName(@Param("doctorId") String doctorId, @Param("follewupPlanId") String follewupPlanId);

    // 根据医院id查询随访订单列表
    List<FollowupPlanOrderEntity> selectHospitalFollowupById(@Param("hospitalId") String hospitalId);

    // 根据随访计划id统计医生使用情况
    FollowupCountDoctorUse selectCountDoctorUse(@Param("follewupPlanId") String id);

    // 根据用户id查询随访订单列表, 先获取该医生对应的随访计划, 然后查询该随访计划下的用户id的随访订单列表
    Page<FollowupPlanOrderEntity> selectListByPatientId( @Param("doctorId") String doctorId, @Param("patientId") String patientId);

    // 搜索病人随访信息
    Page<FollowupPlanOrderEntity> selectListBySearch( @Param("doctorId")String doctorId, @Param("search") String search);

    // 根据医生id和随访计划id查询患者随访记录
    List<DistributionRecordPatientDTO> selectFollowUpByDoctor( @Param("doctorId") String doctorId, @Param("followUpPlanId")String id);
}
