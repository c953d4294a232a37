/*
 * Paged community search that uses pageNo rather than the pageIndex of other requests, defaulting
 * to page 1 and 10 rows.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @description 社区列表查询
 */
@ApiModel(value = "社区列表查询")
@Data
public class CommunityReqVO {
    @ApiModelProperty(value = "社区名称（模糊查询）")
    private String name;
    @ApiModelProperty(value = "页码")
    private Integer pageNo = 1;
    @ApiModelProperty(value = "每页条数")
    private Integer pageSize = 10;
}
