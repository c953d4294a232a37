/*
 * Paged request for a patient's reading history; patientId must be non-empty wherever the request
 * is validated.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotEmpty;

/**
 * @description 健康检测历史数据查询
 */
@ApiModel(value = "健康检测历史数据查询")
@Data
public class ChronicQueryVO {
    @ApiModelProperty(value = "患者id")
    @NotEmpty(message = "患者id不能为空")
    private String patientId;
    @ApiModelProperty(value = "父指标id，不传查全部")
    private Integer parentId;
    /**
     * Page 1 of 10 rows applies when these fields are omitted.
     */
    @ApiModelProperty(value = "页码")
    private Integer pageIndex = 1;
    @ApiModelProperty(value = "每页条数")
    private Integer pageSize = 10;
}
