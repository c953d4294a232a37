/*
 * Monitoring data from one upload, grouped under one parent indicator; patient, parent name, unit
 * and time are shared by the whole group.
 */
package com.tormeria.health.management.server.dto;

import lombok.Data;

/**
 * 一次上传中同一父指标下的监测数据（子指标按逗号拼接）
 */
@Data
public class ChronicDataDto {

    private String patientId;

    private String patientName;

    private Integer parentId;

    private String parentName;

    private String shortName;

    private String quotaTime;

    private String quotaUnit;

    /** 数据id，逗号分隔 */
    private String idStr;

    /** 指标id，逗号分隔 */
    private String quotaIdStr;

    /**
     * Value, status and name are comma-joined the same way as idStr, one item per child indicator,
     * in matching positions.
     */
    private String quotaValueStr;

    private String quotaStatusStr;

    private String quotaNameStr;

    private Integer setStatus;
}
