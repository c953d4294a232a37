/*
 * Provides manual GET endpoints that trigger IM group messages directly. One rebuilds a team's
 * member list, keeps the doctor entries, looks up the team's session order id and sends a welcome
 * message through ImEventListener. The other passes a patient id and a list of strings straight to
 * ThresholdQuotaServiceImpl.sendMessage.
 */
package com.tormeria.health.management.server.api;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.health.management.server.entity.PatientDoctorTeam;
import com.tormeria.health.management.server.im.vo.ImGroupUser;
import com.tormeria.health.management.server.listener.ImEventListener;
import com.tormeria.health.management.server.listener.event.TeamChangeEvent;
import com.tormeria.health.management.server.service.PatientDoctorTeamService;
import com.tormeria.health.management.server.service.impl.PatientGroupImServiceImpl;
import com.tormeria.health.management.server.service.impl.ThresholdQuotaServiceImpl;
import com.tormeria.health.management.server.vo.BindDoctorTeamVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "测试")
@RestController("/test")
public class TestController {
    @Resource
    private PatientGroupImServiceImpl imService;

    @Resource
    private ImEventListener imEventListener;

    @Resource
    private PatientDoctorTeamService patientDoctorTeamService;

    @Resource
    private ThresholdQuotaServiceImpl thresholdQuotaService;


    @ApiOperation("给群聊推送欢迎语")
    @GetMapping("/chatMsg")
    public BaseResponse sendMsg(@RequestParam Long teamId,@RequestParam String appCode){
        TeamChangeEvent teamList = imService.getDocTeamList(teamId, appCode);
        List<ImGroupUser> doctorUserList = teamList.getUserList();
        // Only members whose userType equals 0 are kept and passed on as the doctors who send the
        // welcome message.
        List<ImGroupUser> doctorList = doctorUserList.stream().filter(imGroupUser -> imGroupUser.getUserType().equals(0)).collect(Collectors.toList());
        BindDoctorTeamVO bindDoctorTeamVO = new BindDoctorTeamVO();
        // Math.toIntExact throws ArithmeticException when teamId does not fit in an int, for
        // example 3000000000.
        bindDoctorTeamVO.setTeamId(Math.toIntExact(teamId));
        bindDoctorTeamVO.setAppCode(appCode);
        // A PatientDoctorTeam record with this team_id must exist, because its session order id is
        // read in the next step to tie the welcome message to an order.
        PatientDoctorTeam teamServiceOne = patientDoctorTeamService.getOne(new QueryWrapper<PatientDoctorTeam>().eq("team_id", teamId));
        imEventListener.sendWelcomeMsgByDoctor(bindDoctorTeamVO,doctorList,teamServiceOne.getSessionOrderId());
        return BaseResponse.success();
    }

    @ApiOperation("群聊告警")
    @GetMapping("/sendGaoj")
    public BaseResponse sendGaoj(@RequestParam String patientId,@RequestParam List<String> strings){
        // The strings list comes from repeated or comma-separated query values and is forwarded
        // unchanged; the endpoint reports success regardless of what sendMessage does.
        thresholdQuotaService.sendMessage(patientId,strings);
        return BaseResponse.success();
    }
}
