/*
 * Display row for one upload under a parent indicator. The time is preformatted text, and up to
 * two values sit in numA and numB, with quotaStatusFirst and quotaStatusSecond giving the matching
 * warning status of each.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 管理端患者详情中的指标列表
 */
@ApiModel("患者指标列表")
@Data
public class ChronicPatientDataQuotaResDTO {

    @ApiModelProperty("uuid相同表示同一条上传数据")
    private String uuid;

    @ApiModelProperty("测量时间")
    private String quotaTime;

    @ApiModelProperty("父指标简称")
    private String parentShortName;

    @ApiModelProperty("第一项指标值")
    private String numA;

    @ApiModelProperty("第二项指标值")
    private String numB;

    @ApiModelProperty("指标名称（单项指标时）")
    private String quotaName;

    @ApiModelProperty("第一项预警状态")
    private String quotaStatusFirst;

    @ApiModelProperty("第二项预警状态")
    private String quotaStatusSecond;
}
