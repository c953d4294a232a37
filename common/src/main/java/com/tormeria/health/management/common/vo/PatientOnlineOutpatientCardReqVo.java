/*
 * Request body for an online outpatient card query, with Lombok-generated accessors; the three id
 * fields fail Bean Validation when null or blank.
 */
package com.tormeria.health.management.common.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;

/**
 * 功能描述:患者线上门诊卡查询请求body
 */
@Data
public class PatientOnlineOutpatientCardReqVo {
    @ApiModelProperty("患者id")
    @NotBlank(message = "患者id不能为空")
    private String patientId;
    @ApiModelProperty("医院id")
    @NotBlank(message = "医院id不能为空")
    private String hospitalId;
    @ApiModelProperty("医生id")
    @NotBlank(message = "医生id不能为空")
    private String servicerId;
    /**
     * Has no constraint, so it may be null.
     */
    @ApiModelProperty("订单状态")
    private Integer orderStatus;

}
