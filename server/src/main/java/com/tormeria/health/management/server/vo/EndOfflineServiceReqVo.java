/*
 * Request body for ending an offline service order, with uploaded file links and a nursing
 * summary.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotNull;

@Data
@ApiModel(value = "关闭线下服务请求VO")
public class EndOfflineServiceReqVo {

    /**
     * Only this field is constrained, so validation rejects a null id with this message key.
     */
    @ApiModelProperty(value = "线下服务订单Id")
    @NotNull(message = "OFFLINE_SERVICE_ORDER_ID_CANNOT_BE_EMPTY")
    private Long offlineServiceOrderId;

    @ApiModelProperty("医生端结束服务上传的url，多个以逗号分离")
    private String url;

    @ApiModelProperty("护理小结")
    private String nursingSummary;

}
