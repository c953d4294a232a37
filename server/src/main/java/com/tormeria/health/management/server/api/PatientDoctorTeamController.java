/*
 * Exposes doctor team endpoints under /api/v1/patientDocTeam for a team's QR code, a filtered team
 * list and one team's detail. Each returns PatientDoctorTeamService's BaseResponse unchanged. The
 * service is injected with @Resource, which resolves by name before falling back to type.
 */
package com.tormeria.health.management.server.api;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.health.management.server.dto.DoctorTeamListDto;
import com.tormeria.health.management.server.dto.QrCodeDto;
import com.tormeria.health.management.server.service.PatientDoctorTeamService;
import com.tormeria.health.management.server.vo.DoctorTeamInfoDetailVO;
import com.tormeria.health.management.server.vo.DoctorTeamListVo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "医生群聊相关接口")
@RestController
@RequestMapping("/api/v1/patientDocTeam")
public class PatientDoctorTeamController {

    @Resource
    private PatientDoctorTeamService patientDoctorTeamService;


    @ApiOperation("医生端获取团队二维码信息")
    @GetMapping("/getDocGroupQrcode")
    BaseResponse<QrCodeDto> getDocGroupQrcode(@RequestParam Long teamId,@RequestParam String appCode){
        return patientDoctorTeamService.getDocGroupQrcode(teamId,appCode);
    }

    @ApiOperation("医生团队列表")
    @PostMapping("/getDoctorTeamList")
    BaseResponse<List<DoctorTeamListDto>> getDoctorTeamList(@RequestBody @Validated DoctorTeamListVo doctorTeamListVo){
        return patientDoctorTeamService.getDoctorTeamList(doctorTeamListVo);
    }

    @ApiOperation("患者医生团队详情")
    @GetMapping("/getDoctorTeamDetail")
    BaseResponse<DoctorTeamInfoDetailVO> getDoctorTeamDetail(@RequestParam Integer teamId){
        return patientDoctorTeamService.getDoctorTeamDetail(teamId);
    }


}
