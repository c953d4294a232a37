/*
 * Holds one row of a patient's service-package order list as a plain data carrier with no logic;
 * Lombok's @Data generates getters, setters, equals, hashCode and toString, and each
 * @ApiModelProperty describes a field in the Swagger API docs.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
public class PatientServicepkgOrderListResVo {
    @ApiModelProperty(value = "服务包名")
    private String servicepkgName;

    @ApiModelProperty(value = "服务包描述")
    private String description;

    @ApiModelProperty(value = "服务包图片")
    private String imageUrl;

    /**
     * Listed package price, kept apart from dealMoney, which is the amount actually paid; both are
     * BigDecimal so money keeps exact decimal values.
     */
    @ApiModelProperty(value = "服务包价格")
    private BigDecimal amount;

    /**
     * A bare count, read together with validPeriodUnit, which names its unit.
     */
    @ApiModelProperty(value = "有效时间")
    private Integer validPeriod;

    @ApiModelProperty(value = "有效时间单位")
    private String validPeriodUnit;

    @ApiModelProperty(value = "患者姓名")
    private String patientName;

    @ApiModelProperty(value = "订单状态")
    private Integer orderStatus;

    @ApiModelProperty(value = "实际支付的钱")
    private BigDecimal dealMoney;

    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    @ApiModelProperty(value = "支付结束时间")
    private Date endTime;

    @ApiModelProperty(value = "服务包订单表id")
    private Long id;

    @ApiModelProperty(value = "订单号")
    private String orderSeq;

    @ApiModelProperty(value = "当前时间")
    private Date newTime;
}
