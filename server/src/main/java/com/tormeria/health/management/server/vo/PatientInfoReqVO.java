/*
 * Paged query for one community's patients: communityId is required when validated, and the name
 * filter is optional.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotNull;

/**
 * @description 社区患者查询
 */
@ApiModel(value = "社区患者查询")
@Data
public class PatientInfoReqVO {
    @ApiModelProperty(value = "社区id")
    @NotNull(message = "社区id不能为空")
    private Integer communityId;
    @ApiModelProperty(value = "患者姓名（模糊查询）")
    private String patientName;
    /**
     * If the JSON omits pageNo or pageSize, the field initialisers give page 1 with 10 rows; an
     * explicit null in the JSON overrides these defaults.
     */
    @ApiModelProperty(value = "页码")
    private Integer pageNo = 1;
    @ApiModelProperty(value = "每页条数")
    private Integer pageSize = 10;
}
