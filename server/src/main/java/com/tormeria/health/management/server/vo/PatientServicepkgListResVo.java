/*
 * Compact list entry for patient-facing package browsing, holding a subset of
 * PatientServicepkgInfoResVo's fields without the service contents, servicer id or background
 * image.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;

/**
 * 患者端服务包列表项
 */
@Data
public class PatientServicepkgListResVo {

    @ApiModelProperty("服务包id")
    private Long id;

    @ApiModelProperty("服务包名称")
    private String name;

    @ApiModelProperty("服务包标签")
    private String label;

    @ApiModelProperty("服务包简介")
    private String description;

    @ApiModelProperty("服务包首图")
    private String imageUrl;

    @ApiModelProperty("服务卡包图片")
    private String cardImageUrl;

    @ApiModelProperty("执行人姓名")
    private String servicerName;

    @ApiModelProperty("执行人职称")
    private String servicerTitle;

    @ApiModelProperty("医院名称")
    private String hospitalName;

    /**
     * BigDecimal keeps the price exact, and validPeriod below is read together with
     * validPeriodUnit.
     */
    @ApiModelProperty("服务包售卖定价")
    private BigDecimal amount;

    @ApiModelProperty("有效期限")
    private Integer validPeriod;

    @ApiModelProperty("有效期限时间单位")
    private String validPeriodUnit;
}
