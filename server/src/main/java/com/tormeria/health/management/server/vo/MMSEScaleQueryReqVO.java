/*
 * Paged MMSE scale list query, filtered by app, name, type and status.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * MMSE量表列表查询请求
 */
@Data
@ApiModel("MMSE量表列表查询请求")
public class MMSEScaleQueryReqVO {

    @ApiModelProperty(value = "应用编码")
    private String appCode;

    @ApiModelProperty(value = "量表名称")
    private String servicepkgName;

    @ApiModelProperty(value = "量表类型")
    private String scaleType;

    /**
     * Uses the same 2 and 3 status codes as MMSEScaleListResVO.
     */
    @ApiModelProperty(value = "量表状态：2-使用中，3-已下架")
    private Integer servicepkgStatus;

    /**
     * Unlike most paged queries here, these fields have no defaults and stay null if omitted.
     */
    @ApiModelProperty(value = "页码")
    private Integer pageNum;

    @ApiModelProperty(value = "每页条数")
    private Integer pageSize;
}
