/*
 * MyBatis mapper, registered through @Mapper, over rows that tie threshold monitoring to patient
 * indicator data, adding many indicator-specific reads to BaseMapper CRUD. For most indicators
 * there is a paged history read, a five-day list read, and single-row lookups keyed by patient id
 * plus a name string. Methods returning PageHelper's Page are paged only when a page has been
 * started on the calling thread before the call. Most methods take plain arguments without @Param,
 * so their queries rely on the names MyBatis generates for unannotated parameters.
 */
package com.tormeria.health.management.server.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.tormeria.health.management.server.dto.GetListOfAlarmsListDTO;
import com.tormeria.health.management.server.dto.ThresholdPatientDTO;
import com.tormeria.health.management.server.entity.ThresholdPatientDataEntity;
import com.tormeria.health.management.server.vo.PatientInfoVO;
import com.tormeria.health.management.server.vo.ThresholdDetailVO;
import com.github.pagehelper.Page;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 阈值监控数据与患者指标数据关联表，用户关联阈值指标超标用户数据 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface ThresholdPatientDataMapper extends BaseMapper<ThresholdPatientDataEntity> {

    Page<ThresholdPatientDataEntity> selectBloodPressure(String patientId);

    Page<ThresholdPatientDataEntity> selectBloodGlucose(String patientId);

    Page<ThresholdPatientDataEntity> selectHeartRate(String patientId);

    Page<ThresholdPatientDataEntity> selectBodyFat(String patientId);

    /**
     * The only per-patient paged indicator read here that also takes a quota id besides the
     * patient id.
     */
    Page<ThresholdPatientDataEntity> selectBloodFatTC(String patientId,int quotaId);

    Page<ThresholdPatientDataEntity> selectCognition(String patientId);

    List<ThresholdPatientDataEntity> selectBloodPressureFiveDay(String patientId);

    /**
     * Two unannotated arguments reach the query under generated names such as param1 and param2,
     * or their Java names when compiled with parameter names kept, so argument order matters.
     */
    ThresholdPatientDataEntity selectSystolicPressure(String patientId, String name);

    ThresholdPatientDataEntity selectDiastolicPressure(String patientId, String name);

    List<ThresholdPatientDataEntity> selectFastingBloodGlucoseFiveDay(String patientId);

    ThresholdPatientDataEntity selectFastingBloodGlucoses(String patientId, String name);

    ThresholdPatientDataEntity selectPostprandialBloodGlucoses(String patientId, String name);

    List<ThresholdPatientDataEntity> selectHeartRateFiveDay(String patientId);

    ThresholdPatientDataEntity selectHeartRateEntity(String patientId, String name);

    List<ThresholdPatientDataEntity> selectBodyFatFiveDay(String patientId);

    ThresholdPatientDataEntity selectBodyFatEntity(String patientId, String name);

    List<ThresholdPatientDataEntity> selectBloodFatFiveDay(String patientId);

    ThresholdPatientDataEntity selectBloodFatTCEntity(String patientId, String name);

    ThresholdPatientDataEntity selectBloodFatLDLCEntity(String patientId, String name);

    ThresholdPatientDataEntity selectBloodFatHDLCEntity(String patientId, String name);

    ThresholdPatientDataEntity selectBloodFatTGEntity(String patientId, String name);

    List<ThresholdPatientDataEntity> selectCognitionFiveDay(String patientId);

    ThresholdPatientDataEntity selectCognitionEntity(String patientId, String name);

    Page<ThresholdPatientDataEntity> selectFastingBloodGlucose(String patientId);

    Page<ThresholdPatientDataEntity> selectPostprandialBloodGlucose(String patientId);

    List<ThresholdPatientDataEntity> selectPostprandialBloodGlucoseFiveDay(String patientId);

    /**
     * Paged alarm list filtered by an int type; selectNumberOfAlarms takes the same kind of type
     * code.
     */
    Page<GetListOfAlarmsListDTO> selectListOfAlarms(int type);

    /**
     * 根据状态统计突发事件数量
     * @param status
     * @return
     */
    List<ThresholdPatientDataEntity> selectStatusCount(String dateStart,int status);
    /**
     * 根据指标类型 获取最新数据
     */
    ThresholdPatientDataEntity selectLastData(String patientId, int quotaId);
   /**
    * 根据指标类型 获取最新数据
    */
    ThresholdPatientDataEntity selectLastParentData(String  patientId,int quotaId);
    /**
     * 根据报警序号 查询患者ID集合
     */
    List<PatientInfoVO> selectPatientNum(List<String> number);

    int selectNumberOfAlarms(int type);

    /**
     * Both last-alarm lookups take flag first, then patient id and quota id; callers must keep
     * this order since the arguments are bound unnamed.
     */
    ThresholdPatientDataEntity selectLastAlarms(int flag,String patientId,int quotaId);

    ThresholdPatientDataEntity selectLastAlarmOfOne(int flag,String patientId,int quotaId);

    List<ThresholdPatientDataEntity> selectLastDataFromPatient();

    Page<ThresholdPatientDataEntity> selectAlarmsDoctor(@Param("patientIdList") List<Long> patientIdList);

    /**
     * 最后个人信息
     */
    ThresholdPatientDataEntity selectLastCognitions(String patientId);


    /**
     * 报警管理平台中的第一条数据
     * @param patientId
     * @param quotaId
     * @return
     */
    ThresholdPatientDataEntity selectFisrtThreshold(@Param("patientId")String patientId, @Param("quotaId")Integer quotaId);

    /**
     * Takes a ThresholdPatientDTO as the single argument, so the query reads its properties
     * directly by name and returns the full list unpaged.
     */
    List<ThresholdPatientDataEntity> selectThresholdPatientData(ThresholdPatientDTO thresholdPatientDTO);

    List<ThresholdPatientDataEntity> getThresholdPatientDatumList(ThresholdPatientDTO request);

    /**
     * Filters by the properties of a ThresholdDetailVO and returns a PageHelper Page.
     */
    Page<ThresholdPatientDataEntity> getThresholdExceptionPatientDatumList(ThresholdDetailVO vo);
}
