/*
 * Attaches a service photo URL to an offline service order so it is kept on record.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotNull;

@Data
@ApiModel(value = "线下服务记录留档VO")
public class OfflineServicePictureRecordReqVo {

    /**
     * The validation message is a constant-style key rather than display text, and a null id fails
     * whenever the object is validated.
     */
    @ApiModelProperty(value = "线下服务订单Id")
    @NotNull(message = "OFFLINE_SERVICE_ORDER_ID_CANNOT_BE_EMPTY")
    private Long offlineServiceOrderId;

    @ApiModelProperty("服务照片资料url")
    private String url;
}
