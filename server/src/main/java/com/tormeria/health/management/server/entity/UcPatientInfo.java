/*
 * Read model of a user center patient record, linking a user id to a patient id with a relation
 * code and creation time.
 */
package com.tormeria.health.management.server.entity;

import java.util.Date;

import lombok.Data;

/**
 * 用户中心 就诊人信息(ih_user_center.uc_patient_info)
 */
@Data
public class UcPatientInfo {

    private String patientId;

    private String userId;

    private String patientName;

    private Integer userRelation;

    private Date createTime;
}
