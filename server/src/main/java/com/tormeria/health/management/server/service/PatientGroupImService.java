/*
 * Declares patient group-chat operations. Patients join by scanning, either through PatientScanVO
 * or by binding a doctor team. The interface also covers paging the patient's group list,
 * replacing the doctor on a team, and reading one session's details. Two more methods read a
 * doctor team's members as a TeamChangeEvent and make a patient follow a list of doctor users
 * within an app.
 */
package com.tormeria.health.management.server.service;

import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.health.management.server.im.vo.ImGroupInfoVO;
import com.tormeria.health.management.server.im.vo.ImGroupUser;
import com.tormeria.health.management.server.listener.event.TeamChangeEvent;
import com.tormeria.health.management.server.vo.BindDoctorTeamVO;
import com.tormeria.health.management.server.vo.DoctorTeamVO;
import com.tormeria.health.management.server.vo.ImGroupReqVO;
import com.tormeria.health.management.server.vo.PatientScanVO;

import java.util.List;

/**
 * 患者群聊
 */
public interface PatientGroupImService {

    BaseResponse<String> patientScan(PatientScanVO reqVO);

    /**
     * Binds the scanning patient to a doctor team described by BindDoctorTeamVO and returns a
     * String payload.
     */
    BaseResponse<String> patientScanDcotor(BindDoctorTeamVO reqVO);

    BaseResponse<PageResult<ImGroupInfoVO>> getImGroupList(ImGroupReqVO reqVO);

    BaseResponse<String> replaceDoctor(DoctorTeamVO reqVO);

    BaseResponse<ImGroupInfoVO> getSessionDetail(String sessionId);

    /** 查询医生团队成员 */
    TeamChangeEvent getDocTeamList(Long teamId, String appCode);

    /** 患者自动关注医生 */
    void focusDoctor(String patientId, String appCode, List<ImGroupUser> doctorUserList);
}
