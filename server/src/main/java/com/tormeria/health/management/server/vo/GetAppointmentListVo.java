/*
 * Groups appointment slots under one date for returning bookable times.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * 预约时间列表
 */
@Data
@ApiModel(value = "预约时间列表vo")
public class GetAppointmentListVo {
    @ApiModelProperty("日期时间")
    private String time;
    /**
     * Each entry is a morning or afternoon slot for that date.
     */
    @ApiModelProperty("上下午list")
    private List<AppointmentReqVo> appointmentReqVoList;
}
