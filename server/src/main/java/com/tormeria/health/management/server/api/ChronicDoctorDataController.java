/*
 * Doctor-app endpoints under /api/v1/doctorData for patient readings, alarm handling, patient
 * search and search history. Each handler checks its JSON body with @Validated and hands it to
 * ChronicDoctorDataService, returning that service's BaseResponse unchanged. Four handlers share
 * ChronicDoctorReqVO, so any constraint on that class applies to listing, search, history and
 * alarm listing alike.
 */
package com.tormeria.health.management.server.api;

import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.health.management.server.service.ChronicDoctorDataService;
import com.tormeria.health.management.server.vo.ChronicAlarmReqVO;
import com.tormeria.health.management.server.vo.ChronicDoctorReqVO;
import com.tormeria.health.management.server.vo.ChronicDoctorRsqVO;
import com.tormeria.health.management.server.vo.ChronicReqVO;
import com.tormeria.health.management.server.vo.PatientResVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "医生App端-健康检测数据管理")
@RestController
@RequestMapping("/api/v1/doctorData")
public class ChronicDoctorDataController {
    /**
     * The only collaborator; the controller keeps no state, so concurrent requests share nothing
     * but this service bean.
     */
    @Autowired
    private ChronicDoctorDataService chronicDoctorDataService;


    @ApiOperation(value = "查询医生端健康检测列表", notes = "查询医生端健康检测列表")
    @PostMapping("/getPatientDataList")
    public BaseResponse<PageResult<ChronicDoctorRsqVO>> getPatientDataList(@Validated @RequestBody ChronicDoctorReqVO reqVO) {
        // Paging and filter fields are read from reqVO in the service; the controller adds no
        // defaults.
        return chronicDoctorDataService.getPatientDataList(reqVO);
    }

    @ApiOperation(value = "报警数据处理接口", notes = "已联系患者:1/忽略:2")
    @PostMapping("/setStatus")
    public BaseResponse setStatus(@Validated @RequestBody ChronicReqVO chronicReqVO) {
        // A body that fails ChronicReqVO's constraints is rejected by Spring before this call, so
        // the service only sees bodies that passed validation.
        return chronicDoctorDataService.setStatus(chronicReqVO);
    }

    @ApiOperation(value = "搜索患者", notes = "患者搜索")
    @PostMapping("/selectPatient")
    public BaseResponse<List<PatientResVO>> selectPatient(@Validated @RequestBody ChronicDoctorReqVO reqVO) {
        // Uses the same request type as the list endpoint; which of its fields drive the search is
        // decided in the service.
        return chronicDoctorDataService.selectPatient(reqVO);
    }

    @ApiOperation(value = "搜索患者历史（最多15条）", notes = "患者搜索历史（最多15条")
    @PostMapping("/getSelectLog")
    public BaseResponse<List<String>> getSelectLog(@Validated @RequestBody ChronicDoctorReqVO queryVO) {
        // Any cap on the number of history entries is applied in the service, not here.
        return chronicDoctorDataService.getSelectLog(queryVO);
    }

    @ApiOperation(value = "查询医生数据告警列表", notes = "查询医生数据告警列表")
    @PostMapping("/listAlarmData")
    public BaseResponse<PageResult<ChronicAlarmReqVO>> listAlarmData(@Validated @RequestBody ChronicDoctorReqVO reqVO) {
        // Paged like getPatientDataList, but the page items are alarm records.
        return chronicDoctorDataService.listAlarmData(reqVO);
    }
}
