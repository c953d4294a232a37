/*
 * Visit card from the card service, linking a patient id to a card number and name.
 */
package com.tormeria.health.management.server.entity;

import lombok.Data;

/**
 * 卡服务 就诊卡(ih_card_service.cs_card)
 */
@Data
public class CsCard {

    private String patientId;

    private String cardNo;

    private String patientName;
}
