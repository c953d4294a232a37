/*
 * Declares the doctor recommendation search, which returns a PageHelper PageInfo of ImDoctorVo for
 * the criteria in DoctorSearchVO.
 */
package com.tormeria.health.management.server.service;

import com.github.pagehelper.PageInfo;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.health.management.server.vo.DoctorSearchVO;
import com.tormeria.health.management.server.vo.ImDoctorVo;

/**
 * 医生推荐历史
 */
public interface HistoryDoctorSearchService {

    BaseResponse<PageInfo<ImDoctorVo>> getDoctorList(DoctorSearchVO vo);
}
