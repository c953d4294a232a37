/*
 * Request carrying only the community whose alarms are counted; an omitted id reads as 0.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class GetNumberOfAlarmsVO {
    @ApiModelProperty("社区id")
    private int communityId;

}
