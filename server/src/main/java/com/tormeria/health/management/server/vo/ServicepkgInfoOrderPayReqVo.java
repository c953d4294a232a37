/*
 * Starts payment for a service package order: the order id and payMethod are required when
 * validated, while openId and payType are optional and may be null.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;
import lombok.Data;

/**
 * 服务包订单起调支付请求
 */
@Data
public class ServicepkgInfoOrderPayReqVo {

    @NotNull(message = "服务包订单id不能为空")
    @ApiModelProperty("服务包订单id")
    private Long id;

    @ApiModelProperty("用户标识（openId）")
    private String openId;

    @ApiModelProperty("支付类型")
    private String payType;

    @NotBlank(message = "支付渠道不能为空")
    @ApiModelProperty("支付渠道")
    private String payMethod;
}
