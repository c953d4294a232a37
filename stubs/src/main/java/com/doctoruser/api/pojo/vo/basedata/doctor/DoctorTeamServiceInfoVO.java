package com.doctoruser.api.pojo.vo.basedata.doctor;

import lombok.Data;

/**
 * Stand-in for the doctor-user service API library (com.doctoruser.api), written from its callers: element of DoctorTeamInfoDetailVO.doctorTeamServiceInfoVOList.
 */
@Data
public class DoctorTeamServiceInfoVO {

    private String serviceCode;
    private String serviceName;
}
