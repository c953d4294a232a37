package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
@ApiModel(value = "改约线下服务预约订单VO")
public class ChangeAboutOfflineServiceOrderVo {

    @ApiModelProperty("线下服务订单id")
    private Long id;

    @ApiModelProperty("改约到的排班id")
    private Long scheduleId;
}
