package com.tormeria.onlineoutpatient.common.dto.admission;

import lombok.Data;

/**
 * Stand-in for the online-outpatient service library (com.tormeria.onlineoutpatient), written from its callers:
 * the session whose IM accounts are asked for (ImMessageTemplateServiceImpl.queryImAccount).
 */
@Data
public class ImAccountDTO {

    private String admissionId;
}
