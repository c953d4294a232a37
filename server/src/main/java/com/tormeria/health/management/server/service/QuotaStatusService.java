package com.tormeria.health.management.server.service;

/**
 * 慢病指标预警状态
 */
public interface QuotaStatusService {

    /**
     * 根据指标值判断预警状态
     *
     * @param quotaId    慢病指标id
     * @param quotaValue 指标值
     * @return 预警状态 0无需预警,1偏低预警,2偏高预警
     */
    Integer getQuotaStatus(Integer quotaId, String quotaValue);
}
