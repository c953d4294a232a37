/*
 * Identifies a doctor and platform for listing that doctor's follow groups; neither field is
 * validated.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 查询医生关注分组请求
 */
@Data
public class PatientByGroupVO {

    @ApiModelProperty(value = "医生id")
    private String doctorId;

    @ApiModelProperty(value = "平台code")
    private String appCode;
}
