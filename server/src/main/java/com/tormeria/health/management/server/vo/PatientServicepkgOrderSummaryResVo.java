/*
 * Summarizes one service-package order for a patient lookup, combining the order with its package,
 * hospital, department and servicer details and a nested list of the order's services. Lombok's
 * @Data supplies the accessors, equals, hashCode and toString, and @ApiModelProperty documents
 * each field for Swagger.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.util.List;

/**
 * @description 根据患者查询服务包订单
 */
@Data
public class PatientServicepkgOrderSummaryResVo {

    @ApiModelProperty(value = "订单id")
    private Long id;
    @ApiModelProperty(value = "服务包首页图片")
    private String imageUrl;
    @ApiModelProperty(value = "服务包价格")
    private BigDecimal amount;
    @ApiModelProperty(value = "服务包标签")
    private String label;
    /**
     * Identifies the package itself, while id is the order's own id and orderSeq is its order
     * number.
     */
    @ApiModelProperty(value = "服务包id")
    private Long servicepkgId;
    @ApiModelProperty(value = "订单状态")
    private Integer orderStatus;
    @ApiModelProperty(value = "服务包类目")
    private String servicepkgCategoryName;
    @ApiModelProperty(value = "服务包名称")
    private String servicepkgName;
    @ApiModelProperty(value = "执行人")
    private String servicerName;
    @ApiModelProperty(value = "医院名称")
    private String hospitalName;
    @ApiModelProperty(value = "医院科室名称")
    private String hospitalDeptName;
    @ApiModelProperty(value = "有效期时间")
    private Integer validPeriod;
    @ApiModelProperty(value = "有效期时间单位")
    private String validPeriodUnit;
    @ApiModelProperty(value = "服务包订单号")
    private String orderSeq;
    @ApiModelProperty(value = "医生头像")
    private String servicerImageUrl;
    /**
     * Holds one entry per service in the order; like any unset object field it stays null until a
     * caller assigns it.
     */
    @ApiModelProperty(value = "服务包订单服务集合")
    private List<ServicepkgOrderSummaryServiceVo> servicepkgOrderSummaryServiceVo;

}
