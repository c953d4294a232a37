/*
 * Request holding only the patient id, passed as a String, for the admin-side indicator list.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 管理端患者详情中的指标列表查询
 */
@ApiModel("患者指标列表查询")
@Data
public class ChronicPatientDataQuotaReqVO {

    @ApiModelProperty("患者id")
    private String patientId;
}
