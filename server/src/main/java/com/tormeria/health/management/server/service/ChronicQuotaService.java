/*
 * Declares the configuration operations for chronic-disease indicators: reading the configured
 * indicator list for a request, and saving an updated list in one call.
 */
package com.tormeria.health.management.server.service;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.health.management.server.vo.ChronicQuotaReqVO;
import com.tormeria.health.management.server.vo.ChronicQuotaResVO;
import com.tormeria.health.management.server.vo.ChronicQuotaUpdateResVO;

import java.util.List;

/**
 * 慢病指标配置
 */
public interface ChronicQuotaService {

    BaseResponse<List<ChronicQuotaResVO>> getChronicQuotaList(ChronicQuotaReqVO chronicReqVO);

    BaseResponse updateChronicQuotaList(ChronicQuotaUpdateResVO resVO);
}
