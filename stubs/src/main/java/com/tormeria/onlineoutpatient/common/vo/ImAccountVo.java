package com.tormeria.onlineoutpatient.common.vo;

import lombok.Data;

/**
 * Stand-in for the online-outpatient service library (com.tormeria.onlineoutpatient), written from its callers:
 * the doctor's and the patient's IM accounts of a session (ImMessageTemplateServiceImpl.queryImAccount).
 */
@Data
public class ImAccountVo {

    private String doctorUserId;
    private String doctorSdkAccount;
    private String patientUserId;
    private String patientSdkAccount;
}
