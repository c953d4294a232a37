/*
 * Request parameters for looking up one patient's alarm information on one day within a community.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class GetInfoOfAlarmsVO {
    @ApiModelProperty("患者id")
    private String patientId;

    @ApiModelProperty("日期时间")
    private String quotaDay;

    @ApiModelProperty("社区id")
    private int communityId;

}
