/*
 * One row of the admin service-package order list, flattening order, package, category, servicer,
 * hospital and patient data into plain fields for display.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

/**
 * 管理端服务包订单列表项
 */
@Data
public class MgrOrderListVo {

    @ApiModelProperty("服务包订单id")
    private Long id;

    @ApiModelProperty("订单号")
    private String orderSeq;

    @ApiModelProperty("服务包名")
    private String servicepkgName;

    @ApiModelProperty("服务包分类名")
    private String servicepkgCategoryName;

    @ApiModelProperty("服务医生")
    private String servicerName;

    @ApiModelProperty("医院名称")
    private String hospitalName;

    @ApiModelProperty("科室名称")
    private String hospitalDeptName;

    @ApiModelProperty("患者姓名")
    private String patientName;

    @ApiModelProperty("患者电话")
    private String patientPhone;

    /**
     * amount is the package's listed price and dealMoney is what was actually paid; both are
     * BigDecimal, so currency values keep exact decimals.
     */
    @ApiModelProperty("服务包价格")
    private BigDecimal amount;

    @ApiModelProperty("实付金额")
    private BigDecimal dealMoney;

    /**
     * Status codes are plain integers, and this class does not define what each one means.
     */
    @ApiModelProperty("订单状态")
    private Integer orderStatus;

    @ApiModelProperty("下单时间")
    private Date createTime;

    @ApiModelProperty("支付时间")
    private Date payTime;
}
