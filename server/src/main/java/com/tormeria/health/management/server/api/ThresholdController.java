/*
 * Exposes the threshold and health-indicator HTTP API as a thin layer over ThresholdQuotaService.
 * Each handler takes the JSON body, passes it unchanged to one service method, and wraps the
 * returned value, or nothing, in BaseResponse.success. By their Swagger labels the endpoints form
 * four groups: patient-side reporting and history reads, community-side alarm and patient views,
 * doctor-side versions of those, and admin threshold configuration. The controller keeps no state
 * beyond the injected service, so calls may arrive in any order, and every threshold or alarm rule
 * lives in the service. No handler catches exceptions, so a service failure leaves the handler
 * without building a success response.
 */
package com.tormeria.health.management.server.api;

import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.response.BaseResponse;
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
import com.tormeria.health.management.server.service.ThresholdQuotaService;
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
import com.tormeria.health.management.server.vo.SetStatusVO;
import com.tormeria.health.management.server.vo.ThresholdDetailVO;
import com.tormeria.health.management.server.vo.ThresholdVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Every route below sits under /api/v1/threshold and uses POST, pure reads included, so clients
 * send a JSON body even for lookups. CORS accepts requests from any origin.
 */
@RestController
@Api(tags = "阈值管理Controller")
@CrossOrigin(origins = "*")
@RequestMapping("/api/v1/threshold")
public class ThresholdController {

    private static final Logger log = LoggerFactory.getLogger(ThresholdController.class);


    /**
     * With field injection, Spring sets this only after construction. A test that builds the
     * controller with new must set it itself, or each handler throws a NullPointerException on
     * first use.
     */
    @Autowired
    private ThresholdQuotaService thresholdQuotaService;

    /**
     * Admin threshold list. It takes no request body, so the service alone decides what the result
     * covers.
     */
    @PostMapping("/getThreshold")
    @ApiOperation("管理后台-获取阈值列表")
    public BaseResponse<Object> getThreshold(){
        GetThresholdDTO getThresholdDTO = thresholdQuotaService.getThreshold();
        return BaseResponse.success(getThresholdDTO);
    }

    @PostMapping("/addBloodPressure")
    @ApiOperation("患者端-上报指标-血压")
    public BaseResponse<Object> addBloodPressure(@RequestBody @Validated AddBloodPressureVO addBloodPressureVO){
        thresholdQuotaService.addBloodPressure(addBloodPressureVO);
        // Reporting returns an empty success payload and does not echo back what was stored, so a
        // client that needs the saved record must fetch it through a get endpoint.
        return BaseResponse.success();
    }

    @PostMapping("/addBloodGlucose")
    @ApiOperation("患者端-上报指标-血糖")
    public BaseResponse<Object> addBloodGlucose(@RequestBody @Validated AddBloodGlucoseVO addBloodGlucoseVO){
        thresholdQuotaService.addBloodGlucose(addBloodGlucoseVO);
        return BaseResponse.success();
    }

    @PostMapping("/addHeartRate")
    @ApiOperation("患者端-上报指标-心率")
    public BaseResponse<Object> addHeartRate(@RequestBody @Validated AddHeartRateVO addHeartRateVO){
        thresholdQuotaService.addHeartRate(addHeartRateVO);
        return BaseResponse.success();
    }

    @PostMapping("/addBodyFat")
    @ApiOperation("患者端-上报指标-体脂")
    public BaseResponse<Object> addBodyFat(@RequestBody @Validated AddBodyFatVO addBodyFatVO){
        thresholdQuotaService.addBodyFat(addBodyFatVO);
        return BaseResponse.success();
    }

    @PostMapping("/addBloodFat")
    @ApiOperation("患者端-上报指标-血脂")
    public BaseResponse<Object> addBloodFat(@RequestBody @Validated AddBloodFatVO addBloodFatVO){
        thresholdQuotaService.addBloodFat(addBloodFatVO);
        return BaseResponse.success();
    }


    @PostMapping("/addCognitiveFunction")
    @ApiOperation("患者端-上报指标-认知")
    public BaseResponse<Object> addCognitiveFunction(@RequestBody @Validated AddCognitiveFunctionVO addCognitiveFunctionVO){
        thresholdQuotaService.addCognitiveFunction(addCognitiveFunctionVO);
        return BaseResponse.success();
    }

