/*
 * Request body for booking a patient appointment, linking a service-package order service to a
 * schedule slot, with a visit address and a remark.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
@ApiModel(value = "创建患者预约VO")
public class CreateAppointmentReqVo {

    @ApiModelProperty("服务包订单服务id")
    private Long serviceOrderId;

    @ApiModelProperty("排班id")
    private Long scheduleId;

    @ApiModelProperty("预约地址")
    private String address;

    @ApiModelProperty("备注")
    private String remark;
}
