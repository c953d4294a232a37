/*
 * Plain data holder for a user's patient-card binding, with no Swagger or validation annotations.
 */
package com.tormeria.health.management.server.vo;

import java.util.Date;

import lombok.Data;

/**
 * 用户中心 用户就诊卡绑定(ih_user_center.uc_user_card_bind)
 */
@Data
public class UcUserCardBind {

    private Long id;

    private String userId;

    private String patientId;

    private String patientName;

    private Integer bindStatus;

    private Date bindTime;
}
