package com.tormeria.health.management.server.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateUtil;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.tormeria.health.management.server.dto.DayDataDTO;
import com.tormeria.health.management.server.dto.GetBloodFatDTO;
import com.tormeria.health.management.server.dto.GetBloodFatListDTO;
import com.tormeria.health.management.server.dto.GetBloodPressureDTO;
import com.tormeria.health.management.server.dto.GetBloodPressureListDTO;
import com.tormeria.health.management.server.dto.GetBodyFatDTO;
import com.tormeria.health.management.server.dto.GetBodyFatListDTO;
import com.tormeria.health.management.server.dto.GetHeartRateDTO;
import com.tormeria.health.management.server.dto.GetHeartRateListDTO;
import com.tormeria.health.management.server.dto.GetThresholdDTO;
import com.tormeria.health.management.server.entity.ThresholdPatientDataEntity;
import com.tormeria.health.management.server.entity.ThresholdQuotaEntity;
import com.tormeria.health.management.server.http.RemoteCall;
import com.tormeria.health.management.server.im.ImGroupTemplate;
import com.tormeria.health.management.server.listener.EventManager;
import com.tormeria.health.management.server.mapper.CommunityMapper;
import com.tormeria.health.management.server.mapper.SessionGroupUserMapper;
import com.tormeria.health.management.server.mapper.ThresholdPatientDataMapper;
import com.tormeria.health.management.server.mapper.ThresholdQuotaMapper;
import com.tormeria.health.management.server.service.PatientDoctorTeamService;
import com.tormeria.health.management.server.service.ThresholdQuotaService;
import com.tormeria.health.management.server.vo.GetBloodPressureVO;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class ThresholdQuotaServiceImpl implements ThresholdQuotaService {

    private static final Logger log = LoggerFactory.getLogger(ThresholdQuotaServiceImpl.class);

    @Autowired
    private ThresholdQuotaMapper thresholdQuotaMapper;

    @Autowired
    private ThresholdPatientDataMapper thresholdPatientDataMapper;

    @Autowired
    private CommunityMapper communityMapper;

    @Autowired
    private EventManager eventManager;

    @Autowired
    private RemoteCall remoteCall;

    @Autowired
    private SessionGroupUserMapper sessionGroupUserMapper;

    @Autowired
    private ImGroupTemplate imGroupTemplate;

    @Resource
    private PatientDoctorTeamService patientDoctorTeamService;

    @Override
    public GetThresholdDTO getThreshold() {
        GetThresholdDTO getThresholdDTO = new GetThresholdDTO();
        //血压
        QueryWrapper<ThresholdQuotaEntity> queryWrapper = new QueryWrapper<>();
        ThresholdQuotaEntity t1 = new ThresholdQuotaEntity();
        t1.setParentId(1);
        queryWrapper.setEntity(t1);
        List<ThresholdQuotaEntity> t1s = thresholdQuotaMapper.selectList(queryWrapper);
        getThresholdDTO.setBloodPressure(t1s);
        //血糖
        t1.setParentId(2);
        queryWrapper.setEntity(t1);
        List<ThresholdQuotaEntity> t2s = thresholdQuotaMapper.selectList(queryWrapper);
        getThresholdDTO.setBloodSugar(t2s);
        //心率
        t1.setParentId(3);
        queryWrapper.setEntity(t1);
        List<ThresholdQuotaEntity> t3s = thresholdQuotaMapper.selectList(queryWrapper);
        getThresholdDTO.setHeartRate(t3s);
        //体脂
        t1.setParentId(4);
        queryWrapper.setEntity(t1);
        List<ThresholdQuotaEntity> t4s = thresholdQuotaMapper.selectList(queryWrapper);
        getThresholdDTO.setBodyFat(t4s);
        //血脂
        t1.setParentId(5);
        queryWrapper.setEntity(t1);
        List<ThresholdQuotaEntity> t5s = thresholdQuotaMapper.selectList(queryWrapper);
        getThresholdDTO.setBloodFat(t5s);
        //认知能力
        t1.setParentId(6);
        queryWrapper.setEntity(t1);
        List<ThresholdQuotaEntity> t6s = thresholdQuotaMapper.selectList(queryWrapper);
        getThresholdDTO.setCognitive(t6s);
        return getThresholdDTO;
    }

    @Override
    public GetBloodPressureDTO getBloodPressure(GetBloodPressureVO getBloodPressureVO) {
        GetBloodPressureDTO getBloodPressureDTO = new GetBloodPressureDTO();
        PageHelper.startPage(getBloodPressureVO.getPageNum(), getBloodPressureVO.getPageSize());
        Page<ThresholdPatientDataEntity> tpds = thresholdPatientDataMapper.selectBloodPressure(getBloodPressureVO.getPatientId());
        List<GetBloodPressureListDTO> getBloodPressureListDTOS = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(tpds)) {
            for (ThresholdPatientDataEntity tpd : tpds) {
                GetBloodPressureListDTO getBloodPressureListDTO = new GetBloodPressureListDTO();
                QueryWrapper<ThresholdPatientDataEntity> queryWrapper = new QueryWrapper<>();
                ThresholdPatientDataEntity entity = new ThresholdPatientDataEntity();
                entity.setUuid(tpd.getUuid());
                queryWrapper.setEntity(entity);
                List<ThresholdPatientDataEntity> ts = thresholdPatientDataMapper.selectList(queryWrapper);
                for (ThresholdPatientDataEntity t : ts) {
                    Date quotaTime = t.getQuotaTime();
                    String format = DateUtil.format(quotaTime, "yyyy/MM/dd HH:mm");
                    getBloodPressureListDTO.setDays(format);

                    if (String.valueOf(7).equals(t.getQuotaId().toString())) {
                        getBloodPressureListDTO.setSystolicPressure(t.getQuotaValue());//收缩压
                        getBloodPressureListDTO.setSystolicPressureFlag(verificationSystolicPressure(t.getQuotaValue()));
                    } else if (String.valueOf(8).equals(t.getQuotaId().toString())) {
                        getBloodPressureListDTO.setDiastolicPressure(t.getQuotaValue());//舒张压
                        getBloodPressureListDTO.setDiastolicPressureFlag(verificationDiastolicPressure(t.getQuotaValue()));
                    }
                }
                getBloodPressureListDTOS.add(getBloodPressureListDTO);
            }
        }
        getBloodPressureDTO.setData(getBloodPressureListDTOS);
        getBloodPressureDTO.setTotalCount(tpds.getTotal());

        //折线图
        List<ThresholdPatientDataEntity> tpdss = thresholdPatientDataMapper.selectBloodPressureFiveDay(getBloodPressureVO.getPatientId());
        List<DayDataDTO> dayDataDTOs = new ArrayList<>();
        List<String> days = new ArrayList<>();

        DayDataDTO sp = new DayDataDTO();
        sp.setName("收缩压");
        DayDataDTO dp = new DayDataDTO();
        dp.setName("舒张压");

        List<String> spdata = new ArrayList<>();
        List<String> dpdata = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(tpdss)) {
            for (ThresholdPatientDataEntity thresholdPatientDataEntity : tpdss) {
                days.add(thresholdPatientDataEntity.getQuotaDay().substring(5, 11));
                //收缩压
                ThresholdPatientDataEntity spentity = thresholdPatientDataMapper.selectSystolicPressure(getBloodPressureVO.getPatientId(), thresholdPatientDataEntity.getQuotaDay());
                spdata.add(spentity.getQuotaValue());
                //舒张压
                ThresholdPatientDataEntity dpentity = thresholdPatientDataMapper.selectDiastolicPressure(getBloodPressureVO.getPatientId(), thresholdPatientDataEntity.getQuotaDay());
                dpdata.add(dpentity.getQuotaValue());
            }
        }
        sp.setData(spdata);
        dp.setData(dpdata);
        dayDataDTOs.add(sp);
        dayDataDTOs.add(dp);
        getBloodPressureDTO.setDayDataDTOs(dayDataDTOs);
        getBloodPressureDTO.setDays(days);
        return getBloodPressureDTO;
    }

    @Override
    public GetHeartRateDTO getHeartRate(GetBloodPressureVO getBloodPressureVO) {
        GetHeartRateDTO getHeartRateDTO = new GetHeartRateDTO();
        PageHelper.startPage(getBloodPressureVO.getPageNum(), getBloodPressureVO.getPageSize());
        Page<ThresholdPatientDataEntity> tpds = thresholdPatientDataMapper.selectHeartRate(getBloodPressureVO.getPatientId());
        List<GetHeartRateListDTO> getHeartRateListDTOS = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(tpds)) {
            for (ThresholdPatientDataEntity tpd : tpds) {

                GetHeartRateListDTO getHeartRateListDTO = new GetHeartRateListDTO();
                Date quotaTime = tpd.getQuotaTime();
                String format = DateUtil.format(quotaTime, "yyyy/MM/dd HH:mm");
                getHeartRateListDTO.setDays(format);
                getHeartRateListDTO.setHeartRate(tpd.getQuotaValue());
                getHeartRateListDTO.setHeartRateFlag(verificationHeartRate(tpd.getQuotaValue()));
                getHeartRateListDTOS.add(getHeartRateListDTO);
            }
        }
        getHeartRateDTO.setData(getHeartRateListDTOS);
        getHeartRateDTO.setTotalCount(tpds.getTotal());
        //折线图
        List<ThresholdPatientDataEntity> tpdss = thresholdPatientDataMapper.selectHeartRateFiveDay(getBloodPressureVO.getPatientId());
        List<DayDataDTO> dayDataDTOs = new ArrayList<>();
        List<String> days = new ArrayList<>();
        DayDataDTO sp = new DayDataDTO();
        sp.setName("心率");
        List<String> spdata = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(tpdss)) {
            for (ThresholdPatientDataEntity thresholdPatientDataEntity : tpdss) {
                days.add(thresholdPatientDataEntity.getQuotaDay().substring(5, 11));
                ThresholdPatientDataEntity spentity = thresholdPatientDataMapper.selectHeartRateEntity(getBloodPressureVO.getPatientId(), thresholdPatientDataEntity.getQuotaDay());
                spdata.add(spentity.getQuotaValue());
            }
        }
        sp.setData(spdata);
        dayDataDTOs.add(sp);


        getHeartRateDTO.setDayDataDTOs(dayDataDTOs);
        getHeartRateDTO.setDays(days);
        return getHeartRateDTO;
    }

    @Override
    public GetBodyFatDTO getBodyFat(GetBloodPressureVO getBloodPressureVO) {
        GetBodyFatDTO getBodyFatDTO = new GetBodyFatDTO();
        PageHelper.startPage(getBloodPressureVO.getPageNum(), getBloodPressureVO.getPageSize());
        Page<ThresholdPatientDataEntity> tpds = thresholdPatientDataMapper.selectBodyFat(getBloodPressureVO.getPatientId());
        List<GetBodyFatListDTO> getBodyFatListDTOS = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(tpds)) {
            for (ThresholdPatientDataEntity tpd : tpds) {
                GetBodyFatListDTO getBodyFatListDTO = new GetBodyFatListDTO();
                String format = DateUtil.format(tpd.getQuotaTime(), "yyyy/MM/dd HH:mm");
                getBodyFatListDTO.setDays(format);//监测时间

                getBodyFatListDTO.setBodyFat(getBodyFatValue(tpd.getQuotaValue()));//体脂率
                getBodyFatListDTO.setBodyFatFlag(verificationBodyFat(getBodyFatValue(tpd.getQuotaValue())));
                getBodyFatListDTO.setHigh(getBodyFatHigh(tpd.getQuotaValue()));
                getBodyFatListDTO.setWeigh(getBodyFatWeigh(tpd.getQuotaValue()));

                getBodyFatListDTOS.add(getBodyFatListDTO);
            }
        }
        getBodyFatDTO.setData(getBodyFatListDTOS);
        getBodyFatDTO.setTotalCount(tpds.getTotal());

        //折线图
        List<ThresholdPatientDataEntity> tpdss = thresholdPatientDataMapper.selectBodyFatFiveDay(getBloodPressureVO.getPatientId());
        List<DayDataDTO> dayDataDTOs = new ArrayList<>();
        List<String> days = new ArrayList<>();
        DayDataDTO sp = new DayDataDTO();
        sp.setName("体脂");
        List<String> spdata = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(tpdss)) {
            for (ThresholdPatientDataEntity thresholdPatientDataEntity : tpdss) {
                days.add(thresholdPatientDataEntity.getQuotaDay().substring(5, 11));
                ThresholdPatientDataEntity spentity = thresholdPatientDataMapper.selectBodyFatEntity(getBloodPressureVO.getPatientId(), thresholdPatientDataEntity.getQuotaDay());
                spdata.add(getBodyFatValue(spentity.getQuotaValue()));
            }
        }
        sp.setData(spdata);
        dayDataDTOs.add(sp);
        getBodyFatDTO.setDayDataDTOs(dayDataDTOs);
        getBodyFatDTO.setDays(days);
        return getBodyFatDTO;
    }


    @Override
    public GetBloodFatDTO getBloodFatTC(GetBloodPressureVO getBloodPressureVO) {
        GetBloodFatDTO getBloodFatDTO = new GetBloodFatDTO();
        PageHelper.startPage(getBloodPressureVO.getPageNum(), getBloodPressureVO.getPageSize());
        Page<ThresholdPatientDataEntity> tpds = thresholdPatientDataMapper.selectBloodFatTC(getBloodPressureVO.getPatientId(), 28);
        List<GetBloodFatListDTO> getBloodFatListDTOS = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(tpds)) {
            for (ThresholdPatientDataEntity tpd : tpds) {
                GetBloodFatListDTO getBloodFatListDTO = new GetBloodFatListDTO();
                Date quotaTime = tpd.getQuotaTime();
                String format = DateUtil.format(quotaTime, "yyyy/MM/dd HH:mm");
                getBloodFatListDTO.setDays(format);

                getBloodFatListDTO.setBloodFat(tpd.getQuotaValue());
                getBloodFatListDTO.setBloodFatFlag(verificationBloodFatTC(tpd.getQuotaValue()));

                getBloodFatListDTOS.add(getBloodFatListDTO);
            }
        }
        getBloodFatDTO.setData(getBloodFatListDTOS);
        getBloodFatDTO.setTotalCount(tpds.getTotal());
        //折线图
        List<ThresholdPatientDataEntity> tpdss = thresholdPatientDataMapper.selectBloodFatFiveDay(getBloodPressureVO.getPatientId());
        List<DayDataDTO> dayDataDTOs = new ArrayList<>();
        List<String> days = new ArrayList<>();
        DayDataDTO sp = new DayDataDTO();
        sp.setName("血脂-TC");
        List<String> spdata = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(tpdss)) {
            for (ThresholdPatientDataEntity thresholdPatientDataEntity : tpdss) {
                days.add(thresholdPatientDataEntity.getQuotaDay().substring(5, 11));
                ThresholdPatientDataEntity spentity = thresholdPatientDataMapper.selectBloodFatTCEntity(getBloodPressureVO.getPatientId(), thresholdPatientDataEntity.getQuotaDay());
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
    public GetBloodFatDTO getBloodFatLDLC(GetBloodPressureVO getBloodPressureVO) {
        GetBloodFatDTO getBloodFatDTO = new GetBloodFatDTO();
        PageHelper.startPage(getBloodPressureVO.getPageNum(), getBloodPressureVO.getPageSize());
        Page<ThresholdPatientDataEntity> tpds = thresholdPatientDataMapper.selectBloodFatTC(getBloodPressureVO.getPatientId(), 29);
        List<GetBloodFatListDTO> getBloodFatListDTOS = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(tpds)) {
            for (ThresholdPatientDataEntity tpd : tpds) {
                GetBloodFatListDTO getBloodFatListDTO = new GetBloodFatListDTO();
                Date quotaTime = tpd.getQuotaTime();
                String format = DateUtil.format(quotaTime, "yyyy/MM/dd HH:mm");
                getBloodFatListDTO.setDays(format);

                getBloodFatListDTO.setBloodFat(tpd.getQuotaValue());
                getBloodFatListDTO.setBloodFatFlag(verificationBloodFatLDLC(tpd.getQuotaValue()));

                getBloodFatListDTOS.add(getBloodFatListDTO);
            }
        }
        getBloodFatDTO.setData(getBloodFatListDTOS);
        getBloodFatDTO.setTotalCount(tpds.getTotal());
        //折线图
        List<ThresholdPatientDataEntity> tpdss = thresholdPatientDataMapper.selectBloodFatFiveDay(getBloodPressureVO.getPatientId());
        List<DayDataDTO> dayDataDTOs = new ArrayList<>();
        List<String> days = new ArrayList<>();
        DayDataDTO sp = new DayDataDTO();
        sp.setName("血脂-LDL-C");
        List<String> spdata = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(tpdss)) {
            for (ThresholdPatientDataEntity thresholdPatientDataEntity : tpdss) {
                days.add(thresholdPatientDataEntity.getQuotaDay().substring(5, 11));
                ThresholdPatientDataEntity spentity = thresholdPatientDataMapper.selectBloodFatLDLCEntity(getBloodPressureVO.getPatientId(), thresholdPatientDataEntity.getQuotaDay());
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
    public GetBloodFatDTO getBloodFatHDLC(GetBloodPressureVO getBloodPressureVO) {
        GetBloodFatDTO getBloodFatDTO = new GetBloodFatDTO();
        PageHelper.startPage(getBloodPressureVO.getPageNum(), getBloodPressureVO.getPageSize());
        Page<ThresholdPatientDataEntity> tpds = thresholdPatientDataMapper.selectBloodFatTC(getBloodPressureVO.getPatientId(), 30);
        List<GetBloodFatListDTO> getBloodFatListDTOS = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(tpds)) {
            for (ThresholdPatientDataEntity tpd : tpds) {
                GetBloodFatListDTO getBloodFatListDTO = new GetBloodFatListDTO();
                Date quotaTime = tpd.getQuotaTime();
                String format = DateUtil.format(quotaTime, "yyyy/MM/dd HH:mm");
                getBloodFatListDTO.setDays(format);
                getBloodFatListDTO.setBloodFat(tpd.getQuotaValue());
                getBloodFatListDTO.setBloodFatFlag(verificationBloodFatHDLC(tpd.getQuotaValue()));

                getBloodFatListDTOS.add(getBloodFatListDTO);
            }
        }
        getBloodFatDTO.setData(getBloodFatListDTOS);
        getBloodFatDTO.setTotalCount(tpds.getTotal());
        //折线图
        List<ThresholdPatientDataEntity> tpdss = thresholdPatientDataMapper.selectBloodFatFiveDay(getBloodPressureVO.getPatientId());
        List<DayDataDTO> dayDataDTOs = new ArrayList<>();
        List<String> days = new ArrayList<>();
        DayDataDTO sp = new DayDataDTO();
        sp.setName("血脂-HDL-C");
        List<String> spdata = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(tpdss)) {
            for (ThresholdPatientDataEntity thresholdPatientDataEntity : tpdss) {
                days.add(thresholdPatientDataEntity.getQuotaDay().substring(5, 11));
                ThresholdPatientDataEntity spentity = thresholdPatientDataMapper.selectBloodFatHDLCEntity(getBloodPressureVO.getPatientId(), thresholdPatientDataEntity.getQuotaDay());
                spdata.add(spentity.getQuotaValue());
            }
        }
        sp.setData(spdata);
        dayDataDTOs.add(sp);
        getBloodFatDTO.setDayDataDTOs(dayDataDTOs);
        getBloodFatDTO.setDays(days);
        return getBloodFatDTO;
    }
}
