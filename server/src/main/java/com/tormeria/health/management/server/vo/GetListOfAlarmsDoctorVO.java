/*
 * Doctor-side paged query for the alarm list, scoped by platform and doctor.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 医生端-告警管理列表入参
 */
@Data
public class GetListOfAlarmsDoctorVO {

    @ApiModelProperty("平台编码")
    private String appCode;

    @ApiModelProperty("医生id")
    private String doctorId;

    /**
     * The field is named pageIndex rather than pageNum, and as a primitive int it is 0 when
     * omitted.
     */
    @ApiModelProperty("页码")
    private int pageIndex;

    @ApiModelProperty("每页条数")
    private int pageSize;
}