    @PostMapping("/getBloodPressure")
    @ApiOperation("患者端-健康数据-血压")
    public BaseResponse<Object> getBloodPressure(@RequestBody GetBloodPressureVO getBloodPressureVO){
        GetBloodPressureDTO getBloodPressureDTO = thresholdQuotaService.getBloodPressure(getBloodPressureVO);
        return BaseResponse.success(getBloodPressureDTO);
    }


    @PostMapping("/getFastingBloodGlucose")
    @ApiOperation("患者端-健康数据-血糖-空腹血糖")
    public BaseResponse<Object> getFastingBloodGlucose(@RequestBody GetBloodPressureVO getBloodPressureVO){
        GetBloodGlucoseDTO getBloodGlucoseDTO = thresholdQuotaService.getFastingBloodGlucose(getBloodPressureVO);
        return BaseResponse.success(getBloodGlucoseDTO);
    }

    @PostMapping("/getPostprandialBloodGlucose")
    @ApiOperation("患者端-健康数据-血糖-餐后血糖")
    public BaseResponse<Object> getPostprandialBloodGlucose(@RequestBody GetBloodPressureVO getBloodPressureVO){
        GetBloodGlucoseDTO getBloodGlucoseDTO = thresholdQuotaService.getPostprandialBloodGlucose(getBloodPressureVO);
        return BaseResponse.success(getBloodGlucoseDTO);
    }


    @PostMapping("/getHeartRate")
    @ApiOperation("患者端-健康数据-心率")
    public BaseResponse<Object> getHeartRate(@RequestBody GetBloodPressureVO getBloodPressureVO){
        GetHeartRateDTO getHeartRateDTO = thresholdQuotaService.getHeartRate(getBloodPressureVO);
        return BaseResponse.success(getHeartRateDTO);
    }

    @PostMapping("/getBodyFat")
    @ApiOperation("患者端-健康数据-体脂")
    public BaseResponse<Object> getBodyFat(@RequestBody GetBloodPressureVO getBloodPressureVO){
        GetBodyFatDTO getBodyFatDTO = thresholdQuotaService.getBodyFat(getBloodPressureVO);
        return BaseResponse.success(getBodyFatDTO);
    }

    @PostMapping("/getBloodFatTC")
    @ApiOperation("患者端-健康数据-血脂-TC")
    public BaseResponse<Object> getBloodFatTC(@RequestBody GetBloodPressureVO getBloodPressureVO){
        GetBloodFatDTO getBloodFatDTO = thresholdQuotaService.getBloodFatTC(getBloodPressureVO);
        return BaseResponse.success(getBloodFatDTO);
    }

    @PostMapping("/getBloodFatLDLC")
    @ApiOperation("患者端-健康数据-血脂-LDLC")
    public BaseResponse<Object> getBloodFatLDLC(@RequestBody GetBloodPressureVO getBloodPressureVO){
        GetBloodFatDTO getBloodFatDTO = thresholdQuotaService.getBloodFatLDLC(getBloodPressureVO);
        return BaseResponse.success(getBloodFatDTO);
    }

    @PostMapping("/getBloodFatHDLC")
    @ApiOperation("患者端-健康数据-血脂-HDLC")
    public BaseResponse<Object> getBloodFatHDLC(@RequestBody GetBloodPressureVO getBloodPressureVO){
        GetBloodFatDTO getBloodFatDTO = thresholdQuotaService.getBloodFatHDLC(getBloodPressureVO);
        return BaseResponse.success(getBloodFatDTO);
    }

    @PostMapping("/getBloodFatTG")
    @ApiOperation("患者端-健康数据-血脂-TG")
    public BaseResponse<Object> getBloodFatTG(@RequestBody GetBloodPressureVO getBloodPressureVO){
        GetBloodFatDTO getBloodFatDTO = thresholdQuotaService.getBloodFatTG(getBloodPressureVO);
        return BaseResponse.success(getBloodFatDTO);
    }

    @PostMapping("/getCognition")
    @ApiOperation("患者端-健康数据-认知")
    public BaseResponse<Object> getCognition(@RequestBody GetBloodPressureVO getBloodPressureVO){
        GetCognitionDTO getCognitionDTO = thresholdQuotaService.getCognition(getBloodPressureVO);
        return BaseResponse.success(getCognitionDTO);
    }

