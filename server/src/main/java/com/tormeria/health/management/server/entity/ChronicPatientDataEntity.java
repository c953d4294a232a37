/*
 * One monitored indicator value of a chronic disease patient (table chronic_patient_data). It
 * stores warning and handling states and the patient's name, sex, age and phone.
 */
package com.tormeria.health.management.server.entity;

import lombok.Data;

import java.util.Date;

/**
 * 慢病患者监测数据 chronic_patient_data
 */
@Data
public class ChronicPatientDataEntity {

    private Integer id;

    private Date createTime;

    private Date updateTime;

    /**
     * 测量时间
     */
    private Date quotaTime;

    private Integer quotaId;

    /**
     * The value is a string, so comparing it with an indicator's limits means parsing it first.
     */
    private String quotaValue;

    /**
     * 预警状态 0无需预警,1偏低预警,2偏高预警
     */
    private Integer quotaStatus;

    /**
     * 处理状态 0未处理,1已联系患者,2已忽略
     */
    private Integer setStatus;

    /**
     * 逻辑状态 1生效,0失效
     */
    private Integer status;

    private String appCode;

    private String cardNo;

    private String patientId;

    private String patientName;

    private Integer patientSex;

    private Integer patientAge;

    private String patientPhone;

    /**
     * uuid相同表示同一次上传的数据
     */
    private String uuid;
}
