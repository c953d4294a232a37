/*
 * Request body for booking an offline service under a service-package order; validation requires
 * the method, platform code, hospital id and order service id, while the other fields may be
 * absent.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class OfflineServiceAppointmentReqVo {
    @ApiModelProperty("预约方式")
    @NotNull(message = "预约方式不能为空")
    private Integer appointmentMethod;

    /**
     * Date, time and phone are unchecked strings, so any format passes validation.
     */
    @ApiModelProperty("预约日期")
    private String appointmentDate;

    @ApiModelProperty("预约时间")
    private String appointmentTime;

    @ApiModelProperty("患者预约手机号")
    private String patientAppointmentPhone;

    @ApiModelProperty("平台code")
    @NotBlank(message = "平台code不能为空")
    private String appCode;

    @ApiModelProperty("医院id")
    @NotBlank(message = "医院id不能为空")
    private String hospitalId;

    @ApiModelProperty("病例id")
    private Long medicalRecordId;

    @ApiModelProperty("服务包订单服务id")
    @NotNull(message = "服务包订单服务id不能为空")
    private Long servicepkgOrderServiceId;

}
