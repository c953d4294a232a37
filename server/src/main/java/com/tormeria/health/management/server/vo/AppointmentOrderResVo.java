/*
 * Wraps one page of offline service orders and a summary totals object, returned side by side in
 * one response.
 */
package com.tormeria.health.management.server.vo;

import com.tormeria.framework.page.PageResult;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class AppointmentOrderResVo {

    @ApiModelProperty("线下服务集合")
    private PageResult<OfflineServiceOrderListVo> offlineServiceOrderListVo;


    @ApiModelProperty("总计")
    private AppointmentOrderTotalVo appointmentOrderTotalVo;
}
