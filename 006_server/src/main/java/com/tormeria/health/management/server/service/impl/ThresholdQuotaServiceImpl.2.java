package com.tormeria.health.management.server.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.ObjectUtil;
import com.tormeria.health.management.server.dto.DayDataDTO;
import com.tormeria.health.management.server.dto.FastingBloodGlucoseDTO;
import com.tormeria.health.management.server.dto.GetBloodFatDTO;
import com.tormeria.health.management.server.dto.GetBloodFatListDTO;
import com.tormeria.health.management.server.dto.GetBloodGlucoseDTO;
import com.tormeria.health.management.server.dto.GetCognitionDTO;
import com.tormeria.health.management.server.dto.GetCognitionListDTO;
import com.tormeria.health.management.server.dto.GetListOfAlarmsDTO;
import com.tormeria.health.management.server.dto.GetListOfAlarmsListDTO;
import com.tormeria.health.management.server.dto.PostprandialBloodGlucoseDTO;
import com.tormeria.health.management.server.entity.ThresholdPatientDataEntity;
import com.tormeria.health.management.server.mapper.ThresholdPatientDataMapper;
import com.tormeria.health.management.server.service.ThresholdQuotaService;
import com.tormeria.health.management.server.vo.GetBloodPressureVO;
import com.tormeria.health.management.server.vo.GetListOfAlarmsVO;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class ThresholdQuotaServiceImpl implements ThresholdQuotaService {

    @Autowired
    private ThresholdPatientDataMapper thresholdPatientDataMapper;

    @Override
    public GetBloodFatDTO getBloodFatTG(GetBloodPressureVO getBloodPressureVO) {
        GetBloodFatDTO getBloodFatDTO = new GetBloodFatDTO();

        PageHelper.startPage(getBloodPressureVO.getPageNum(), getBloodPressureVO.getPageSize());
        Page<ThresholdPatientDataEntity> tpds = thresholdPatientDataMapper.selectBloodFatTC(getBloodPressureVO.getPatientId(), 31);
        List<GetBloodFatListDTO> getBloodFatListDTOS = new ArrayList<>();
        if(CollectionUtil.isNotEmpty(tpds)){
            for (ThresholdPatientDataEntity tpd : tpds) {
                GetBloodFatListDTO getBloodFatListDTO = new GetBloodFatListDTO();
                Date quotaTime = tpd.getQuotaTime();
                String format = DateUtil.format(quotaTime,"yyyy/MM/dd HH:mm");
                getBloodFatListDTO.setDays(format);
                getBloodFatListDTO.setBloodFat(tpd.getQuotaValue());
                getBloodFatListDTO.setBloodFatFlag(verificationBloodFatTG(tpd.getQuotaValue()));
                getBloodFatListDTOS.add(getBloodFatListDTO);
            }
        }
        getBloodFatDTO.setData(getBloodFatListDTOS);
        getBloodFatDTO.setTotalCount(tpds.getTotal());


        List<ThresholdPatientDataEntity> tpdss = thresholdPatientDataMapper.selectBloodFatFiveDay(getBloodPressureVO.getPatientId());
        List<DayDataDTO> dayDataDTOs = new ArrayList<>();
        List<String> days = new ArrayList<>();
        DayDataDTO sp = new DayDataDTO();
        sp.setName("血脂-TG");
        List<String> spdata = new ArrayList<>();
        if(CollectionUtil.isNotEmpty(tpdss)){
            for (ThresholdPatientDataEntity thresholdPatientDataEntity : tpdss) {
                days.add(thresholdPatientDataEntity.getQuotaDay().substring(5,11));
                ThresholdPatientDataEntity spentity = thresholdPatientDataMapper.selectBloodFatTGEntity(getBloodPressureVO.getPatientId(),thresholdPatientDataEntity.getQuotaDay());
                spdata.add(spentity.getQuotaValue());
            }
        }
        sp.setData(spdata);
        dayDataDTOs.add(sp);
        getBloodFatDTO.setDayDataDTOs(dayDataDTOs);
        getBloodFatDTO.setDays(days);
        return getBloodFatDTO;
    }

    @Override
    public GetCognitionDTO getCognition(GetBloodPressureVO getBloodPressureVO) {
        GetCognitionDTO getCognitionDTO = new GetCognitionDTO();
        PageHelper.startPage(getBloodPressureVO.getPageNum(), getBloodPressureVO.getPageSize());
        Page<ThresholdPatientDataEntity> tpds = thresholdPatientDataMapper.selectCognition(getBloodPressureVO.getPatientId());
        List<GetCognitionListDTO> getCognitionListDTOS = new ArrayList<>();
        if(CollectionUtil.isNotEmpty(tpds)){
            for (ThresholdPatientDataEntity tpd : tpds) {
                GetCognitionListDTO getCognitionListDTO = new GetCognitionListDTO();
                String format = DateUtil.format(tpd.getQuotaTime(),"yyyy/MM/dd HH:mm");
                getCognitionListDTO.setDays(format);
                getCognitionListDTO.setCognition(tpd.getQuotaValue());
                getCognitionListDTO.setCognitionFlag(verificationCognition(tpd.getQuotaValue(),tpd.getQuotaId()));
                getCognitionListDTOS.add(getCognitionListDTO);
            }
        }
        getCognitionDTO.setData(getCognitionListDTOS);
        getCognitionDTO.setTotalCount(tpds.getTotal());

        List<ThresholdPatientDataEntity> tpdss = thresholdPatientDataMapper.selectCognitionFiveDay(getBloodPressureVO.getPatientId());
        List<DayDataDTO> dayDataDTOs = new ArrayList<>();
        List<String> days = new ArrayList<>();
        DayDataDTO sp = new DayDataDTO();
        sp.setName("认知");
        List<String> spdata = new ArrayList<>();
        List<Integer> cognitions = new ArrayList<>();
        if(CollectionUtil.isNotEmpty(tpdss)){
            for (ThresholdPatientDataEntity thresholdPatientDataEntity : tpdss) {
                days.add(thresholdPatientDataEntity.getQuotaDay().substring(5,11));
                ThresholdPatientDataEntity spentity = thresholdPatientDataMapper.selectCognitionEntity(getBloodPressureVO.getPatientId(), thresholdPatientDataEntity.getQuotaDay());
                cognitions.add(spentity.getQuotaId());
                spdata.add(spentity.getQuotaValue());
            }
        }
        // The education level follows from the quota id of the latest cognition record
        ThresholdPatientDataEntity entity = thresholdPatientDataMapper.selectLastCognitions(getBloodPressureVO.getPatientId());
        if(ObjectUtil.isNotNull(entity)){
            if(44 == entity.getQuotaId()){
                getCognitionDTO.setEducation("文盲");
            }else if (45 == entity.getQuotaId()){
                getCognitionDTO.setEducation("小学");
            }else if (46 == entity.getQuotaId()){
                getCognitionDTO.setEducation("中学或以上");
            }else if (47 == entity.getQuotaId()){
                getCognitionDTO.setEducation("其他情况");
            }
        }
        sp.setData(spdata);
        dayDataDTOs.add(sp);
        getCognitionDTO.setDayDataDTOs(dayDataDTOs);
        getCognitionDTO.setDays(days);
        return getCognitionDTO;
    }

    @Override
    public GetBloodGlucoseDTO getFastingBloodGlucose(GetBloodPressureVO getBloodPressureVO) {
        GetBloodGlucoseDTO getBloodGlucoseDTO = new GetBloodGlucoseDTO();
        PageHelper.startPage(getBloodPressureVO.getPageNum(), getBloodPressureVO.getPageSize());
        Page<ThresholdPatientDataEntity> tpds = thresholdPatientDataMapper.selectFastingBloodGlucose(getBloodPressureVO.getPatientId());
        List<FastingBloodGlucoseDTO> fastingBloodGlucoseDTOS = new ArrayList<>();
        if(CollectionUtil.isNotEmpty(tpds)){
            for (ThresholdPatientDataEntity tpd : tpds) {
                FastingBloodGlucoseDTO fastingBloodGlucoseDTO = new FastingBloodGlucoseDTO();
                Date quotaTime = tpd.getQuotaTime();
                String format = DateUtil.format(quotaTime,"yyyy/MM/dd HH:mm");
                fastingBloodGlucoseDTO.setDays(format);
                fastingBloodGlucoseDTO.setFastingBloodGlucose(tpd.getQuotaValue());
                fastingBloodGlucoseDTO.setFastingBloodGlucoseFlag(verificationFastingBloodGlucose(tpd.getQuotaValue()));
                fastingBloodGlucoseDTOS.add(fastingBloodGlucoseDTO);
            }
        }
        getBloodGlucoseDTO.setData(fastingBloodGlucoseDTOS);
        getBloodGlucoseDTO.setTotalCount(tpds.getTotal());

        List<ThresholdPatientDataEntity> tpdss = thresholdPatientDataMapper.selectFastingBloodGlucoseFiveDay(getBloodPressureVO.getPatientId());
        List<DayDataDTO> dayDataDTOs = new ArrayList<>();
        List<String> days = new ArrayList<>();
        DayDataDTO sp = new DayDataDTO();
        sp.setName("空腹血糖");
        List<String> spdata = new ArrayList<>();
        if(CollectionUtil.isNotEmpty(tpdss)){
            for (ThresholdPatientDataEntity thresholdPatientDataEntity : tpdss) {
                days.add(thresholdPatientDataEntity.getQuotaDay().substring(5,11));
                ThresholdPatientDataEntity spentity = thresholdPatientDataMapper.selectFastingBloodGlucoses(getBloodPressureVO.getPatientId(), thresholdPatientDataEntity.getQuotaDay());
                spdata.add(spentity.getQuotaValue());
            }
        }
        sp.setData(spdata);
        dayDataDTOs.add(sp);
        getBloodGlucoseDTO.setDays(days);
        getBloodGlucoseDTO.setDayDataDTOs(dayDataDTOs);
        return getBloodGlucoseDTO;
    }

    @Override
    public GetBloodGlucoseDTO getPostprandialBloodGlucose(GetBloodPressureVO getBloodPressureVO) {
        GetBloodGlucoseDTO getBloodGlucoseDTO = new GetBloodGlucoseDTO();
        PageHelper.startPage(getBloodPressureVO.getPageNum(), getBloodPressureVO.getPageSize());
        Page<ThresholdPatientDataEntity> tpds = thresholdPatientDataMapper.selectPostprandialBloodGlucose(getBloodPressureVO.getPatientId());
        List<PostprandialBloodGlucoseDTO> postprandialBloodGlucoseDTOS = new ArrayList<>();
        if(CollectionUtil.isNotEmpty(tpds)){
            for (ThresholdPatientDataEntity tpd : tpds) {
                PostprandialBloodGlucoseDTO postprandialBloodGlucoseDTO = new PostprandialBloodGlucoseDTO();
                Date quotaTime = tpd.getQuotaTime();
                String format = DateUtil.format(quotaTime,"yyyy/MM/dd HH:mm");
                postprandialBloodGlucoseDTO.setDays(format);
                postprandialBloodGlucoseDTO.setPostprandialBloodGlucose(tpd.getQuotaValue());
                postprandialBloodGlucoseDTO.setPostprandialBloodGlucoseFlag(verificationPostprandialBloodGlucose(tpd.getQuotaValue()));
                postprandialBloodGlucoseDTOS.add(postprandialBloodGlucoseDTO);
            }
        }
        getBloodGlucoseDTO.setData(postprandialBloodGlucoseDTOS);
        getBloodGlucoseDTO.setTotalCount(tpds.getTotal());

        List<ThresholdPatientDataEntity> tpdss = thresholdPatientDataMapper.selectPostprandialBloodGlucoseFiveDay(getBloodPressureVO.getPatientId());
        List<DayDataDTO> dayDataDTOs = new ArrayList<>();
        List<String> days = new ArrayList<>();
        DayDataDTO sp = new DayDataDTO();
        sp.setName("餐后血糖");
        List<String> spdata = new ArrayList<>();
        if(CollectionUtil.isNotEmpty(tpdss)){
            for (ThresholdPatientDataEntity thresholdPatientDataEntity : tpdss) {
                days.add(thresholdPatientDataEntity.getQuotaDay().substring(5,11));
                ThresholdPatientDataEntity spentity = thresholdPatientDataMapper.selectPostprandialBloodGlucoses(getBloodPressureVO.getPatientId(), thresholdPatientDataEntity.getQuotaDay());
                spdata.add(spentity.getQuotaValue());
            }
        }
        sp.setData(spdata);
        dayDataDTOs.add(sp);
        getBloodGlucoseDTO.setDays(days);
        getBloodGlucoseDTO.setDayDataDTOs(dayDataDTOs);
        return getBloodGlucoseDTO;
    }

    @Override
    public GetListOfAlarmsDTO getListOfAlarms(GetListOfAlarmsVO getListOfAlarmsVO) {
        GetListOfAlarmsDTO getListOfAlarmsDTO = new GetListOfAlarmsDTO();
        PageHelper.startPage(getListOfAlarmsVO.getPageNum(), getListOfAlarmsVO.getPageSize());
        Page<GetListOfAlarmsListDTO> getListOfAlarmsListDTOS = thresholdPatientDataMapper.selectListOfAlarms(getListOfAlarmsVO.getCommunityId());
        getListOfAlarmsDTO.setData(getListOfAlarmsListDTOS);
        getListOfAlarmsDTO.setTotal(getListOfAlarmsListDTOS.getTotal());
        return getListOfAlarmsDTO;
    }
}
