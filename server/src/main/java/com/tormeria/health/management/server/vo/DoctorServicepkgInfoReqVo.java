/*
 * Pairs a service package's status and patient use count with a nested patient package record.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

@Data
public class DoctorServicepkgInfoReqVo {
    /**
     * 服务包状态
     */
    @ApiModelProperty("服务包状态")
    private Integer servicepkgStatus;

    /**
     *  使用服务包的患者数量
     */
    @ApiModelProperty("使用服务包的患者数量")
    private Integer useCount;

    private PatientServicepkgInfoResVo patientServicepkgInfoResVo;
}
