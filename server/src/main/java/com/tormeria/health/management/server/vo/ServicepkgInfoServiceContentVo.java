/*
 * Carries one service entry of a package in API output: its category name and type, content,
 * custom text, offline service name and linked follow-up plan.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class ServicepkgInfoServiceContentVo {
    @ApiModelProperty("服务包服务名")
    private String servicepkgCategoryName;

    @ApiModelProperty("服务包服务类型")
    private Integer servicepkgCategoryType;

    @ApiModelProperty("服务包服务内容")
    private String content;

    @ApiModelProperty("自定义服务内容")
    private String customService;

    @ApiModelProperty("服务包服务表id")
    private Long id;

    @ApiModelProperty("线下服务名")
    private String servicepkgServiceName;

    /**
     * The plan id is a String, unlike the Long service row id above.
     */
    @ApiModelProperty("随访计划id")
    private String followupPlanId;

    @ApiModelProperty("随访计划名称")
    private String followupPlanName;

}