    @PostMapping("/getListOfAlarms")
    @ApiOperation("社区端-告警管理列表")
    public BaseResponse<Object> getListOfAlarms(@RequestBody GetListOfAlarmsVO getListOfAlarmsVO){
        GetListOfAlarmsDTO getListOfAlarmsDTO = thresholdQuotaService.getListOfAlarms(getListOfAlarmsVO);
        return BaseResponse.success(getListOfAlarmsDTO);
    }


    @PostMapping("/getInfoOfAlarms")
    @ApiOperation("社区端-告警管理详情")
    public BaseResponse<Object> getInfoOfAlarms(@RequestBody GetInfoOfAlarmsVO getInfoOfAlarmsVO){
        GetInfoOfAlarmsDTO getInfoOfAlarmsDTO = thresholdQuotaService.getInfoOfAlarms(getInfoOfAlarmsVO);
        return BaseResponse.success(getInfoOfAlarmsDTO);
    }


    @PostMapping("/getInfoOfPatient")
    @ApiOperation("社区端-患者详情")
    public BaseResponse<Object> getInfoOfPatient(@RequestBody GetInfoOfPatientVO getInfoOfPatientVO){
        GetInfoOfPatientDTO getInfoOfPatientDTO = thresholdQuotaService.getInfoOfPatient(getInfoOfPatientVO);
        return BaseResponse.success(getInfoOfPatientDTO);
    }

    /**
     * The route is getDoctorInfoOfPatient while the Java method is getInfoOfPatientDoctor. Clients
     * bind to the path, so renaming the method is harmless, but changing the path breaks callers.
     */
    @PostMapping("/getDoctorInfoOfPatient")
    @ApiOperation("医生端-患者详情")
    public BaseResponse<GetInfoOfPatientDoctorDTO> getInfoOfPatientDoctor(@RequestBody GetInfoOfPatientDoctorVO getInfoOfPatientDoctorVO){
        GetInfoOfPatientDoctorDTO getInfoOfPatientDoctorDTO = thresholdQuotaService.getInfoOfPatientDoctor(getInfoOfPatientDoctorVO);
        return BaseResponse.success(getInfoOfPatientDoctorDTO);
    }


    @PostMapping("/getDoctorBloodPressure")
    @ApiOperation("医生端-健康数据-血压")
    public BaseResponse<GetBloodPressureDoctorDTO> getBloodPressureDoctor(@RequestBody GetBloodPressureDoctorVO getBloodPressureDoctorVO){
        GetBloodPressureDoctorDTO getBloodPressureDoctorDTO = thresholdQuotaService.getBloodPressureDoctor(getBloodPressureDoctorVO);
        return BaseResponse.success(getBloodPressureDoctorDTO);
    }

    @PostMapping("/getDoctorFastingBloodGlucose")
    @ApiOperation("医生端-健康数据-血糖-空腹血糖")
    public BaseResponse<GetBloodPressureDoctorDTO> getFastingBloodGlucoseDoctor(@RequestBody GetBloodPressureDoctorVO getBloodPressureDoctorVO){
        GetBloodPressureDoctorDTO getBloodPressureDoctorDTO = thresholdQuotaService.getFastingBloodGlucoseDoctor(getBloodPressureDoctorVO);
        return BaseResponse.success(getBloodPressureDoctorDTO);
    }

    @PostMapping("/getDoctorPostprandialBloodGlucose")
    @ApiOperation("医生端-健康数据-血糖-餐后血糖")
    public BaseResponse<GetBloodPressureDoctorDTO> getPostprandialBloodGlucoseDoctor(@RequestBody GetBloodPressureDoctorVO getBloodPressureDoctorVO){
        GetBloodPressureDoctorDTO getBloodPressureDoctorDTO = thresholdQuotaService.getPostprandialBloodGlucoseDoctor(getBloodPressureDoctorVO);
        return BaseResponse.success(getBloodPressureDoctorDTO);
    }

    @PostMapping("/getDoctorHeartRate")
    @ApiOperation("医生端-健康数据-心率")
    public BaseResponse<GetBloodPressureDoctorDTO> getHeartRateDoctor(@RequestBody GetBloodPressureDoctorVO getBloodPressureDoctorVO){
        GetBloodPressureDoctorDTO getBloodPressureDoctorDTO = thresholdQuotaService.getHeartRateDoctor(getBloodPressureDoctorVO);
        return BaseResponse.success(getBloodPressureDoctorDTO);
    }

