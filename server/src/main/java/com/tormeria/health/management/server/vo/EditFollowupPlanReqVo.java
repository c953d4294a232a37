/*
 * Edit request for a follow-up plan, carrying its id plus the new name, platform, hospital and the
 * full list of plan detail items.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;
import javax.validation.constraints.NotBlank;

import lombok.Data;

/**
 * 编辑随访计划请求
 */
@Data
public class EditFollowupPlanReqVo {

    @ApiModelProperty(value = "随访计划id")
    @NotBlank(message = "随访计划id不能为空")
    private String id;

    @ApiModelProperty(value = "随访计划名字")
    private String name;

    @ApiModelProperty(value = "平台code")
    private String appCode;

    @ApiModelProperty(value = "所属医院id")
    private String hospitalId;

    @ApiModelProperty(value = "所属医院名字")
    private String hospitalName;

    /**
     * No constraint applies, so the list may arrive null or empty.
     */
    @ApiModelProperty(value = "随访计划详情")
    private List<FollowupPlanInfoVo> followupPlanInfoVoList;
}
