package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * @description 患者端健康检测数据（父指标下挂子指标数据）
 */
@ApiModel(value = "健康检测数据")
@Data
public class ChronicDataVO {
    @ApiModelProperty(value = "数据id")
    private Integer id;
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
    @ApiModelProperty(value = "指标id")
    private Integer quotaId;
    @ApiModelProperty(value = "指标值")
    private String quotaValue;
    @ApiModelProperty(value = "预警状态 0无需预警,1偏低预警,2偏高预警")
    private Integer quotaStatus;
    @ApiModelProperty(value = "指标名称")
    private String quotaName;
    @ApiModelProperty(value = "处理状态 0未处理,1已联系患者,2已忽略")
    private Integer setStatus;
    @ApiModelProperty(value = "子指标数据")
    private List<ChronicDataVO> children;
}
