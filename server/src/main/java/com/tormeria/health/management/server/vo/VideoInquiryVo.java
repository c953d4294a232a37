/*
 * Holds one service entry of a service package for the Swagger-documented API: its category, its
 * total number of uses, its per-period allowance and its used count, with each number paired with
 * a unit string.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString for every field.
 */
@Data
public class VideoInquiryVo {
    @ApiModelProperty(value = "服务包服务id")
    private Long id;
    @ApiModelProperty(value = "服务包服务种类type")
    private Integer serviceCategoryType;
    @ApiModelProperty(value = "服务包服务种类名称")
    private String serviceCategoryName;
    @ApiModelProperty(value = "服务包信息表id")
    private Long servicepkgId;
    @ApiModelProperty(value = "总服务次数")
    private Integer serviceCount;
    @ApiModelProperty(value = "总服务次数单位")
    private String serviceCountUnit;
    @ApiModelProperty(value = "每个周期时间")
    private Integer periodTime;
    @ApiModelProperty(value = "每个周期时间单位")
    private String periodTimeUnit;
    @ApiModelProperty(value = "每个周使用次数")
    private Integer periodCount;
    @ApiModelProperty(value = "每个周使用次数单位")
    private String periodCountUnit;
    /**
     * The counts are boxed Integers, so any of them can be null when it is not set.
     */
    @ApiModelProperty(value = "具体使用次数")
    private Integer count;
    @ApiModelProperty(value = "具体使用次数单位")
    private String unit;
}