    @PostMapping("/getDoctorBodyFat")
    @ApiOperation("医生端-健康数据-体脂")
    public BaseResponse<GetBloodPressureDoctorDTO> getBodyFatDoctor(@RequestBody GetBloodPressureDoctorVO getBloodPressureDoctorVO){
        GetBloodPressureDoctorDTO getBloodPressureDoctorDTO = thresholdQuotaService.getBodyFatDoctor(getBloodPressureDoctorVO);
        return BaseResponse.success(getBloodPressureDoctorDTO);
    }

    @PostMapping("/getDoctorBloodFat")
    @ApiOperation("医生端-健康数据-血脂")
    public BaseResponse<GetBloodPressureDoctorDTO> getBloodFatDoctor(@RequestBody GetBloodPressureDoctorVO getBloodPressureDoctorVO){
        GetBloodPressureDoctorDTO getBloodPressureDoctorDTO = thresholdQuotaService.getBloodFatDoctor(getBloodPressureDoctorVO);
        return BaseResponse.success(getBloodPressureDoctorDTO);
    }

    @PostMapping("/getDoctorCognition")
    @ApiOperation("医生端-健康数据-认知")
    public BaseResponse<GetCognitionDTO> getCognitionDoctor(@RequestBody GetBloodPressureDoctorVO getBloodPressureDoctorVO){
        GetCognitionDTO getBloodPressureDoctorDTO = thresholdQuotaService.getCognitionDoctor(getBloodPressureDoctorVO);
        return BaseResponse.success(getBloodPressureDoctorDTO);
    }

    @PostMapping("/getDoctorListOfAlarms")
    @ApiOperation("医生端-告警管理列表")
    public BaseResponse<GetListOfAlarmsDTO> getListOfAlarmsDoctor(@RequestBody GetListOfAlarmsDoctorVO getListOfAlarmsDoctorVO){
        GetListOfAlarmsDTO getListOfAlarmsDTO = thresholdQuotaService.getListOfAlarmsDoctor(getListOfAlarmsDoctorVO);
        return BaseResponse.success(getListOfAlarmsDTO);
    }

    @ApiOperation(value ="医生端-报警数据处理接口",notes="已联系患者:1/忽略:2")
    @PostMapping("/setStatus")
    public BaseResponse setStatus(@RequestBody @Validated SetStatusVO setStatusVO) {
        thresholdQuotaService.setStatus(setStatusVO);
        return BaseResponse.success();
    }

    @ApiOperation("管理后台-获取阈值列表和获取阈值指标信息")
    @PostMapping("/getThresholdConfiguration")
    public BaseResponse<List<ThresholdQuotaEntity>> getThresholdConfiguration(@RequestBody ThresholdVO thresholdVO){
        List<ThresholdQuotaEntity> parentThresholdDTO = thresholdQuotaService.getThresholdConfiguration(thresholdVO);
        return BaseResponse.success(parentThresholdDTO);
    }


    @ApiOperation(value = "管理后台-更新阈值列表状态", notes = "指标状态1：打开 2：关闭")
    @PostMapping("/updateThreshold")
    public BaseResponse<Object> updateThreshold(@RequestBody ThresholdVO thresholdVO) {
        thresholdQuotaService.updateThreshold(thresholdVO);
        return BaseResponse.success();
    }

    @ApiOperation("管理后台-获取患者阈值详情信息")
    @PostMapping("/getThresholdDetailPatientDataList")
    public BaseResponse<ThresholdDetailDTO> getThresholdDetailPatientDataList(@RequestBody ThresholdDetailVO thresholdDetailVO){
        ThresholdDetailDTO thresholdDetailDTO = thresholdQuotaService.getThresholdDetailPatientDataList(thresholdDetailVO);
        return BaseResponse.success(thresholdDetailDTO);
    }

    @ApiOperation("管理后台-获取患者异常指标")
    @PostMapping("/getThresholdExceptionPatientDataList")
    public BaseResponse<PageResult<ThresholdPatientDataEntity>> getThresholdExceptionPatientDataList(@RequestBody ThresholdDetailVO thresholdDetailVO) {
        PageResult<ThresholdPatientDataEntity> thresholdExceptionDTOS = thresholdQuotaService.getThresholdExceptionPatientDataList(thresholdDetailVO);
        return BaseResponse.success(thresholdExceptionDTOS);
    }
}
