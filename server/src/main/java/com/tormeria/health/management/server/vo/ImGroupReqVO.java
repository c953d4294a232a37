/*
 * Paged group-chat list query for one user, stating whether that user is a doctor or a patient and
 * whether community groups or doctor-team groups are wanted.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 群聊列表查询
 */
@Data
@ApiModel("群聊列表查询参数")
public class ImGroupReqVO {

    /**
     * The field is required, but no minimum is enforced, so 0 or negative values pass.
     */
    @ApiModelProperty(value = "页码", required = true)
    @NotNull(message = "页码不能为空")
    private Integer pageNo;

    @ApiModelProperty(value = "每页条数", required = true)
    @NotNull(message = "每页条数不能为空")
    private Integer pageSize;

    @ApiModelProperty(value = "用户id", required = true)
    @NotEmpty(message = "用户id不能为空")
    private String userId;

    @ApiModelProperty(value = "用户类型 0:医生 1:患者", required = true)
    @NotNull(message = "用户类型不能为空")
    private Integer userType;

    @ApiModelProperty(value = "群聊类型 0:社区群聊 1:医生团队群聊", required = true)
    @NotNull(message = "群聊类型不能为空")
    private Integer teamFlag;

    /**
     * Optional Integer filter by organization.
     */
    @ApiModelProperty(value = "机构id")
    private Integer organId;
}
