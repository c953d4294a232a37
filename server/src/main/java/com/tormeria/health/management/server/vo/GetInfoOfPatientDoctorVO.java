/*
 * Doctor-side request for one patient's details, keyed by patient id.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 医生端-患者详情入参
 */
@Data
public class GetInfoOfPatientDoctorVO {

    @ApiModelProperty("患者id")
    private String patientId;
}
