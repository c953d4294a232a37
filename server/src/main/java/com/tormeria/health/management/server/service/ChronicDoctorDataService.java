package com.tormeria.health.management.server.service;

import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.health.management.server.vo.ChronicAlarmReqVO;
import com.tormeria.health.management.server.vo.ChronicDoctorReqVO;
import com.tormeria.health.management.server.vo.ChronicDoctorRsqVO;
import com.tormeria.health.management.server.vo.ChronicReqVO;
import com.tormeria.health.management.server.vo.PatientResVO;

import java.util.List;

/**
 * 医生端慢病检测数据
 */
public interface ChronicDoctorDataService {

    /**
     * 医生关联患者及其最新检测数据（分页）
     */
    BaseResponse<PageResult<ChronicDoctorRsqVO>> getPatientDataList(ChronicDoctorReqVO reqVO);

    /**
     * 报警数据处理 已联系患者:1/忽略:2
     */
    BaseResponse setStatus(ChronicReqVO chronicReqVO);

    /**
     * 搜索医生关联的患者，并记录搜索内容
     */
    BaseResponse<List<PatientResVO>> selectPatient(ChronicDoctorReqVO reqVO);

    /**
     * 搜索历史（最多15条）
     */
    BaseResponse<List<String>> getSelectLog(ChronicDoctorReqVO reqVO);

    /**
     * 医生关联患者的告警数据（分页）
     */
    BaseResponse<PageResult<ChronicAlarmReqVO>> listAlarmData(ChronicDoctorReqVO reqVO);
}
