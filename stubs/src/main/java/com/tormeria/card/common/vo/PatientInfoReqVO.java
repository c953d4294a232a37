package com.tormeria.card.common.vo;

import lombok.Data;

/**
 * Stand-in for the card (patient) service library (com.tormeria.card), written from its callers.
 */
@Data
public class PatientInfoReqVO {

    private String appCode;
    private String channelCode;
    private String hospitalId;
    private String patientId;
}
