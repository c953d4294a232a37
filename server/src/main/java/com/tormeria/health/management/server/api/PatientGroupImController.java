/*
 * Handles patient group chat requests under /api/v1/patientIm. Patients can scan a community code
 * or a doctor code, list and view chat groups, and have a doctor team chosen for them. Another
 * endpoint looks up group members for a patient-doctor pair. Five handlers delegate to
 * PatientGroupImService and return its BaseResponse as is. The member lookup instead calls
 * SessionGroupUserService and wraps the plain list itself. Request bodies are validated before any
 * service call.
 */
package com.tormeria.health.management.server.api;

import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.health.management.server.entity.SessionGroupUserEntity;
import com.tormeria.health.management.server.im.vo.ImGroupInfoVO;
import com.tormeria.health.management.server.service.PatientGroupImService;
import com.tormeria.health.management.server.service.SessionGroupUserService;
import com.tormeria.health.management.server.vo.BindDoctorTeamVO;
import com.tormeria.health.management.server.vo.DoctorTeamVO;
import com.tormeria.health.management.server.vo.ImGroupReqVO;
import com.tormeria.health.management.server.vo.PatientScanVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "患者群聊相关接口")
@RestController
@RequestMapping("/api/v1/patientIm")
public class PatientGroupImController {

    @Autowired
    private PatientGroupImService patientGroupImService;

    @Autowired
    private SessionGroupUserService sessionGroupUserService;

    /**
     * 患者扫描社区码接口
     * @param patientScanVO
     * @return
     */
    @ApiOperation(value = "患者扫描社区码接口", httpMethod = "POST", notes = "患者扫描社区码接口")
    @PostMapping(value = "/patientScan")
    public BaseResponse<String> patientScan(@Validated @RequestBody PatientScanVO patientScanVO){
        // The service produces the String payload. Community-code scans and doctor-code scans go
        // to separate service methods with different request types.
        return patientGroupImService.patientScan(patientScanVO);
    }
    /**
     * 患者扫描医生群码接口
     * @param bindDoctorTeamVO
     * @return
     */
    @ApiOperation(value = "患者扫描医生群码接口", httpMethod = "POST", notes = "患者扫描医生群码接口")
    @PostMapping(value = "/patientScanDcotor")
    public BaseResponse<String> patientScanDcotor(@Validated @RequestBody BindDoctorTeamVO bindDoctorTeamVO){
        // The path keeps the spelling patientScanDcotor, so clients must call it exactly as
        // written here.
        return patientGroupImService.patientScanDcotor(bindDoctorTeamVO);
    }

    /**
     * 获取群聊列表
     */
    @PostMapping("/getImGroupList")
    @ApiOperation(value = "获取群聊列表", httpMethod = "POST", notes = "获取群聊列表")
    public BaseResponse<PageResult<ImGroupInfoVO>>  getImGroupList(@Validated @RequestBody ImGroupReqVO imGroupReqVO){
        // Paging comes back as the framework PageResult, not the MyBatis-Plus IPage used by the
        // MMSE endpoints.
        return  patientGroupImService.getImGroupList(imGroupReqVO);
    }

    /**
     * 代选团队
     * @param doctorTeamVO
     * @return
     */
    @ApiOperation(value = "代选团队", httpMethod = "POST", notes = "代选团队")
    @PostMapping(value = "/replaceDoctor")
    public BaseResponse<String> replaceDoctor(@Validated @RequestBody DoctorTeamVO doctorTeamVO){
        return patientGroupImService.replaceDoctor(doctorTeamVO);
    }

    /**
     * 获取群聊详情
     * @param sessionId
     * @return
     */
    @GetMapping("/getSessionDetail")
    @ApiOperation(value = "获取群聊详情", httpMethod = "GET", notes = "获取群聊详情")
    public BaseResponse<ImGroupInfoVO> getSessionDetail(@RequestParam("sessionId") String sessionId) {
        // sessionId is a required String query parameter. It undergoes no type conversion, so any
        // string reaches the service.
        return patientGroupImService.getSessionDetail(sessionId);
    }

    /**
     * 根据患者ID和医生ID查询会话群组用户信息
     * @param patientId 患者ID
     * @param doctorId 医生ID
     * @return 查询结果
     */
    @ApiOperation(value = "根据患者ID和医生ID查询会话群组用户信息", httpMethod = "GET", notes = "根据患者ID和医生ID查询会话群组用户信息")
    @GetMapping("/getSessionUsersByPatientAndDoctor")
    public BaseResponse<List<SessionGroupUserEntity>> getSessionUsersByPatientAndDoctor(
            @ApiParam(value = "患者ID", required = true) @RequestParam String patientId,
            @ApiParam(value = "医生ID", required = true) @RequestParam String doctorId) {
        
        // Both ids are required query parameters. Whatever list the service returns, including an
        // empty one, is wrapped in a success response, so this endpoint raises no error of its own
        // for a pair without session users.
        List<SessionGroupUserEntity> sessionUsers = sessionGroupUserService.findAllByPatientIdAndDoctorId(patientId, doctorId);
        return BaseResponse.success(sessionUsers);
    }

}
