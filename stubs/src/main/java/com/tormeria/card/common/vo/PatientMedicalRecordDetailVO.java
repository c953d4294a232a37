package com.tormeria.card.common.vo;

import lombok.Data;

/**
 * Stand-in for the card (patient) service library (com.tormeria.card), written from its callers.
 */
@Data
public class PatientMedicalRecordDetailVO {

    private Long id;
    private String tags;
    private String illnessTime;
    private String askProblem;
    private String description;
}
