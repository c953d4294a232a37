/*
 * Holds the input for changing only a scale's status, given its id; both fields must be non-null.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotNull;

/**
 * 更新MMSE量表状态请求入参
 *
 */
@Data
@ApiModel("更新MMSE量表状态请求")
public class UpdateMMSEScaleStatusReqVO {

    @ApiModelProperty(value = "量表ID", required = true)
    @NotNull(message = "量表ID不能为空")
    private Long id;

    /**
     * Any non-null integer passes here, not only 2 or 3.
     */
    @ApiModelProperty(value = "量表状态：2-使用中，3-已下架", required = true)
    @NotNull(message = "量表状态不能为空")
    private Integer servicepkgStatus;
}
