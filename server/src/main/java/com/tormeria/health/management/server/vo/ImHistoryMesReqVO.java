/*
 * Lists the sessions a user takes part in; neither field carries a validation constraint.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 用户参与的会话列表查询
 */
@Data
@ApiModel("会话列表查询参数")
public class ImHistoryMesReqVO {

    @ApiModelProperty(value = "用户id")
    private String userId;

    /**
     * Uses the same codes as ImGroupReqVO.
     */
    @ApiModelProperty(value = "用户类型 0:医生 1:患者")
    private Integer userType;
}
