package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @description 管理端健康检测数据（一条最多两项指标）
 */
@ApiModel(value = "健康检测历史数据")
@Data
public class ChronicDataRspVO {
    @ApiModelProperty(value = "父指标id")
    private Integer parentId;
    @ApiModelProperty(value = "父指标名称")
    private String parentName;
    @ApiModelProperty(value = "指标简称")
    private String shortName;
    @ApiModelProperty(value = "测量时间")
    private String quotaTime;
    @ApiModelProperty(value = "指标单位")
    private String quotaUnit;
    @ApiModelProperty(value = "第一项数据id")
    private Integer quotaIdFirst;
    @ApiModelProperty(value = "第一项指标值")
    private String quotaValueFirst;
    @ApiModelProperty(value = "第一项预警状态")
    private Integer quotaStatusFirst;
    @ApiModelProperty(value = "第一项指标名称")
    private String quotaNameFirst;
    @ApiModelProperty(value = "第二项数据id")
    private Integer quotaIdSecond;
    @ApiModelProperty(value = "第二项指标值")
    private String quotaValueSecond;
    @ApiModelProperty(value = "第二项预警状态")
    private Integer quotaStatusSecond;
    @ApiModelProperty(value = "第二项指标名称")
    private String quotaNameSecond;
    @ApiModelProperty(value = "处理状态 0未处理,1已联系患者,2已忽略")
    private Integer setStatus;
}
