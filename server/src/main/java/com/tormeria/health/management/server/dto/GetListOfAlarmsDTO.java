/*
 * Alarm list reply with a total record count and an untyped data payload.
 */
package com.tormeria.health.management.server.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 告警管理列表
 */
@Data
public class GetListOfAlarmsDTO {

    @ApiModelProperty("总记录数")
    private long total;

    @ApiModelProperty("数据")
    private Object data;
}
