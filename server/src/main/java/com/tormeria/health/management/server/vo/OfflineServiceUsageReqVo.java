/*
 * Request bean carrying the single id a usage request needs. @NotNull rejects a missing id only
 * when bean validation runs on it.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotNull;

/**
 * @Description 线下服务使用请求VO实体
 */
@Data
public class OfflineServiceUsageReqVo {

    @ApiModelProperty(value = "服务包订单服务id")
    @NotNull(message = "服务包订单服务id不能为空")
    private Long servicepkgOrderServiceId;

}
