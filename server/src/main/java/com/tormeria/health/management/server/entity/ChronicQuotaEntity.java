/*
 * Configured chronic disease indicator linked to its parent by parentId. It has a name, short name
 * and unit, plus lower and upper limits kept as strings.
 */
package com.tormeria.health.management.server.entity;

import lombok.Data;

/**
 * 慢病指标配置 chronic_quota
 */
@Data
public class ChronicQuotaEntity {

    private Integer id;

    private Integer parentId;

    /**
     * 节点标识
     */
    private Byte nodeFlag;

    private String appCode;

    private String organId;

    private String quotaName;

    private String shortName;

    private String quotaUnit;

    private String quotaLowerLimit;

    private String quotaUpperLimit;
}
