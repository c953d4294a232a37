/*
 * Holds one row of the patient's personal-center service package order list. It combines package
 * details, the patient's name, order status, money amounts and times. Lombok @Data supplies
 * accessors, equals, hashCode and toString for the private fields.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.AccessLevel;
import lombok.Data;
import lombok.ToString;
import lombok.experimental.FieldDefaults;

import java.math.BigDecimal;
import java.util.Date;

/**
 * @program: health-management
 * @ClassName PatientServicepkgOrderListResVo
 * @description: 患者端服务包个人中心订单列表响应Vo
 */
@Data
@ToString
@FieldDefaults(level= AccessLevel.PRIVATE)
public class PatientServicepkgOrderListResVo {

    @ApiModelProperty("服务包名")
    String servicepkgName;
    @ApiModelProperty("服务包描述")
    String description;
    @ApiModelProperty("服务卡包图片（新增）")
    String cardImageUrl;
    @ApiModelProperty("服务包图片")
    String imageUrl;
    /**
     * Listed price, kept apart from dealMoney, the amount actually paid; both use BigDecimal so
     * money keeps exact decimal precision.
     */
    @ApiModelProperty("服务包价格")
    BigDecimal amount;
    /**
     * A count of the units named in validPeriodUnit, so the two fields are read together.
     */
    @ApiModelProperty("有效时间")
    Integer validPeriod;
    @ApiModelProperty("有效时间单位")
    String validPeriodUnit;
    @ApiModelProperty("患者姓名")
    String patientName;
    /**
     * Boxed Integer; the status codes it may hold are not defined in this class.
     */
    @ApiModelProperty("订单状态")
    Integer  orderStatus;
    @ApiModelProperty("实际支付的钱")
    BigDecimal dealMoney;
    @ApiModelProperty("创建时间")
    Date createTime;
    @ApiModelProperty("支付结束时间")
    Date endTime;
    @ApiModelProperty("服务包订单表id")
    Long id;
    @ApiModelProperty("订单号")
    String orderSeq;
    @ApiModelProperty("当前时间")
    Date newTime;
}
