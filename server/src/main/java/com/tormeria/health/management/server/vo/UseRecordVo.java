/*
 * One usage record of a service package: when it was used (as a string), which service, its
 * category, the online consultation visit id and the rating.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 服务包使用记录
 */
@Data
public class UseRecordVo {

    @ApiModelProperty("使用记录id")
    private String useRecordId;

    @ApiModelProperty("服务时间")
    private String serviceDateTime;

    @ApiModelProperty("服务种类type")
    private Integer servicepkgServiceCategoryType;

    @ApiModelProperty("服务名称")
    private String serviceName;

    @ApiModelProperty("在线问诊就诊id")
    private Long useAdmId;

    @ApiModelProperty("服务评价")
    private Integer serviceComment;
}
