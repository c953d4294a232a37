/*
 * Doctor detail payload that carries only the doctor's head portrait value.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 医生详情
 */
@Data
public class DoctorDetailsInfoDto {

    @ApiModelProperty("医生头像")
    private String headPortrait;
}
