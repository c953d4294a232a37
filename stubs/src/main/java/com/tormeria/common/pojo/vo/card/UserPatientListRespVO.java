package com.tormeria.common.pojo.vo.card;

import lombok.Data;

/**
 * Stand-in for the user-center common library (com.tormeria.common), written from its callers.
 */
@Data
public class UserPatientListRespVO {

    private String patientId;
    /** relation of the patient to the user, e.g. 本人 */
    private String relation;
}
