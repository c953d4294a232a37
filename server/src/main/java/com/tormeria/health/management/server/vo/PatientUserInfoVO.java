/*
 * Holds a patient's name and id. Lombok's chain accessors make each setter return the object, so
 * several setters can be called in one expression.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 患者用户信息
 */
@Data
@Accessors(chain = true)
public class PatientUserInfoVO {
    @ApiModelProperty(value = "患者姓名")
    private String patientName;
    @ApiModelProperty(value = "患者id")
    private String patientId;
}
