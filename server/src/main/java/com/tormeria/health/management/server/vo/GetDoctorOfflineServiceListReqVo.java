/*
 * Holds the doctor id, date and platform code that a caller sends to list a doctor's offline
 * appointments.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;

@Data
public class GetDoctorOfflineServiceListReqVo {

    /**
     * 医生Id
     */
    @ApiModelProperty("医生Id")
    @NotBlank(message = "DOCTOR_ID_CANNOT_BE_EMPTY")
    private String doctorId;

    /**
     * 预约日期
     */
    @ApiModelProperty("预约日期  yyyy-mm-dd")
    @NotBlank(message = "APPOINTMENT_DATE_CANNOT_BE_EMPTY")
    private String appointmentDate;

    /**
     * 诊疗平台Code
     */
    @ApiModelProperty("诊疗平台Code")
    @NotBlank(message = "DIAGNOSIS_AND_TREATMENT_PLATFORM_CODE_CANNOT_BE_EMPTY")
    private String appCode;

}
