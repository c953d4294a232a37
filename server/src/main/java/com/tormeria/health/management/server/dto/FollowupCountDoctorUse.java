/*
 * Carries one statistic count as an int, zero until set.
 */
package com.tormeria.health.management.server.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class FollowupCountDoctorUse {

    @ApiModelProperty(value = "统计数量")
    private int num;
}
