/*
 * Paged query for one user's doctor recommendation history.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @description 医生推荐历史查询
 */
@ApiModel(value = "医生推荐历史查询")
@Data
public class DoctorSearchVO {
    @ApiModelProperty(value = "用户id")
    private Long userId;
    /**
     * Page 1 and 10 rows apply when the client omits these fields, but an explicit null in the
     * request still overwrites them.
     */
    @ApiModelProperty(value = "页码")
    private Integer pageNum = 1;
    @ApiModelProperty(value = "每页条数")
    private Integer pageSize = 10;
}
