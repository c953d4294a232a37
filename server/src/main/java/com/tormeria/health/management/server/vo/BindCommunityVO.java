package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 患者绑定社区(绑定后创建社区群聊)
 */
@Data
@NoArgsConstructor
@ApiModel("患者绑定社区参数")
public class BindCommunityVO {

    @ApiModelProperty(value = "患者patientId", required = true)
    @NotEmpty(message = "患者id不能为空")
    private String patientId;

    @ApiModelProperty(value = "社区id", required = true)
    @NotNull(message = "社区id不能为空")
    private Integer communityId;

    @ApiModelProperty(value = "患者用户id")
    private String userId;

    public BindCommunityVO(String patientId, Integer communityId) {
        this.patientId = patientId;
        this.communityId = communityId;
    }
}
