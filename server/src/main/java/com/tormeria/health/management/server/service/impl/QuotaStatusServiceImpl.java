/*
 * Classifies one measured value against the configured limits of its chronic indicator, returning
 * 0 for normal or unknown, 1 for below the lower limit and 2 for above the upper limit.
 */
package com.tormeria.health.management.server.service.impl;

import com.tormeria.health.management.server.entity.ChronicQuotaEntity;
import com.tormeria.health.management.server.mapper.ChronicQuotaMapper;
import com.tormeria.health.management.server.service.QuotaStatusService;

import java.math.BigDecimal;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 慢病指标预警状态：按慢病指标配置的上下限判断
 */
@Service
public class QuotaStatusServiceImpl implements QuotaStatusService {

    @Autowired
    private ChronicQuotaMapper chronicQuotaMapper;

    @Override
    public Integer getQuotaStatus(Integer quotaId, String quotaValue) {
        ChronicQuotaEntity quota = chronicQuotaMapper.selectByPrimaryKey(quotaId);
        // An unknown indicator or a blank value yields 0 rather than an error.
        if (quota == null || StringUtils.isEmpty(quotaValue)) {
            return 0;
        }
        // A non-numeric value throws NumberFormatException. Both comparisons are strict and the
        // lower check runs first: with limits 3.9 and 6.1, 3.5 gives 1, 7.0 gives 2 and exactly
        // 6.1 gives 0, while a blank limit skips that side.
        BigDecimal value = new BigDecimal(quotaValue);
        if (!StringUtils.isEmpty(quota.getQuotaLowerLimit()) && value.compareTo(new BigDecimal(quota.getQuotaLowerLimit())) < 0) {
            // 偏低预警
            return 1;
        }
        if (!StringUtils.isEmpty(quota.getQuotaUpperLimit()) && value.compareTo(new BigDecimal(quota.getQuotaUpperLimit())) > 0) {
            // 偏高预警
            return 2;
        }
        return 0;
    }
}
