/*
 * Patient-side MMSE scale list query: appCode and patientId must be non-blank when validated,
 * while doctor, scale type and paging are optional filters.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;

/**
 * 患者端MMSE量表列表查询请求
 */
@Data
@ApiModel("患者端MMSE量表列表查询请求")
public class PatientMMSEScaleQueryReqVO {

    @ApiModelProperty(value = "应用编码", required = true)
    @NotBlank(message = "应用编码不能为空")
    private String appCode;

    @ApiModelProperty(value = "患者ID", required = true)
    @NotBlank(message = "患者ID不能为空")
    private String patientId;

    @ApiModelProperty(value = "对话医生ID")
    private String doctorId;

    @ApiModelProperty(value = "量表类型")
    private String scaleType;

    /**
     * The paging fields have no defaults here, so omitted values arrive as null.
     */
    @ApiModelProperty(value = "页码")
    private Integer pageNum;

    @ApiModelProperty(value = "每页条数")
    private Integer pageSize;
}
