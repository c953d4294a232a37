/*
 * Response row for the doctor-side list: one patient with a label and the latest readings as
 * ChronicDataVO entries.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * @description 医生端患者健康检测数据（患者信息由医患关系服务返回）
 */
@ApiModel(value = "医生端患者健康检测数据")
@Data
public class ChronicDoctorRsqVO {
    @ApiModelProperty(value = "患者id")
    private Long patientId;
    @ApiModelProperty(value = "患者姓名")
    private String patientName;
    @ApiModelProperty(value = "患者标签")
    private String label;
    @ApiModelProperty(value = "最新检测数据")
    private List<ChronicDataVO> dataList;
}
