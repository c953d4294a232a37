package com.tormeria.card.common.vo;

import lombok.Data;

/**
 * Stand-in for the card (patient) service library (com.tormeria.card), written from its callers.
 */
@Data
public class PatientInfoListRespVO {

    private String patientId;
    private String name;
    private String credNo;
}
