/*
 * Declares the patient-side chronic-disease data operations: paged lists of patient readings and
 * of per-indicator readings, a detail lookup, uploading readings, each patient's latest readings,
 * a general paged query, and turning a ChronicDataDto into the response VO.
 */
package com.tormeria.health.management.server.service;

import com.tormeria.framework.page.PageRequest;
import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.health.management.server.dto.ChronicDataDto;
import com.tormeria.health.management.server.vo.ChronicDataRspVO;
import com.tormeria.health.management.server.vo.ChronicDataVO;
import com.tormeria.health.management.server.vo.ChronicPatientDataQuotaReqVO;
import com.tormeria.health.management.server.vo.ChronicPatientDataQuotaResDTO;
import com.tormeria.health.management.server.vo.ChronicPatientDataReqVO;
import com.tormeria.health.management.server.vo.ChronicPatientDataResDTO;
import com.tormeria.health.management.server.vo.ChronicQueryVO;
import com.tormeria.health.management.server.vo.ChronicUploadReqVO;

import java.util.List;

/**
 * 慢病患者检测数据
 */
public interface ChronicPatientDataService {

    PageResult<ChronicPatientDataResDTO> getPatientDataList(PageRequest<ChronicPatientDataReqVO> chronicPatientDataReqVO);

    ChronicPatientDataResDTO getPatientDataDetails(ChronicPatientDataReqVO reqVO) throws Exception;

    PageResult<ChronicPatientDataQuotaResDTO> getPatientDataQuotaList(PageRequest<ChronicPatientDataQuotaReqVO> dataQuotaReqVO);

    BaseResponse uploadChronicData(ChronicUploadReqVO chronicReqVO);

    /**
     * The doctor-side data service calls this once per patient on a page and stores the response's
     * data as that patient's data list.
     */
    BaseResponse<List<ChronicDataVO>> getLastData(String patientId);

    BaseResponse<PageResult<ChronicDataRspVO>> getAllPageData(ChronicQueryVO queryVO);

    /**
     * The doctor-side alarm listing uses this to turn each mapper row into the response shape.
     */
    ChronicDataRspVO swapChronicData(ChronicDataDto dataDto);
}
