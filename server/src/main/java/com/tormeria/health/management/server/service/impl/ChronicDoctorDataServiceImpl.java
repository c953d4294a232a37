/*
 * Serves the doctor-side view of chronic-disease readings. The doctor's patients come from
 * RemoteCall.getPatientList, and readings come from ChronicPatientDataMapper or from
 * ChronicPatientDataService. getPatientDataList pages the remote patient list in memory and
 * attaches each patient's latest readings. listAlarmData instead pages alarm rows in the database
 * through PageHelper, limited to the doctor's patient ids. selectPatient logs non-empty search
 * text, and getSelectLog reads that log back as a deduplicated, capped history.
 */
package com.tormeria.health.management.server.service.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.health.management.server.dto.ChronicDataDto;
import com.tormeria.health.management.server.entity.ChronicPatientDataEntity;
import com.tormeria.health.management.server.entity.ChronicQueryLogEntity;
import com.tormeria.health.management.server.http.RemoteCall;
import com.tormeria.health.management.server.mapper.ChronicPatientDataMapper;
import com.tormeria.health.management.server.mapper.ChronicQueryLogMapper;
import com.tormeria.health.management.server.service.ChronicDoctorDataService;
import com.tormeria.health.management.server.service.ChronicPatientDataService;
import com.tormeria.health.management.server.vo.ChronicAlarmReqVO;
import com.tormeria.health.management.server.vo.ChronicDoctorReqVO;
import com.tormeria.health.management.server.vo.ChronicDoctorRsqVO;
import com.tormeria.health.management.server.vo.ChronicReqVO;
import com.tormeria.health.management.server.vo.PatientResVO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 医生端慢病检测数据：患者来自医患关系服务，数据与患者端同表
 */
@Service
public class ChronicDoctorDataServiceImpl implements ChronicDoctorDataService {

    private static final Logger log = LoggerFactory.getLogger(ChronicDoctorDataServiceImpl.class);
    /**
     * 搜索历史最多条数
     */
    private static final int SELECT_LOG_LIMIT = 15;

    @Autowired
    private ChronicPatientDataMapper chronicPatientDataMapper;

    @Autowired
    private ChronicQueryLogMapper chronicQueryLogMapper;

    /**
     * The patient-side service is reused here for latest readings and for converting alarm rows
     * into response VOs.
     */
    @Autowired
    private ChronicPatientDataService chronicPatientDataService;

    /**
     * Supplies the doctor's patients. It is called with the app code, the search text and the
     * doctor id converted to a string.
     */
    @Autowired
    private RemoteCall remoteCall;

    /**
     * Fetches every matching patient, then pages in memory by skipping (pageIndex-1)*pageSize and
     * taking pageSize, so pageIndex is 1-based and must be at least 1; a lower value gives a
     * negative skip, which Stream.skip rejects. Example: pageIndex 3 with pageSize 10 skips 20 and
     * returns patients 21 to 30. The total is the size of the full list.
     */
    @Override
    public BaseResponse<PageResult<ChronicDoctorRsqVO>> getPatientDataList(ChronicDoctorReqVO reqVO) {
        List<ChronicDoctorRsqVO> patientList = remoteCall.getPatientList(reqVO.getAppCode(), reqVO.getSearchText(), String.valueOf(reqVO.getDoctorId()));
        log.info("医生{}关联的患者{}", reqVO.getDoctorId(), patientList);
        List<ChronicDoctorRsqVO> content = patientList.stream()
                .skip((long) (reqVO.getPageIndex() - 1) * reqVO.getPageSize()).limit(reqVO.getPageSize())
                .collect(Collectors.toList());
        // Only patients on the current page load readings, one getLastData call each, and the
        // response's data is stored as-is.
        content.forEach(patient -> patient.setDataList(chronicPatientDataService.getLastData(String.valueOf(patient.getPatientId())).getData()));
        PageResult<ChronicDoctorRsqVO> pageResult = new PageResult<>(reqVO.getPageIndex(), reqVO.getPageSize());
        pageResult.setTotal(patientList.size());
        pageResult.setContent(content);
        return BaseResponse.success(pageResult);
    }

