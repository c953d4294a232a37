package com.tormeria.common.pojo.vo.card;

import lombok.Data;

/**
 * Stand-in for the user-center common library (com.tormeria.common), written from its callers.
 */
@Data
public class CardDetailRespVO {

    private String cardId;
    private String cardNo;
    private String cardTypeName;
    /** ID card number */
    private String credNo;
    private String patientId;
    private String patientName;
    private String tel;
    private String userId;
}
