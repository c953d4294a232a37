/*
 * Message parameters for an MMSE report request, naming the result and the scale it concerns.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 报告请求的消息参数
 */
@Data
@ApiModel("MMSE报告消息参数")
public class MMSEReportVO {
    /**
     * Named message but documented as the order id.
     */
    @ApiModelProperty(value = "订单id")
    private String message;

    @ApiModelProperty(value = "结果id")
    private Long resultId;

    @ApiModelProperty(value = "量表id")
    private Long scaleId;

}
