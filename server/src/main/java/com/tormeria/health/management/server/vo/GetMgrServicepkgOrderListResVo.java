/*
 * Management-side row for a service-package order, giving its number, package, patient, amount,
 * status and creation time.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;

/**
 * 管理端服务包订单列表项
 */
@Data
public class GetMgrServicepkgOrderListResVo {

    @ApiModelProperty("服务包订单id")
    private Long id;

    @ApiModelProperty("订单号")
    private String orderSeq;

    @ApiModelProperty("服务包名称")
    private String servicepkgName;

    @ApiModelProperty("患者姓名")
    private String patientName;

    /**
     * Holds a phone number that is already masked for display.
     */
    @ApiModelProperty("患者电话（打码）")
    private String patientPhone;

    @ApiModelProperty("订单金额")
    private BigDecimal amount;

    @ApiModelProperty("订单状态")
    private Integer orderStatus;

    /**
     * Epoch milliseconds held as a Long, unlike the Date used in the doctor-side order row.
     */
    @ApiModelProperty("下单时间（毫秒）")
    private Long createTime;
}
