/*
 * Query for a patient's addresses, in which patient, hospital and platform are all required.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;

/**
 * 患者地址列表查询
 */
@Data
public class GetAddressListVo {

    @ApiModelProperty(value = "患者id", required = true)
    @NotBlank(message = "患者id不能为空")
    private String patientId;

    @ApiModelProperty(value = "医院id", required = true)
    @NotBlank(message = "医院id不能为空")
    private String hospitalId;

    @ApiModelProperty(value = "诊疗平台code", required = true)
    @NotBlank(message = "平台code不能为空")
    private String appCode;
}
