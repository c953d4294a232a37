package com.tormeria.health.management.server.vo.ml.model;

import lombok.Data;

import java.util.Date;

/**
 * 脉流订单所购套餐
 */
@Data
public class PackageOrderDetailEntity {
    /**
     * 主键
     */
    private Long id;
    /**
     * 订单id
     */
    private String orderId;
    /**
     * 套餐id
     */
    private String packageId;
    /**
     * 套餐名称
     */
    private String packageName;
    /**
     * 套餐价格
     */
    private String packagePrice;
    /**
     * 创建时间
     */
    private Date createTime;
    /**
     * 更新时间
     */
    private Date updateTime;
}
