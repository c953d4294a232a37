/*
 * Request parameters for a patient scan, holding the patient ID and the community ID, both
 * required.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
@ApiModel("患者扫码参数")
public class PatientScanVO {

    @ApiModelProperty(value = "患者patientId",required = true)
    @NotEmpty(message = "患者id不能为空")
    private String patientId;

    @ApiModelProperty(value = "社区id",required = true)
    @NotNull(message = "社区id")
    private Integer communityId;

}
