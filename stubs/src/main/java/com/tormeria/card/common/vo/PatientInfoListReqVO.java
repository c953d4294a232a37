package com.tormeria.card.common.vo;

import java.util.List;
import lombok.Data;

/**
 * Stand-in for the card (patient) service library (com.tormeria.card), written from its callers.
 */
@Data
public class PatientInfoListReqVO {

    private String appCode;
    private String channelCode;
    private String hospitalId;
    private List<String> patientIds;
}
