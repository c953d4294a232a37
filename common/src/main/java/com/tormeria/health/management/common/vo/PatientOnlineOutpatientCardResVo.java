/*
 * One entry of a patient's online outpatient card query; its id is a service package order id.
 */
package com.tormeria.health.management.common.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 功能描述:患者线上门诊卡查询返回
 */
@Data
public class PatientOnlineOutpatientCardResVo {

    @ApiModelProperty("服务包订单id")
    private Long id;

    @ApiModelProperty("服务包名称")
    private String servicepkgName;

}
