/*
 * One named content entry listed under a service package service, linked by servicepkgServiceId.
 */
package com.tormeria.health.management.server.entity;

import lombok.Data;

/**
 * 服务包服务内容表
 */
@Data
public class ServicepkgServiceItemEntity {

    private Long id;

    /**
     * 服务包服务id
     */
    private Long servicepkgServiceId;

    /**
     * 服务内容名称
     */
    private String name;
}
