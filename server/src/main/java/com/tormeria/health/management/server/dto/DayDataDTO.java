/*
 * One named line of a line chart; data holds its values as strings in date order.
 */
package com.tormeria.health.management.server.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * 折线图一条线的数据
 */
@Data
public class DayDataDTO {

    @ApiModelProperty("名称")
    private String name;

    @ApiModelProperty("按日期排列的值")
    private List<String> data;
}
