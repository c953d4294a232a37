/*
 * Request to pick a doctor team on behalf of a chat session.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 会话代选医生团队
 */
@Data
@ApiModel("代选团队参数")
public class DoctorTeamVO {

    @ApiModelProperty(value = "会话id", required = true)
    @NotEmpty(message = "会话id不能为空")
    private String sessionId;

    @ApiModelProperty(value = "医生团队id", required = true)
    @NotNull(message = "医生团队id不能为空")
    private Long teamId;

    /**
     * Optional, with no constraint attached.
     */
    @ApiModelProperty(value = "平台编码")
    private String appCode;
}
