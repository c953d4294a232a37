/*
 * Request body that names one order by its sequence number.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;

import lombok.Data;

@Data
public class DoctorReviewPassOrderByOrderSeqReqVo {
    /**
     * 订单号
     */
    @ApiModelProperty("订单号")
    @NotBlank(message = "订单号不能为空")
    private String orderSeq;
}
