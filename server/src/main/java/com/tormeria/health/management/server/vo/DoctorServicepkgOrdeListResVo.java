/*
 * Row in the doctor-side list of service-package orders, combining the order's number, status,
 * paid amount and times with the package bought and the patient who placed it.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

/**
 * 医生端服务包订单列表项
 */
@Data
public class DoctorServicepkgOrdeListResVo {

    @ApiModelProperty("服务包订单id")
    private Long id;

    @ApiModelProperty("订单号")
    private String orderSeq;

    @ApiModelProperty("服务包id")
    private Long servicepkgId;

    @ApiModelProperty("服务包名")
    private String servicepkgName;

    @ApiModelProperty("服务包图片")
    private String imageUrl;

    /**
     * patientId is a String while the order and package ids are Long, so conversions are needed
     * when copying between them.
     */
    @ApiModelProperty("患者id")
    private String patientId;

    @ApiModelProperty("患者姓名")
    private String patientName;

    @ApiModelProperty("患者身份证")
    private String patientIdCard;

    @ApiModelProperty("订单状态")
    private Integer orderStatus;

    /**
     * BigDecimal keeps the paid amount exact.
     */
    @ApiModelProperty("实付金额")
    private BigDecimal dealMoney;

    @ApiModelProperty("下单时间")
    private Date createTime;

    @ApiModelProperty("更新时间")
    private Date updateTime;
}
