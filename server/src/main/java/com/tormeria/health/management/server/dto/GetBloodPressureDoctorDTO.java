/*
 * Doctor-side health data history reply: a total record count, which is 0 when unset, beside an
 * untyped data payload.
 */
package com.tormeria.health.management.server.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 医生端-健康数据历史
 */
@Data
public class GetBloodPressureDoctorDTO {

    @ApiModelProperty("总记录数")
    private long totalCount;

    @ApiModelProperty("数据")
    private Object data;
}
