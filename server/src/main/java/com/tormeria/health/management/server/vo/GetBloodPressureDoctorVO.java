/*
 * Doctor-side paged query for one patient's health data.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 医生端-健康数据查询入参
 */
@Data
public class GetBloodPressureDoctorVO {

    @ApiModelProperty("患者id")
    private String patientId;

    /**
     * These are primitive ints, so an omitted value becomes 0 rather than null.
     */
    @ApiModelProperty("页码")
    private int pageNum;

    @ApiModelProperty("每页条数")
    private int pageSize;
}
