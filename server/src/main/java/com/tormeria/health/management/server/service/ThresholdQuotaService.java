/*
 * Declares the service for health indicators and their thresholds. Patient-side getters for each
 * indicator take one shared request type, and doctor-side variants take another. Add methods
 * record readings, and other methods list, count, describe and set the status of alarms. It also
 * reads and updates threshold configuration and patient data against thresholds. Helpers over
 * quota times, quota values, integer lists and messages to a patient are public members of the
 * contract as well.
 */
package com.tormeria.health.management.server.service;

import com.tormeria.framework.page.PageResult;
import com.tormeria.health.management.server.dto.GetBloodFatDTO;
import com.tormeria.health.management.server.dto.GetBloodGlucoseDTO;
import com.tormeria.health.management.server.dto.GetBloodPressureDTO;
import com.tormeria.health.management.server.dto.GetBloodPressureDoctorDTO;
import com.tormeria.health.management.server.dto.GetBodyFatDTO;
import com.tormeria.health.management.server.dto.GetCognitionDTO;
import com.tormeria.health.management.server.dto.GetHeartRateDTO;
import com.tormeria.health.management.server.dto.GetInfoOfAlarmsDTO;
import com.tormeria.health.management.server.dto.GetInfoOfPatientDTO;
import com.tormeria.health.management.server.dto.GetInfoOfPatientDoctorDTO;
import com.tormeria.health.management.server.dto.GetListOfAlarmsDTO;
import com.tormeria.health.management.server.dto.GetThresholdDTO;
import com.tormeria.health.management.server.dto.ThresholdDetailDTO;
import com.tormeria.health.management.server.entity.ThresholdPatientDataEntity;
import com.tormeria.health.management.server.entity.ThresholdQuotaEntity;
import com.tormeria.health.management.server.vo.AddBloodFatVO;
import com.tormeria.health.management.server.vo.AddBloodGlucoseVO;
import com.tormeria.health.management.server.vo.AddBloodPressureVO;
import com.tormeria.health.management.server.vo.AddBodyFatVO;
import com.tormeria.health.management.server.vo.AddCognitiveFunctionVO;
import com.tormeria.health.management.server.vo.AddHeartRateVO;
import com.tormeria.health.management.server.vo.GetBloodPressureDoctorVO;
import com.tormeria.health.management.server.vo.GetBloodPressureVO;
import com.tormeria.health.management.server.vo.GetInfoOfAlarmsVO;
import com.tormeria.health.management.server.vo.GetInfoOfPatientDoctorVO;
import com.tormeria.health.management.server.vo.GetInfoOfPatientVO;
import com.tormeria.health.management.server.vo.GetListOfAlarmsDoctorVO;
import com.tormeria.health.management.server.vo.GetListOfAlarmsVO;
import com.tormeria.health.management.server.vo.GetNumberOfAlarmsVO;
import com.tormeria.health.management.server.vo.SetStatusVO;
import com.tormeria.health.management.server.vo.ThresholdDetailVO;
import com.tormeria.health.management.server.vo.ThresholdVO;

import java.util.Date;
import java.util.List;

/**
 * 默认指标接口层定义
 */
public interface ThresholdQuotaService {

    /**
     * Takes no argument, so nothing the caller passes can change its result.
     */
    GetThresholdDTO getThreshold();

    /**
     * Every patient-side indicator getter from here through the two glucose getters takes
     * GetBloodPressureVO as its request, whatever the indicator.
     */
    GetBloodPressureDTO getBloodPressure(GetBloodPressureVO getBloodPressureVO);

    GetHeartRateDTO getHeartRate(GetBloodPressureVO getBloodPressureVO);

    GetBodyFatDTO getBodyFat(GetBloodPressureVO getBloodPressureVO);

    /**
     * The four blood-fat getters all return GetBloodFatDTO, and the two glucose getters share
     * GetBloodGlucoseDTO.
     */
    GetBloodFatDTO getBloodFatTC(GetBloodPressureVO getBloodPressureVO);

    GetBloodFatDTO getBloodFatLDLC(GetBloodPressureVO getBloodPressureVO);

    GetBloodFatDTO getBloodFatHDLC(GetBloodPressureVO getBloodPressureVO);

    GetBloodFatDTO getBloodFatTG(GetBloodPressureVO getBloodPressureVO);

    GetCognitionDTO getCognition(GetBloodPressureVO getBloodPressureVO);

    GetBloodGlucoseDTO getFastingBloodGlucose(GetBloodPressureVO getBloodPressureVO);

