/*
 * One service package as listed on the doctor side, with its identity, display data, sale price,
 * validity and shelf status.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;

/**
 * 医生端服务包列表项
 */
@Data
public class DoctorServicepkgListResVo {

    @ApiModelProperty("服务包id")
    private Long id;

    @ApiModelProperty("服务包名称")
    private String name;

    @ApiModelProperty("服务包标签")
    private String label;

    @ApiModelProperty("服务包首图")
    private String imageUrl;

    @ApiModelProperty("服务包售卖定价")
    private BigDecimal amount;

    /**
     * Holds only the count; its meaning depends on validPeriodUnit, so the two must be set
     * together.
     */
    @ApiModelProperty("有效期限")
    private Integer validPeriod;

    @ApiModelProperty("有效期限时间单位")
    private String validPeriodUnit;

    @ApiModelProperty("服务包状态 2已上架 3已下架")
    private Integer servicepkgStatus;
}
