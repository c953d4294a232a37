/*
 * Exposes the patient group chat endpoints under /api/v1/patientIm: scanning a community code,
 * scanning a doctor team code, listing and reading group chats, and choosing a team on a patient's
 * behalf. Every handler passes its bound request straight to PatientGroupImService and returns
 * that service's BaseResponse unchanged, so all success and error content is decided there.
 */
package com.tormeria.health.management.server.api;

import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.health.management.server.im.vo.ImGroupInfoVO;
import com.tormeria.health.management.server.service.PatientGroupImService;
import com.tormeria.health.management.server.vo.BindDoctorTeamVO;
import com.tormeria.health.management.server.vo.DoctorTeamVO;
import com.tormeria.health.management.server.vo.ImGroupReqVO;
import com.tormeria.health.management.server.vo.PatientScanVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "患者群聊相关接口")
@RequestMapping("/api/v1/patientIm")
public class PatientGroupImController {

    @Autowired
    private PatientGroupImService patientGroupImService;

    @ApiOperation(value = "患者扫描社区码接口",httpMethod = "POST",notes = "患者扫描社区码接口")
    @PostMapping("/patientScan")
    public BaseResponse<String> patientScan(@RequestBody @Validated PatientScanVO reqVO){
        return patientGroupImService.patientScan(reqVO);
    }

    @ApiOperation(value = "患者扫描医生群码接口",httpMethod = "POST",notes = "患者扫描医生群码接口")
    @PostMapping("/patientScanDcotor")
    public BaseResponse<String> patientScanDcotor(@RequestBody @Validated BindDoctorTeamVO reqVO){
        return patientGroupImService.patientScanDcotor(reqVO);
    }

    @PostMapping("/getImGroupList")
    @ApiOperation(value = "获取群聊列表",httpMethod = "POST",notes = "获取群聊列表")
    public BaseResponse<PageResult<ImGroupInfoVO>> getImGroupList(@RequestBody @Validated ImGroupReqVO imGroupReqVO) {
        return patientGroupImService.getImGroupList(imGroupReqVO);
    }

    @ApiOperation(value = "代选团队",httpMethod = "POST",notes = "代选团队")
    @PostMapping("/replaceDoctor")
    public BaseResponse<String> replaceDoctor(@RequestBody @Validated DoctorTeamVO reqVO) {
        return patientGroupImService.replaceDoctor(reqVO);
    }

    @ApiOperation(value = "获取群聊详情",httpMethod = "GET",notes = "获取群聊详情")
    @GetMapping("/getSessionDetail")
    public BaseResponse<ImGroupInfoVO> getSessionDetail(@RequestParam("sessionId") String sessionId) {
        return patientGroupImService.getSessionDetail(sessionId);
    }
}
