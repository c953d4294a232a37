package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

/**
 * @description 健康检测单项指标数据
 */
@ApiModel(value = "健康检测单项指标数据")
@Data
public class ChronicDataReqVO {
    @ApiModelProperty(value = "指标id")
    @NotNull(message = "指标id不能为空")
    private Integer quotaId;
    @ApiModelProperty(value = "指标值")
    @NotEmpty(message = "指标值不能为空")
    private String quotaValue;
    @ApiModelProperty(value = "测量时间 yyyy-MM-dd HH:mm")
    @NotEmpty(message = "测量时间不能为空")
    private String quotaTime;
}
