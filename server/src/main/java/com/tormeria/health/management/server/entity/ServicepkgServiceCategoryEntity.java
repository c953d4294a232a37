/*
 * Lookup row pairing a service category type number with its display name for one platform code.
 */
package com.tormeria.health.management.server.entity;

import lombok.Data;

/**
 * 服务包服务种类表
 */
@Data
public class ServicepkgServiceCategoryEntity {

    private Long id;

    /**
     * 服务包服务种类type
     */
    private Integer serviceCategoryType;

    /**
     * 服务包服务种类名称
     */
    private String serviceCategoryName;

    private String appCode;
}
