/*
 * Pairs a doctor id with that doctor's user id; chained accessors make each setter return this, so
 * calls can be strung together.
 */
package com.tormeria.health.management.server.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 医生id与用户id
 */
@Data
@Accessors(chain = true)
public class DoctorInfoDTO {

    @ApiModelProperty("医生id")
    private Long doctorId;

    @ApiModelProperty("医生用户id")
    private Long userId;
}
