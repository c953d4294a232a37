/*
 * Maps a sleep center order in sleep_center_order, keyed by order number. Status and amount are
 * stored as strings, with status codes 1 to 7 running from awaiting payment to refunded.
 */
package com.tormeria.health.management.server.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

/**
 * 睡眠中心订单（按订单号保存或更新）
 */
@Data
@TableName("sleep_center_order")
public class SleepCenterOrderEntity {

    /**
     * The order_no column is the primary key, and IdType.INPUT means the caller supplies it.
     */
    @ApiModelProperty("订单号")
    @TableId(value = "order_no", type = IdType.INPUT)
    private String orderNo;

    @ApiModelProperty("手机号")
    private String phoneNumber;

    @ApiModelProperty("订单状态：1-待支付，2-已支付，3-已取消，4-已发货，5-已完成，6-退费中，7-已退费")
    private String orderStatus;

    @ApiModelProperty("订单金额")
    private String orderAmount;

    @ApiModelProperty("订单名称")
    private String orderName;

    @ApiModelProperty("下单时间")
    private Date createTime;
}
