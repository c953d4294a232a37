/*
 * Doctor-side request naming one follow-up order, by String id, for its details.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 医生端随访订单详情请求
 */
@Data
public class GetFollowupPlanDoctorListDetailReqVo {

    @ApiModelProperty(value = "随访订单id")
    private String id;
}
