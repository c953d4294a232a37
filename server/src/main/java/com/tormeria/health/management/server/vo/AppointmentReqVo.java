package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
@ApiModel(value = "预约时段vo")
public class AppointmentReqVo {

    @ApiModelProperty("排班id")
    private Long sId;

    @ApiModelProperty("上午/下午")
    private String timeRangeType;

    @ApiModelProperty("预约时间")
    private String appointmentTime;

    @ApiModelProperty("可预约数量")
    private Integer availableCount;
}
