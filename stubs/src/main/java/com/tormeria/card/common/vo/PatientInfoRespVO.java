package com.tormeria.card.common.vo;

import lombok.Data;

/**
 * Stand-in for the card (patient) service library (com.tormeria.card), written from its callers.
 */
@Data
public class PatientInfoRespVO {

    private String patientId;
    private String contactMobile;
}
