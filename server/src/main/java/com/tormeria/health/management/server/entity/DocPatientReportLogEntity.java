/*
 * One doctor-patient link from the relationship service, with the doctor's id and user id.
 */
package com.tormeria.health.management.server.entity;

import lombok.Data;

/**
 * 医患关系（患者关联的医生），由医患关系服务返回
 */
@Data
public class DocPatientReportLogEntity {

    private Long doctorId;

    /**
     * 医生的用户id
     */
    private Long userId;

    private Long patientId;
}
