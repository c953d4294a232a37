package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @description 医生端告警数据
 */
@ApiModel(value = "医生端告警数据")
@Data
public class ChronicAlarmReqVO {
    @ApiModelProperty(value = "患者id")
    private String patientId;
    @ApiModelProperty(value = "患者姓名")
    private String patientName;
    @ApiModelProperty(value = "患者标签")
    private String label;
    @ApiModelProperty(value = "告警数据")
    private ChronicDataRspVO chronicData;
}
