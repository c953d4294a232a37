/*
 * Response body for a heart-rate query, shaped like the cognition result but without education: a
 * total count, an untyped payload, per-day entries and date labels.
 */
package com.tormeria.health.management.server.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class GetHeartRateDTO {
    @ApiModelProperty(value = "总记录数")
    private long totalCount;
    @ApiModelProperty(value = "数据")
    private Object data;
    @ApiModelProperty(value = "最近五天数据")
    private List<DayDataDTO> dayDataDTOs;
    @ApiModelProperty(value = "日期")
    private List<String> days;
}
