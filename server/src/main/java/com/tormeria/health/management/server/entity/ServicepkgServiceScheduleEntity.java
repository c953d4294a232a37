/*
 * One schedule slot for an offline service: a date string, a morning or afternoon half-day, and
 * the number of places still open.
 */
package com.tormeria.health.management.server.entity;

import lombok.Data;

/**
 * 服务包线下服务排班表
 */
@Data
public class ServicepkgServiceScheduleEntity {

    private Long id;

    /**
     * 服务包服务（线下服务）id
     */
    private Long servicepkgServiceId;

    /**
     * 排班日期 yyyy-MM-dd
     */
    private String scheduleDate;

    /**
     * 1.上午 2.下午
     */
    private Integer timeRangeType;

    /**
     * 余量
     */
    private Integer availableCount;
}
