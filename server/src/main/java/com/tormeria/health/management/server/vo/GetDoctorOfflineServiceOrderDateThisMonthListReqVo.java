/*
 * Request for the order dates of one doctor's offline services in one month. Bean validation
 * checks only doctorId and appCode, rejecting blank values.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;

@Data
@ApiModel(value = "获取医生线下服务本月订单日期返回vo")
public class GetDoctorOfflineServiceOrderDateThisMonthListReqVo {

    @NotBlank(message = "DOCTOR_ID_CANNOT_BE_EMPTY")
    @ApiModelProperty("医生Id")
    private String doctorId;

    @NotBlank(message = "APPCODE_CANNOT_BE_EMPTY")
    @ApiModelProperty("诊疗平台Code")
    private String appCode;

    /**
     * Not validated, so it may arrive null or in any format.
     */
    @ApiModelProperty("订单预约日期年月 yyyy-mm")
    private String appointmentYearMonth;



}
