/*
 * Request that removes a doctor from an offline service order, identified by the id of the link
 * record.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotNull;

@Data
@ApiModel(value = "删除线下服务的医生VO")
public class DeleteOfflineServiceDoctorReqVo {

    @ApiModelProperty("线下服务订单与医生关联的id")
    @NotNull(message = "ID_CANNOT_BE_EMPTY")
    private Long id;
}
