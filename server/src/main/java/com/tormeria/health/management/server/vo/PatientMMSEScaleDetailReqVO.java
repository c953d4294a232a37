/*
 * Requests one MMSE scale's detail for a patient. scaleId uses @NotNull because @NotBlank applies
 * only to character sequences, not to Long.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotNull;

/**
 * 患者端MMSE量表详情请求
 */
@Data
@ApiModel("患者端MMSE量表详情请求")
public class PatientMMSEScaleDetailReqVO {

    @ApiModelProperty(value = "量表ID", required = true)
    @NotNull(message = "量表ID不能为空")
    private Long scaleId;

    @ApiModelProperty(value = "患者ID")
    private String patientId;
}
