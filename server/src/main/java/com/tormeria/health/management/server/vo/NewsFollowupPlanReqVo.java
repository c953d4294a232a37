/*
 * Carries the same header fields as NewFollowupPlanReqVo, with name and appCode required when
 * validated, but the plan's items come as FollowupPlanSendVo groups instead of a flat detail list.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;
import javax.validation.constraints.NotBlank;

import lombok.Data;

/**
 * 新增随访计划请求（新版，按发送天数分组）
 */
@Data
public class NewsFollowupPlanReqVo {

    @ApiModelProperty(value = "随访计划名字")
    @NotBlank(message = "随访计划名字不能为空")
    private String name;

    @ApiModelProperty(value = "平台code")
    @NotBlank(message = "平台code不能为空")
    private String appCode;

    @ApiModelProperty(value = "所属医院id")
    private String hospitalId;

    @ApiModelProperty(value = "所属医院名字")
    private String hospitalName;

    @ApiModelProperty(value = "医生id（医生端新增时加入常用）")
    private String doctorId;

    @ApiModelProperty(value = "医生名字")
    private String doctorName;

    /**
     * No constraint applies here, so a null or empty list passes validation.
     */
    @ApiModelProperty(value = "按间隔天数分组的随访计划详情")
    private List<FollowupPlanSendVo> followupPlanSendVos;
}
