/*
 * Request body naming the service package order whose online inquiry usage is changed; validation
 * rejects a null order id.
 */
package com.tormeria.health.management.common.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotNull;

/**
 * 功能描述:在线问诊使用次数请求body
 */
@Data
public class OnlineOutpatientUsageReqVo {

    @ApiModelProperty(value = "服务包订单id")
    @NotNull(message = "服务包订单id不能为空")
    private Long servicepkgOrderId;

}
