package com.tormeria.health.management.server.mapper;

import com.tormeria.health.management.server.dto.ChronicDataDto;
import com.tormeria.health.management.server.entity.ChronicPatientDataEntity;
import com.tormeria.health.management.server.vo.ChronicPatientDataQuotaReqVO;
import com.tormeria.health.management.server.vo.ChronicPatientDataQuotaResVO;
import com.tormeria.health.management.server.vo.ChronicPatientDataReqVO;
import com.tormeria.health.management.server.vo.ChronicPatientDataResDTO;
import com.tormeria.health.management.server.vo.ChronicQueryVO;
import com.github.pagehelper.Page;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 慢病患者监测数据接口
 *
 */
public interface ChronicPatientDataMapper {

    /**
     * 删除慢病患者监测数据
     *
     * @param id 监测数据id
     * @return 影响行数
     */
    int deleteByPrimaryKey(Integer id);

    /**
     * 新增慢病患者监测数据
     *
     * @param record 监测数据实体
     * @return 影响行数
     */
    int insert(ChronicPatientDataEntity record);

    /**
     * 动态新增慢病患者监测数据
     *
     * @param record 监测数据实体
     * @return 影响行数
     */
    int insertSelective(ChronicPatientDataEntity record);

    /**
     * 获取慢病患者监测数据明细
     *
     * @param id 监测数据id
     * @return 监测数据实体
     */
    ChronicPatientDataEntity selectByPrimaryKey(Integer id);

    /**
     * 分页获取患者监测数据列表
     * @param reqVO 筛选条件参数
     * @return 监测数据列表
     */
    Page<ChronicPatientDataResDTO> selectPatientDataByQO(ChronicPatientDataReqVO reqVO);

    /**
     * 分页获取患者监测数据列表
     * @param reqVO 筛选条件参数
     * @return 监测数据列表
     */
    Page<ChronicPatientDataQuotaResVO> selectPatientDataQuotaByPatientId(ChronicPatientDataQuotaReqVO reqVO);

    /**
     * 动态更新慢病患者监测数据
     *
     * @param record 监测数据实体
     * @return 影响行数
     */
    int updateByPrimaryKeySelective(ChronicPatientDataEntity record);

    /**
     * 更新慢病患者监测数据
     *
     * @param record 监测数据实体
     * @return 影响行数
     */
    int updateByPrimaryKey(ChronicPatientDataEntity record);



    /**
     * 通过患者id 获取最新的监测数据 （根据指标 ）
     * @param patientId
     * @return java.util.List<com.tormeria.health.management.server.dto.ChronicDataDto>
     */
    List<ChronicDataDto> getLastChronicData(@Param("patientId") String patientId);
    /**
     * 查询指定条件下的数据
     * @param queryVO
     * @return java.util.List<com.tormeria.health.management.server.dto.ChronicDataDto>
     */
    List<ChronicDataDto> getAllChronicData(@Param("queryVO") ChronicQueryVO queryVO);

    /**
     * Returns an empty list, not null, when nothing matches. The statement reads the list by the
     * bound name patientIdList.
     */
    List<ChronicDataDto> listAlarmData(@Param("patientIdList")List<Long> patientIdList);


}
