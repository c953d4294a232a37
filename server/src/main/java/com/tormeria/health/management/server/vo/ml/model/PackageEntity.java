package com.tormeria.health.management.server.vo.ml.model;

import lombok.Data;

/**
 * 脉流套餐
 */
@Data
public class PackageEntity {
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
}
