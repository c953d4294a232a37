/*
 * Request body naming the order that a patient cancels.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;

import lombok.Data;

/**
 * 患者取消订单
 */
@Data
public class PatientCancelOrder {
    @ApiModelProperty("订单号")
    @NotBlank(message = "订单号不能为空")
    private String orderSeq;
}
