/*
 * Links a service package's service entry to a follow-up plan order. It carries the ids of both,
 * the service category type and name, and the plan name.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class FollowupPlanOrderVo {

    @ApiModelProperty(value = "服务包服务id")
    private Long id;

    @ApiModelProperty(value = "服务包信息表id")
    private Long servicepkgId;

    @ApiModelProperty(value = "服务包服务种类type")
    private Integer serviceCategoryType;

    @ApiModelProperty(value = "服务包服务种类名称")
    private String serviceCategoryName;

    @ApiModelProperty(value = "随访计划订单id")
    private String followupOrderId;

    @ApiModelProperty(value = "随访计划名字")
    private String followupPlanName;
}
