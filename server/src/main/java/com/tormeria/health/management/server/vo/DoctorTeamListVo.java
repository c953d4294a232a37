/*
 * Request input for listing doctor teams, naming an organization and a patient; the null and blank
 * constraints take effect only when bean validation is run on it.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

@Data
public class DoctorTeamListVo {

    @ApiModelProperty(value = "机构id")
    @NotNull(message = "organId不能空")
    private Integer organId;

    @ApiModelProperty(value = "患者id")
    @NotBlank(message = "患者id不能为空")
    private String patientId;
}
