/*
 * Returned when an order is created on confirming payment, giving its id, its price, and the
 * payment window from createTime to the deadline endTime.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

/**
 * 确认去支付生成订单返回
 */
@Data
public class ServicepkgOrderResVo {

    @ApiModelProperty("服务包订单id")
    private Long id;

    @ApiModelProperty("订单创建时间")
    private Date createTime;

    @ApiModelProperty("支付截止时间")
    private Date endTime;

    @ApiModelProperty("服务包价格")
    private BigDecimal servicepkgPrice;
}
