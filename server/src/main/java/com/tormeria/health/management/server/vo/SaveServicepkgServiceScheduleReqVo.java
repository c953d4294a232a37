/*
 * Request body for saving one schedule slot of a package service, with Lombok @Data generating its
 * accessors, equals, hashCode and toString.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 服务包服务排班实体
 */
@Data
public class SaveServicepkgServiceScheduleReqVo {

    @ApiModelProperty(value = "线下服务排班id")
    private Long servicepkgServiceScheduleId;

    @ApiModelProperty(value = "服务包id")
    private Long servicepkgServiceId;

    @ApiModelProperty(value = "排班日期")
    private String scheduleDate;

    /**
     * No validation annotation is present here, so values other than 1 or 2, or null, pass
     * through.
     */
    @ApiModelProperty(value = "1.上午 2、下午")
    private Integer timeRangeType;

    @ApiModelProperty(value = "余量")
    private Integer availableCount;

}
