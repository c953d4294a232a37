/*
 * Carries one online consultation item of a service package. It has the same id, category, package
 * and count fields as the offline item, plus period, usage and message limits. Lombok @Data
 * supplies the accessors, equals, hashCode and toString, and no field is checked.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 在线问诊项目
 */

@Data
public class OnlineInquiryVo {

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

    @ApiModelProperty("每个周期时间")
    private Integer periodTime;

    @ApiModelProperty("每个周期时间单位")
    private String periodTimeUnit;

    @ApiModelProperty("每个周使用次数")
    private Integer periodCount;

    @ApiModelProperty("每个周使用次数单位")
    private String periodCountUnit;

    /**
     * Each number here has its own String unit field, and the class does not tie a value to its
     * unit. Callers must set both together.
     */
    @ApiModelProperty("具体使用次数")
    private Integer count;
    @ApiModelProperty("具体使用次数单位")
    private String unit;

    @ApiModelProperty("消息条数")
    private Integer messageNumber;

    @ApiModelProperty("消费服务次数")
    private Integer consumptionServiceCount;
}
