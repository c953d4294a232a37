/*
 * Holds one sleep-center order row, used both as a Swagger-documented response model and as an
 * easypoi Excel export row.
 */
package com.tormeria.health.management.server.vo.asleep;

import cn.afterturn.easypoi.excel.annotation.Excel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * Lombok generates the getters and setters that easypoi and serialisation use, and each orderNum
 * from 0 to 6 sets the column order of the export; every field is a String, so dates and the
 * amount are held as text.
 */
@Data
@ApiModel("睡眠中心订单")
public class SleepCenterOrderVo implements Serializable {
    @ApiModelProperty("保存时间")
    @Excel(name = "保存时间", orderNum = "0")
    private String saveDate;

    @ApiModelProperty("订单号")
    @Excel(name = "订单号", orderNum = "1")
    private String orderNo;

    @ApiModelProperty("手机号")
    @Excel(name = "手机号", orderNum = "2")
    private String phoneNumber;


    @ApiModelProperty("订单状态")
    @Excel(name = "订单状态", orderNum = "3")
    private String orderStatus;

    @ApiModelProperty("订单金额")
    @Excel(name = "订单金额", orderNum = "4")
    private String orderAmount;

    @ApiModelProperty("订单名称")
    @Excel(name = "订单名称", orderNum = "5")
    private String goodsName;

    /**
     * The orderDate field is labelled as the payment time and is the last export column, number 6.
     */
    @ApiModelProperty("支付时间")
    @Excel(name = "支付时间", orderNum = "6")
    private String orderDate;
}
