/*
 * Community-side twin of the doctor-side patient detail request, with the same single field.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 社区端-患者详情入参
 */
@Data
public class GetInfoOfPatientVO {

    @ApiModelProperty("患者id")
    private String patientId;
}
