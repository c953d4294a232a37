/*
 * Wraps a blood pressure response: a total count, an untyped payload, a per-day series and date
 * labels, with Lombok supplying the accessors.
 */
package com.tormeria.health.management.server.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class GetBloodPressureDTO {

    @ApiModelProperty("总记录数")
    private long totalCount ;

    /**
     * Typed as Object, so any payload fits and readers must cast it.
     */
    @ApiModelProperty("数据")
    private Object data ;

    @ApiModelProperty("最近五天收缩压")
    private List<DayDataDTO> dayDataDTOs;

    @ApiModelProperty("日期")
    private List<String> days;

}
