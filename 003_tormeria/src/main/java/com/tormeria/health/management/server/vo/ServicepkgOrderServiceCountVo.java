/*
 * Holds the total count of a service and how many have been used, with Lombok accessors.
 */
package com.tormeria.health.management.server.vo;

import lombok.Data;

@Data
public class ServicepkgOrderServiceCountVo {
    /**
     * 总数量
     */
    private Integer sumCount;
    /**
     * 已使用数量
     */
    private Integer useCount;
}
