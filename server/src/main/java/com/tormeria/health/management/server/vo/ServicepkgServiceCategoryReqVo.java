/*
 * Query carrying the executor id and the internet hospital code used to ask for a service
 * package's service categories.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotNull;

@Data
public class ServicepkgServiceCategoryReqVo {

    @ApiModelProperty(value = "执行人id")
    @NotNull
    private String servicerId;

    @ApiModelProperty(value = "互联网医院code")
    @NotNull
    private String appCode;
}
