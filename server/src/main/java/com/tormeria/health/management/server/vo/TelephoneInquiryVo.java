/*
 * Telephone consultation item of a service package, holding its category, owning package id, total
 * count with unit, and consumed count; no remaining count is stored, so any remaining figure is
 * derived outside this class.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 电话问诊项目
 */
@Data
public class TelephoneInquiryVo {

    @ApiModelProperty("服务包服务id")
    private Long id;

    @ApiModelProperty("服务包服务种类type")
    private Integer serviceCategoryType;

    @ApiModelProperty("服务包服务种类名称")
    private String serviceCategoryName;

    @ApiModelProperty("服务包信息表id")
    private Long servicepkgId;

    @ApiModelProperty("总服务次数")
    private Integer serviceCount;

    @ApiModelProperty("总服务次数单位")
    private String serviceCountUnit;

    @ApiModelProperty("消费服务次数")
    private Integer consumptionServiceCount;
}