    GetBloodGlucoseDTO getPostprandialBloodGlucose(GetBloodPressureVO getBloodPressureVO);

    /**
     * Patient and doctor alarm lists return the same GetListOfAlarmsDTO and differ only in request
     * type.
     */
    GetListOfAlarmsDTO getListOfAlarms(GetListOfAlarmsVO getListOfAlarmsVO);

    GetInfoOfAlarmsDTO getInfoOfAlarms(GetInfoOfAlarmsVO getInfoOfAlarmsVO);

    GetInfoOfPatientDTO getInfoOfPatient(GetInfoOfPatientVO getInfoOfPatientVO);

    /**
     * The add methods return void, so they hand back no id or result, and any failure can reach
     * the caller only as an exception.
     */
    void addBloodPressure(AddBloodPressureVO addBloodPressureVO);

    void addBloodGlucose(AddBloodGlucoseVO addBloodGlucoseVO);

    void addHeartRate(AddHeartRateVO addHeartRateVO);

    void addBodyFat(AddBodyFatVO addBodyFatVO);

    void addBloodFat(AddBloodFatVO addBloodFatVO);

    void addCognitiveFunction(AddCognitiveFunctionVO addCognitiveFunctionVO);

    /**
     * The alarm count comes back as a String, not a number, so callers needing arithmetic must
     * parse it.
     */
    String getNumberOfAlarms(GetNumberOfAlarmsVO getNumberOfAlarmsVO);

    GetInfoOfPatientDoctorDTO getInfoOfPatientDoctor(GetInfoOfPatientDoctorVO getInfoOfPatientDoctorVO);

    /**
     * The doctor-side getters all take GetBloodPressureDoctorVO and return
     * GetBloodPressureDoctorDTO, except cognition, which returns GetCognitionDTO like its
     * patient-side counterpart. Blood fat has a single doctor getter, not four.
     */
    GetBloodPressureDoctorDTO getBloodPressureDoctor(GetBloodPressureDoctorVO getBloodPressureDoctorVO);

    GetBloodPressureDoctorDTO getBloodGlucoseDoctor(GetBloodPressureDoctorVO getBloodPressureDoctorVO);

    GetBloodPressureDoctorDTO getHeartRateDoctor(GetBloodPressureDoctorVO getBloodPressureDoctorVO);

    GetBloodPressureDoctorDTO getBodyFatDoctor(GetBloodPressureDoctorVO getBloodPressureDoctorVO);

    GetBloodPressureDoctorDTO getBloodFatDoctor(GetBloodPressureDoctorVO getBloodPressureDoctorVO);

    GetCognitionDTO getCognitionDoctor(GetBloodPressureDoctorVO getBloodPressureDoctorVO);

    GetBloodPressureDoctorDTO getFastingBloodGlucoseDoctor(GetBloodPressureDoctorVO getBloodPressureDoctorVO);

    GetBloodPressureDoctorDTO getPostprandialBloodGlucoseDoctor(GetBloodPressureDoctorVO getBloodPressureDoctorVO);

    GetListOfAlarmsDTO getListOfAlarmsDoctor(GetListOfAlarmsDoctorVO getListOfAlarmsDoctorVO);


    void setStatus(SetStatusVO setStatusVO);


    /**
     * Returns raw ThresholdQuotaEntity rows and shares ThresholdVO with updateThreshold.
     */
    List<ThresholdQuotaEntity> getThresholdConfiguration(ThresholdVO thresholdVO);


    void updateThreshold(ThresholdVO thresholdVO);

    /**
     * Both this and the next method take ThresholdDetailVO; this one returns a DTO, the next a
     * page of raw entities.
     */
    ThresholdDetailDTO getThresholdDetailPatientDataList(ThresholdDetailVO thresholdDetailVO);

    PageResult<ThresholdPatientDataEntity> getThresholdExceptionPatientDataList(ThresholdDetailVO thresholdDetailVO);

    String verificationDate(Date quotaTime);

    /**
     * quotaId and communityId are primitive ints, so null cannot be passed here, unlike the
     * Integer quotaId of verificationData.
     */
    ThresholdPatientDataEntity getThresholdPatientDataEntitys(int quotaId, String patientId, int communityId);

    int verificationData(Integer quotaId, String quotaValue);

    /**
     * These take the time as a String, whereas verificationDate takes a Date.
     */
    String getYear(String quotaTime);

    String getMonthAndDay(String quotaTime);

    /**
     * Returns a primitive int, so the result is never null even though the list holds boxed
     * Integers.
     */
    int getMax(List<Integer> list);

    void sendMessage(String patientId, List<String> strings);
}
