package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class AppointmentOrderTotalVo {

    @ApiModelProperty("门诊预约数量")
    private Integer offlineOrderCount;

    @ApiModelProperty("待审核数量")
    private Integer toBeAuditedCount;
}
