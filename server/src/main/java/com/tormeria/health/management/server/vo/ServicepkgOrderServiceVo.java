/*
 * Carries one service of a service package order, with its category, content and an optional
 * linked follow-up plan, as a data object whose fields are documented for Swagger.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * Lombok generates the getters, setters, equals, hashCode and toString from these fields.
 */
@Data
public class ServicepkgOrderServiceVo {
    @ApiModelProperty(value = "服务包服务名")
    private String servicepkgCategoryName;
    @ApiModelProperty(value = "服务包服务类型")
    private Integer servicepkgCategoryType;
    @ApiModelProperty(value = "服务包服务内容")
    private String content;
    @ApiModelProperty(value = "服务包订单服务表id")
    private Long id;
    @ApiModelProperty(value = "线下服务的服务名")
    private String servicepkgServiceName;
    @ApiModelProperty(value = "随访计划id")
    private String followupPlanId;
    @ApiModelProperty(value = "随访计划名称")
    private String followupPlanName;

}