    /**
     * Each id gets its own selective update from an entity that carries only the id and the new
     * status. Because of the transaction, an exception on any row rolls back the earlier rows. An
     * empty id list updates nothing and still returns success.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResponse setStatus(ChronicReqVO chronicReqVO) {
        chronicReqVO.getIdList().forEach(id -> {
            ChronicPatientDataEntity entity = new ChronicPatientDataEntity();
            entity.setId(id);
            entity.setSetStatus(chronicReqVO.getSetStatus());
            chronicPatientDataMapper.updateByPrimaryKeySelective(entity);
        });
        return BaseResponse.success();
    }

    @Override
    public BaseResponse<List<PatientResVO>> selectPatient(ChronicDoctorReqVO reqVO) {
        // Only non-empty search text is logged. Every search inserts a row, so repeated texts
        // create duplicates, which getSelectLog removes when reading.
        if (StringUtils.isNotEmpty(reqVO.getSearchText())) {
            ChronicQueryLogEntity logEntity = new ChronicQueryLogEntity();
            logEntity.setDoctorId(reqVO.getDoctorId());
            logEntity.setAppCode(reqVO.getAppCode());
            logEntity.setQueryText(reqVO.getSearchText());
            chronicQueryLogMapper.insertSelective(logEntity);
        }
        // Runs the same remote lookup as the list endpoint, without paging, reduced to patient id
        // and name pairs.
        List<ChronicDoctorRsqVO> patientList = remoteCall.getPatientList(reqVO.getAppCode(), reqVO.getSearchText(), String.valueOf(reqVO.getDoctorId()));
        List<PatientResVO> result = patientList.stream().map(patient -> {
            PatientResVO resVO = new PatientResVO();
            resVO.setPatientId(patient.getPatientId());
            resVO.setPatientName(patient.getPatientName());
            return resVO;
        }).collect(Collectors.toList());
        return BaseResponse.success(result);
    }

    @Override
    public BaseResponse<List<String>> getSelectLog(ChronicDoctorReqVO reqVO) {
        // distinct keeps the first occurrence of each text in mapper order before the limit is
        // applied. Deduplicating first means 20 rows containing 5 repeats still yield up to 15
        // distinct entries.
        List<ChronicQueryLogEntity> logList = chronicQueryLogMapper.selectByDoctorIdAndAppCode(reqVO.getDoctorId(), reqVO.getAppCode());
        List<String> result = logList.stream().map(ChronicQueryLogEntity::getQueryText).distinct()
                .limit(SELECT_LOG_LIMIT).collect(Collectors.toList());
        return BaseResponse.success(result);
    }

    @Override
    public BaseResponse<PageResult<ChronicAlarmReqVO>> listAlarmData(ChronicDoctorReqVO reqVO) {
        PageResult<ChronicAlarmReqVO> pageResult = new PageResult<>(reqVO.getPageIndex(), reqVO.getPageSize());
        // Empty search text requests all of the doctor's patients. If there are none, an empty
        // page is returned before the database is queried.
        List<ChronicDoctorRsqVO> patientList = remoteCall.getPatientList(reqVO.getAppCode(), "", String.valueOf(reqVO.getDoctorId()));
        if (CollectionUtils.isEmpty(patientList)) {
            pageResult.setContent(new ArrayList<>());
            return BaseResponse.success(pageResult);
        }
        // Patients are keyed by id. If the remote list repeats an id, the merge function keeps the
        // first entry instead of letting toMap throw.
        Map<Long, ChronicDoctorRsqVO> patientMap = patientList.stream()
                .collect(Collectors.toMap(ChronicDoctorRsqVO::getPatientId, x -> x, (o1, o2) -> o1));
        // PageHelper pages only the next query, so startPage must stay directly before
        // listAlarmData. PageInfo then carries that query's total row count.
        PageHelper.startPage(reqVO.getPageIndex(), reqVO.getPageSize());
        List<ChronicDataDto> dataList = chronicPatientDataMapper.listAlarmData(new ArrayList<>(patientMap.keySet()));
        PageInfo<ChronicDataDto> pageInfo = new PageInfo<>(dataList);
        List<ChronicAlarmReqVO> content = dataList.stream().map(dataDto -> {
            ChronicAlarmReqVO alarm = new ChronicAlarmReqVO();
            alarm.setPatientId(dataDto.getPatientId());
            alarm.setPatientName(dataDto.getPatientName());
            // The row's patient id is converted with Long.valueOf to match the map's Long keys.
            // listAlarmData was given exactly those keys.
            alarm.setLabel(patientMap.get(Long.valueOf(dataDto.getPatientId())).getLabel());
            alarm.setChronicData(chronicPatientDataService.swapChronicData(dataDto));
            return alarm;
        }).collect(Collectors.toList());
        // The total is the database count from PageHelper, not the size of this page's content.
        pageResult.setTotal(pageInfo.getTotal());
        pageResult.setContent(content);
        return BaseResponse.success(pageResult);
    }
}
