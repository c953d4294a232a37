/*
 * Request parameters for the manager-side service package list, extending PageDto; Lombok @Data
 * generates accessors, and appCode and userId are rejected when blank if the object is validated.
 */
package com.tormeria.health.management.server.vo;

import com.tormeria.health.management.server.dto.PageDto;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;

import lombok.Data;

/**
 * 管理端-服务包列表入参vo
 */
@Data
public class MgrServicepkgInfoListReqVo extends PageDto {
    @ApiModelProperty("平台code")
    @NotBlank(message = "平台code不能为空")
    private String appCode;

    @ApiModelProperty("服务包名称或者医生名称")
    private String servicepkgNameOrServicerName;

    /**
     * Leaving this null applies no status filter, unlike the response status, which is always 2 or
     * 3.
     */
    @ApiModelProperty("服务包状态 2 销售中 3 已下架 null 全部")
    private Integer servicepkgStatus;

    @ApiModelProperty("服务包种类id")
    private Long servicepkgCategoryId;

    @ApiModelProperty("管理员的用户id")
    @NotBlank(message = "管理员的用户id不能为空")
    private String userId;

    /**
     * Held as one String, with no validation.
     */
    @ApiModelProperty("管理员可用医院id")
    private String hospitalIds;

}
