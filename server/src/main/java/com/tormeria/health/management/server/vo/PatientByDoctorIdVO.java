/*
 * Query for the patients a doctor manages, optionally narrowed by patient name.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 查询医生管理的患者请求
 */
@Data
public class PatientByDoctorIdVO {

    @ApiModelProperty(value = "医生id")
    private String doctorId;

    @ApiModelProperty(value = "平台code")
    private String appCode;

    /**
     * Initialised to an empty string, so the name filter stays non-null unless a caller sets it to
     * null explicitly.
     */
    @ApiModelProperty(value = "患者名字（模糊匹配）")
    private String patientName = "";
}
