/*
 * Request to add a follow-up plan to a doctor's favourites or remove it, where status 1 adds the
 * plan and status 2 removes it.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 添加或者撤销随访计划常用请求
 */
@Data
public class FollowupPlanExtendReqVo {

    @ApiModelProperty(value = "随访计划id")
    @NotBlank(message = "随访计划id不能为空")
    private String follewupPlanId;

    @ApiModelProperty(value = "医生id")
    @NotBlank(message = "医生id不能为空")
    private String doctorId;

    @ApiModelProperty(value = "医生名字")
    private String doctorName;

    @ApiModelProperty(value = "常用状态 1 添加常用 2 撤销常用")
    @NotNull(message = "常用状态不能为空")
    private Integer status;
}
