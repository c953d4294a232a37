/*
 * Patient-side request naming, by String id, the follow-up order whose details are wanted.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 患者端随访订单详情请求
 */
@Data
public class FollowupPlanOrderInfoPatReqVo {

    @ApiModelProperty(value = "随访订单id")
    private String id;
}
