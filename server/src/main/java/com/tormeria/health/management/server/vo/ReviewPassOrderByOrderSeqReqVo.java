/*
 * Admin approval of an order identified by its order number, which must be non-blank when
 * validated; the approving admin's userId is optional.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import javax.validation.constraints.NotBlank;
import lombok.Data;

/**
 * 管理端审核通过请求
 */
@Data
public class ReviewPassOrderByOrderSeqReqVo {

    @NotBlank(message = "订单号不能为空")
    @ApiModelProperty("订单号")
    private String orderSeq;

    @ApiModelProperty("管理员的用户id")
    private String userId;
}
