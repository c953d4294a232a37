/*
 * Query conditions for a patient's indicator data: a parent or single indicator, a date range and
 * a day count.
 */
package com.tormeria.health.management.server.dto;

import lombok.Data;

/**
 * 患者指标数据查询条件
 */
@Data
public class ThresholdPatientDTO {

    private String patientId;

    private Integer quotaParentId;

    private Integer quotaId;

    private String startDate;

    private String endDate;

    private Integer day;
}
