/*
 * Patient-side paged query for health data, with the same shape as the doctor-side variant.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 患者端-健康数据查询入参
 */
@Data
public class GetBloodPressureVO {

    @ApiModelProperty("患者id")
    private String patientId;

    /**
     * Omitted paging fields default to 0.
     */
    @ApiModelProperty("页码")
    private int pageNum;

    @ApiModelProperty("每页条数")
    private int pageSize;
}
