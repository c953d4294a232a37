/*
 * Request body naming, as one comma-separated string, the offline service schedules whose
 * available counts are to be cleared.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @ Description：清除可用次数的线下服务排班
 */
@Data
public class ClearAvailableCountReqVo {
    @ApiModelProperty(value = "线下服务排班ids 多个以逗号分隔",required = true)
    private String offlineServiceScheduleIds;
}
