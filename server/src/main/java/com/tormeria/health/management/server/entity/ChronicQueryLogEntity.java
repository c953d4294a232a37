/*
 * Search text a doctor entered in the doctor-side patient search, with the doctor, platform and
 * time.
 */
package com.tormeria.health.management.server.entity;

import lombok.Data;

import java.util.Date;

/**
 * 医生端患者搜索记录 chronic_query_log
 */
@Data
public class ChronicQueryLogEntity {

    private Integer id;

    private Long doctorId;

    private String appCode;

    /**
     * 搜索内容
     */
    private String queryText;

    private Date createTime;
}
