package com.tormeria.health.management.server.entity;

import lombok.Data;

/**
 * @description: 服务包订单服务条目实体
 */
@Data
public class ServicepkgServiceItemOrderEntity {

    /**
     * id
     */
    private Long id;
    /**
     * 服务包服务条目id
     */
    private Long servicepkgServiceItemId;
    /**
     * 服务包订单服务id
     */
    private Long servicepkgServiceOrderId;
    /**
     * 服务条目名称
     */
    private String name;
}
