package com.tormeria.card.common.vo;

import lombok.Data;

/**
 * Stand-in for the card (patient) service library (com.tormeria.card), written from its callers.
 */
@Data
public class CardDetailsInfoRespVO {

    private String cardId;
    private String credNo;
    private String patientName;
    private String tel;
    private Integer gender;
}
