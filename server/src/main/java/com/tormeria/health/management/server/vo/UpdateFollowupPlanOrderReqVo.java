/*
 * Identifies the follow-up order a doctor starts; the id is a string and is not validated.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 医生端开始随访请求
 */
@Data
public class UpdateFollowupPlanOrderReqVo {

    @ApiModelProperty(value = "随访订单id")
    private String id;
}
