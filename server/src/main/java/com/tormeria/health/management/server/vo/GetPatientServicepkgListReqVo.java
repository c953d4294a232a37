/*
 * Holds filters for listing service packages. Only appCode and hospitalId are declared non-blank.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;

@Data
public class GetPatientServicepkgListReqVo {

    @ApiModelProperty("服务包种类id")
    private Long servicepkgCategoryId;

    @ApiModelProperty("平台code")
    @NotBlank(message = "平台code")
    private String appCode;

    @ApiModelProperty("医院id")
    @NotBlank(message = "医院id")
    private String hospitalId;

    /**
     * No status codes are declared, so any integer, or null, passes validation.
     */
    @ApiModelProperty("服务包状态")
    private Integer servicepkgStatus;
}
