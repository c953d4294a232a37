/*
 * Paging parameters that default to page 1 and 10 items per page when the caller leaves them
 * unset.
 */
package com.tormeria.health.management.server.dto;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 分页请求参数
 */
@Data
public class PageDto {

    @ApiModelProperty(value = "页码", example = "1")
    private Integer pageNum = 1;

    @ApiModelProperty(value = "每页数量", example = "10")
    private Integer pageSize = 10;
}
