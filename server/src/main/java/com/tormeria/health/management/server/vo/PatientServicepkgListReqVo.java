/*
 * Paged service package list query for one hospital, with paging fields from PageDto.
 */
package com.tormeria.health.management.server.vo;

import com.tormeria.health.management.server.dto.PageDto;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;

import lombok.Data;

/**
 * 服务包列表
 */
@Data
public class PatientServicepkgListReqVo extends PageDto {
    /**
     * Category and status have no constraints and may be null.
     */
    @ApiModelProperty("服务包种类id")
    private Long servicepkgCategoryId;
    @ApiModelProperty("实体医院id")
    @NotBlank(message = "医院id不能为空")
    private String hospitalId;
    @ApiModelProperty("服务包状态")
    private Integer servicepkgStatus;

}
