/*
 * Carries one service-package order's details back to API callers: package data, patient details,
 * order status and timestamps, and the list of services in the order. Lombok's @Data generates the
 * getters, setters, equals, hashCode and toString, and Swagger annotations document each property.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * @Description 订单详情返回Vo
 */
@Data
@ApiModel("订单详情返回Vo")
public class ServicepkgOrderDetailResVo {

    /**
     *  订单id
     */
    @ApiModelProperty("订单id")
    private Long id;

    /**
     * 服务包id
     */
    @ApiModelProperty("服务包id")
    private Long servicepkgId;
    /**
     * 服务包首页图片
     */
    @ApiModelProperty("服务包首页图片")
    private String imageUrl;

    /**
     * 服务包价格
     */
    @ApiModelProperty("服务包价格")
    private BigDecimal amount;

    /**
     * 服务包描述
     */
    @ApiModelProperty("服务包描述")
    private String description;


    /**
     *  服务包名称
     */
    @ApiModelProperty("服务包名称")
    private String servicepkgName;

    /**
     * 服务包种类名称
     */
    @ApiModelProperty("服务包种类名称")
    private String servicepkgCategoryName;


    /**
     * 有效期时间
     */
    @ApiModelProperty("有效期时间")
    private Integer validPeriod;

    /**
     * 有效期时间单位
     */
    @ApiModelProperty("有效期时间单位")
    private String validPeriodUnit;


    /**
     *  患者姓名
     */
    @ApiModelProperty("患者姓名")
    private String patientName;

    /**
     *  患者手机号
     */
    @ApiModelProperty("患者手机号")
    private String patientPhone;

    /**
     *  订单状态
     */
    @ApiModelProperty("订单状态")
    private Integer orderStatus;

    /**
     * 订单编号
     */
    @ApiModelProperty("订单编号")
    private String orderSeq;

    /**
     * 订单生成时间
     */
    @ApiModelProperty("订单生成时间")
    private Date createTime;

    /**
     * 支付结束时间
     */
    @ApiModelProperty("支付结束时间")
    private Date payEndTime;

    /**
     *  当前时间
     */
    @ApiModelProperty("当前时间")
    private Date newTime;


    /**
     * 服务包订单服务集合
     */
    @ApiModelProperty("服务包订单服务集合")
    private List<ServicepkgOrderServiceVo> servicepkgOrderServiceVoList;



    /**
     * Boxed Integer flag, so it stays null until set; the annotation's example text gives the
     * meaning 1 for used and 0 for unused.
     */
    @ApiModelProperty(value = "是否使用过服务",example = "用过为1,没用过为0")
    private Integer useService;

    /**
     * Set separately from servicepkgOrderServiceVoList, and nothing in this class keeps the two in
     * step.
     */
    @ApiModelProperty("服务包服务数")
    private Integer servicepkgServiceCount;

    /**
     * Boxed Integer, so an unknown age stays null rather than zero.
     */
    @ApiModelProperty("患者年龄")
    private Integer patientAge;

    @ApiModelProperty("患者性别")
    private String gender;

    /**
     * A separate field from payEndTime, so each deadline is set on its own.
     */
    @ApiModelProperty("审核截止时间（支付后24小时）")
    private Date endTime;

    @ApiModelProperty("病情描述")
    private String medicalDescription;

    /**
     * One String rather than a list, and no separator format is set here.
     */
    @ApiModelProperty("病例标签")
    private String tags;
}
