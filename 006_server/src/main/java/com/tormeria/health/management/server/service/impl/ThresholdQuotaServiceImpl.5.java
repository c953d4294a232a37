package com.tormeria.health.management.server.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.ObjectUtil;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.tormeria.health.management.server.dto.BloodFatDTO;
import com.tormeria.health.management.server.dto.BloodGlucoseDTO;
import com.tormeria.health.management.server.dto.BodyFatDTO;
import com.tormeria.health.management.server.dto.CognitionDTO;
import com.tormeria.health.management.server.dto.GetBloodGlucoseListDTO;
import com.tormeria.health.management.server.dto.GetBloodPressureDoctorDTO;
import com.tormeria.health.management.server.dto.GetBloodPressureListDTO;
import com.tormeria.health.management.server.dto.GetBodyFatListDTO;
import com.tormeria.health.management.server.dto.GetHeartRateListDTO;
import com.tormeria.health.management.server.dto.HeartRateDTO;
import com.tormeria.health.management.server.entity.ThresholdPatientDataEntity;
import com.tormeria.health.management.server.entity.ThresholdQuotaEntity;
import com.tormeria.health.management.server.mapper.ThresholdPatientDataMapper;
import com.tormeria.health.management.server.mapper.ThresholdQuotaMapper;
import com.tormeria.health.management.server.service.ThresholdQuotaService;
import com.tormeria.health.management.server.vo.GetBloodPressureDoctorVO;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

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

    /**
     *  app端---------------------血糖信息返回
     * @param patientId
     * @return
     */
    public BloodGlucoseDTO packageBloodGlucoseDTO(String patientId) {
        BloodGlucoseDTO bloodGlucose = new BloodGlucoseDTO();
        ThresholdPatientDataEntity pbge = thresholdPatientDataMapper.selectLastParentData(patientId,2);
        if (ObjectUtil.isNotNull(pbge)) {
            if (String.valueOf(16).equals(pbge.getQuotaId().toString())){
                bloodGlucose.setPostprandialBloodGlucose(pbge.getQuotaValue());
                bloodGlucose.setPostprandialBloodGlucoseFlag(verificationPostprandialBloodGlucose(pbge.getQuotaValue()));
                bloodGlucose.setPostprandialBloodGlucoseDays(verificationDate(pbge.getQuotaTime()));
            } else {
                bloodGlucose.setFastingBloodGlucose(pbge.getQuotaValue());
                bloodGlucose.setFastingBloodGlucoseFlag(verificationFastingBloodGlucose(pbge.getQuotaValue()));
                bloodGlucose.setFastingBloodGlucoseDays(verificationDate(pbge.getQuotaTime()));
            }
        }
        QueryWrapper<ThresholdQuotaEntity> queryWrapper=new QueryWrapper<>();
        ThresholdQuotaEntity t=new ThresholdQuotaEntity();
        t.setId(Long.valueOf(patientId));
        queryWrapper.setEntity(t);
        ThresholdQuotaEntity thresholdQuotaEntity = thresholdQuotaMapper.selectOne(queryWrapper);
        if (ObjectUtil.isNotNull(thresholdQuotaEntity)){
            bloodGlucose.setQuotaStatus(thresholdQuotaEntity.getQuotaStatus());
        }
        return bloodGlucose;
    }

    /**
     * app端-------------------心率信息返回
     * @param patientId
     * @return
     */
    public HeartRateDTO packageHeartRateDTO(String patientId) {
        HeartRateDTO heartRateDTO = new HeartRateDTO();
        ThresholdPatientDataEntity hre = thresholdPatientDataMapper.selectLastData(patientId,21);
        if (ObjectUtil.isNotNull(hre)) {
            heartRateDTO.setHeartRate(hre.getQuotaValue());
            heartRateDTO.setHeartRateFlag(verificationHeartRate(hre.getQuotaValue()));
            heartRateDTO.setDays(verificationDate(hre.getQuotaTime()));
        }
        QueryWrapper<ThresholdQuotaEntity> queryWrapper=new QueryWrapper<>();
        ThresholdQuotaEntity t=new ThresholdQuotaEntity();
        t.setId(Long.valueOf(patientId));
        queryWrapper.setEntity(t);
        ThresholdQuotaEntity thresholdQuotaEntity = thresholdQuotaMapper.selectOne(queryWrapper);
        if (ObjectUtil.isNotNull(thresholdQuotaEntity)){
            heartRateDTO.setQuotaStatus(thresholdQuotaEntity.getQuotaStatus());
        }
        return heartRateDTO;
    }

    /**
     * app端-------------------体脂信息查询返回
     * @param patientId
     * @return
     */
    public BodyFatDTO packageBodyFatDTO(String patientId) {
        BodyFatDTO bodyFatDTO = new BodyFatDTO();
        ThresholdPatientDataEntity bfe = thresholdPatientDataMapper.selectLastData(patientId,24);
        if (ObjectUtil.isNotNull(bfe)) {
            bodyFatDTO.setBodyFat(getBodyFatValue(bfe.getQuotaValue()));
            bodyFatDTO.setBodyFatFlag(verificationBodyFat(getBodyFatValue(bfe.getQuotaValue())));
            bodyFatDTO.setDays(verificationDate(bfe.getQuotaTime()));
        }
        QueryWrapper<ThresholdQuotaEntity> queryWrapper=new QueryWrapper<>();
        ThresholdQuotaEntity t=new ThresholdQuotaEntity();
        t.setId(Long.valueOf(patientId));
        queryWrapper.setEntity(t);
        ThresholdQuotaEntity thresholdQuotaEntity = thresholdQuotaMapper.selectOne(queryWrapper);
        if (ObjectUtil.isNotNull(thresholdQuotaEntity)){
            bodyFatDTO.setQuotaStatus(thresholdQuotaEntity.getQuotaStatus());
        }
        return bodyFatDTO;
    }

    /**
     * app端--------------------血脂信息查询返回
     * @param patientId
     * @return
     */
    public BloodFatDTO packageBloodFatDTO(String patientId) {
        BloodFatDTO bloodFat = new BloodFatDTO();
        Set<Integer> set = new HashSet<>();
        ThresholdPatientDataEntity bFatTC = thresholdPatientDataMapper.selectLastData(patientId,28);
        if (ObjectUtil.isNotNull(bFatTC)) {
            bloodFat.setBloodFatTC(bFatTC.getQuotaValue());
            int bloodFatTC = verificationBloodFatTC(bFatTC.getQuotaValue());
            bloodFat.setBloodFatTCFlag(bloodFatTC);
            bloodFat.setDays(verificationDate(bFatTC.getQuotaTime()));
            set.add(bloodFatTC);
        }
        ThresholdPatientDataEntity bFatLDLC = thresholdPatientDataMapper.selectLastData(patientId,29);
        if (ObjectUtil.isNotNull(bFatLDLC)) {
            bloodFat.setBloodFatLDLC(bFatLDLC.getQuotaValue());
            int bloodFatLDLC = verificationBloodFatLDLC(bFatLDLC.getQuotaValue());
            bloodFat.setBloodFatLDLCFlag(bloodFatLDLC);
            bloodFat.setDays(verificationDate(bFatLDLC.getQuotaTime()));
            set.add(bloodFatLDLC);
        }
        ThresholdPatientDataEntity bFatHDLC = thresholdPatientDataMapper.selectLastData(patientId,30);
        if (ObjectUtil.isNotNull(bFatHDLC)) {
            bloodFat.setBloodFatHDLC(bFatHDLC.getQuotaValue());
            int bloodFatHDLC = verificationBloodFatHDLC(bFatHDLC.getQuotaValue());
            bloodFat.setBloodFatHDLCFlag(bloodFatHDLC);
            bloodFat.setDays(verificationDate(bFatHDLC.getQuotaTime()));
            set.add(bloodFatHDLC);
        }
        ThresholdPatientDataEntity bFatTG = thresholdPatientDataMapper.selectLastData(patientId,31);
        if (ObjectUtil.isNotNull(bFatTG)) {
            bloodFat.setBloodFatTG(bFatTG.getQuotaValue());
            int bloodFatTG = verificationBloodFatTG(bFatTG.getQuotaValue());
            bloodFat.setBloodFatTGFlag(bloodFatTG);
            bloodFat.setDays(verificationDate(bFatTG.getQuotaTime()));
            set.add(bloodFatTG);
        }
        QueryWrapper<ThresholdQuotaEntity> queryWrapper=new QueryWrapper<>();
        ThresholdQuotaEntity t=new ThresholdQuotaEntity();
        t.setId(Long.valueOf(patientId));
        queryWrapper.setEntity(t);
        ThresholdQuotaEntity thresholdQuotaEntity = thresholdQuotaMapper.selectOne(queryWrapper);
        if (ObjectUtil.isNotNull(thresholdQuotaEntity)){
            bloodFat.setQuotaStatus(thresholdQuotaEntity.getQuotaStatus());
        }
        // the overall flag is the first of -2, -1, 1 found among the single flags, else 0
        if(CollectionUtil.isNotEmpty(set)){
            if (set.contains(-2)){
                bloodFat.setAppFlag(-2);
                return bloodFat;
            }
            if (set.contains(-1)){
                bloodFat.setAppFlag(-1);
                return bloodFat;
            }
            if (set.contains(1)){
                bloodFat.setAppFlag(1);
                return bloodFat;
            }
            bloodFat.setAppFlag(0);
            return bloodFat;
        }
        return bloodFat;
    }

    /**
     * app端----------------------认知功能返回
     * @param patientId
     * @return
     */
    public CognitionDTO packageCognitionDTO(String patientId) {
        ThresholdPatientDataEntity ce = thresholdPatientDataMapper.selectLastParentData(patientId,6);
        CognitionDTO cognitionDTO = new CognitionDTO();
        if (ObjectUtil.isNotNull(ce)) {
            cognitionDTO.setCognition(ce.getQuotaValue());
            cognitionDTO.setCognitionFlag(verificationCognition(ce.getQuotaValue(),ce.getQuotaId()));
            cognitionDTO.setDays(verificationDate(ce.getQuotaTime()));
        }
        QueryWrapper<ThresholdQuotaEntity> queryWrapper=new QueryWrapper<>();
        ThresholdQuotaEntity t=new ThresholdQuotaEntity();
        t.setId(Long.valueOf(patientId));
        queryWrapper.setEntity(t);
        ThresholdQuotaEntity thresholdQuotaEntity = thresholdQuotaMapper.selectOne(queryWrapper);
        if (ObjectUtil.isNotNull(thresholdQuotaEntity)){
            cognitionDTO.setQuotaStatus(thresholdQuotaEntity.getQuotaStatus());
        }
        return cognitionDTO;
    }

    /**
     * 获取血压历史接口
     * @param getBloodPressureDoctorVO
     * @return
     */
    @Override
    public GetBloodPressureDoctorDTO getBloodPressureDoctor(GetBloodPressureDoctorVO getBloodPressureDoctorVO) {
        GetBloodPressureDoctorDTO getBloodPressureDTO = new GetBloodPressureDoctorDTO();
        PageHelper.startPage(getBloodPressureDoctorVO.getPageNum(),getBloodPressureDoctorVO.getPageSize());
        Page<ThresholdPatientDataEntity> tpds = thresholdPatientDataMapper.selectBloodPressure(getBloodPressureDoctorVO.getPatientId());
        List<GetBloodPressureListDTO> getBloodPressureListDTOS = new ArrayList<>();
        if(CollectionUtil.isNotEmpty(tpds)){
            for (ThresholdPatientDataEntity tpd : tpds) {
                GetBloodPressureListDTO getBloodPressureListDTO = new GetBloodPressureListDTO();
                QueryWrapper<ThresholdPatientDataEntity> queryWrapper = new QueryWrapper<>();
                ThresholdPatientDataEntity entity = new ThresholdPatientDataEntity();
                entity.setUuid(tpd.getUuid());
                queryWrapper.setEntity(entity);
                List<ThresholdPatientDataEntity> ts = thresholdPatientDataMapper.selectList(queryWrapper);
                List<Integer> list = new ArrayList<>();
                for (ThresholdPatientDataEntity t : ts){
                    Date quotaTime = t.getQuotaTime();
                    String format = DateUtil.format(quotaTime, "yyyy/MM/dd HH:mm");
                    getBloodPressureListDTO.setDays(format);
                    getBloodPressureListDTO.setYear(getYear(format));
                    getBloodPressureListDTO.setMonthAndDay(getMonthAndDay(format));
                    if (String.valueOf(7).equals(t.getQuotaId().toString())){
                        getBloodPressureListDTO.setSystolicPressure(t.getQuotaValue());
                        int systolicPressure = verificationSystolicPressure(t.getQuotaValue());
                        getBloodPressureListDTO.setSystolicPressureFlag(systolicPressure);
                        log.info("systolicPressure: {}",systolicPressure);
                        list.add(systolicPressure);
                    }else if(String.valueOf(8).equals(t.getQuotaId().toString())){
                        getBloodPressureListDTO.setDiastolicPressure(t.getQuotaValue());
                        int diastolicPressure = verificationDiastolicPressure(t.getQuotaValue());
                        log.info("diastolicPressure: {}",diastolicPressure);
                        getBloodPressureListDTO.setDiastolicPressureFlag(diastolicPressure);
                        list.add(diastolicPressure);
                    }
                }
                int max = getMax(list);
                log.info("max: {}",max);
                getBloodPressureListDTO.setAppFlag(max);
                getBloodPressureListDTOS.add(getBloodPressureListDTO);
            }
        }
        getBloodPressureDTO.setData(getBloodPressureListDTOS);
        getBloodPressureDTO.setTotalCount(tpds.getTotal());
        return getBloodPressureDTO;
    }

    /**
     * 获取血糖历史接口
     * @param getBloodPressureDoctorVO
     * @return
     */
    @Override
    public GetBloodPressureDoctorDTO getBloodGlucoseDoctor(GetBloodPressureDoctorVO getBloodPressureDoctorVO) {
        GetBloodPressureDoctorDTO getBloodPressureDTO = new GetBloodPressureDoctorDTO();
        PageHelper.startPage(getBloodPressureDoctorVO.getPageNum(),getBloodPressureDoctorVO.getPageSize());
        Page<ThresholdPatientDataEntity> tpds = thresholdPatientDataMapper.selectBloodGlucose(getBloodPressureDoctorVO.getPatientId());
        List<GetBloodGlucoseListDTO> getBloodGlucoseListDTOS = new ArrayList<>();
        if(CollectionUtil.isNotEmpty(tpds)){
            for (ThresholdPatientDataEntity tpd : tpds) {
                GetBloodGlucoseListDTO getBloodGlucoseListDTO = new GetBloodGlucoseListDTO();
                Date quotaTime = tpd.getQuotaTime();
                String format = DateUtil.format(quotaTime, "yyyy/MM/dd HH:mm");
                getBloodGlucoseListDTO.setDays(format);
                getBloodGlucoseListDTO.setYear(getYear(format));
                getBloodGlucoseListDTO.setMonthAndDay(getMonthAndDay(format));
                if (String.valueOf(15).equals(tpd.getQuotaId().toString())){
                    getBloodGlucoseListDTO.setBloodGlucose("空腹血糖");
                    getBloodGlucoseListDTO.setBloodGlucoseValue(tpd.getQuotaValue());
                    getBloodGlucoseListDTO.setBloodGlucoseFlag(verificationFastingBloodGlucose(tpd.getQuotaValue()));
                }else if (String.valueOf(16).equals(tpd.getQuotaId().toString())){
                    getBloodGlucoseListDTO.setBloodGlucose("餐后血糖");
                    getBloodGlucoseListDTO.setBloodGlucoseValue(tpd.getQuotaValue());
                    getBloodGlucoseListDTO.setBloodGlucoseFlag(verificationPostprandialBloodGlucose(tpd.getQuotaValue()));
                }
                getBloodGlucoseListDTOS.add(getBloodGlucoseListDTO);
            }
        }
        getBloodPressureDTO.setData(getBloodGlucoseListDTOS);
        getBloodPressureDTO.setTotalCount(tpds.getTotal());
        return getBloodPressureDTO;
    }

    /**
     * 获取心率历史接口
     * @param getBloodPressureDoctorVO
     * @return
     */
    @Override
    public GetBloodPressureDoctorDTO getHeartRateDoctor(GetBloodPressureDoctorVO getBloodPressureDoctorVO) {
        GetBloodPressureDoctorDTO getHeartRateDTO = new GetBloodPressureDoctorDTO();
        PageHelper.startPage(getBloodPressureDoctorVO.getPageNum(),getBloodPressureDoctorVO.getPageSize());
        Page<ThresholdPatientDataEntity> tpds = thresholdPatientDataMapper.selectHeartRate(getBloodPressureDoctorVO.getPatientId());
        List<GetHeartRateListDTO> getHeartRateListDTOS = new ArrayList<>();
        if(CollectionUtil.isNotEmpty(tpds)){
            for (ThresholdPatientDataEntity tpd : tpds) {
                GetHeartRateListDTO getHeartRateListDTO = new GetHeartRateListDTO();
                Date quotaTime = tpd.getQuotaTime();
                String format = DateUtil.format(quotaTime, "yyyy/MM/dd HH:mm");
                getHeartRateListDTO.setDays(format);
                getHeartRateListDTO.setYear(getYear(format));
                getHeartRateListDTO.setMonthAndDay(getMonthAndDay(format));
                getHeartRateListDTO.setHeartRate(tpd.getQuotaValue());
                getHeartRateListDTO.setHeartRateFlag(verificationHeartRate(tpd.getQuotaValue()));
                getHeartRateListDTOS.add(getHeartRateListDTO);
            }
        }
        getHeartRateDTO.setData(getHeartRateListDTOS);
        getHeartRateDTO.setTotalCount(tpds.getTotal());
        return getHeartRateDTO;
    }

    /**
     * 获取体脂历史接口
     * @param getBloodPressureDoctorVO
     * @return
     */
    @Override
    public GetBloodPressureDoctorDTO getBodyFatDoctor(GetBloodPressureDoctorVO getBloodPressureDoctorVO) {
        GetBloodPressureDoctorDTO getBodyFatDTO = new GetBloodPressureDoctorDTO();
        PageHelper.startPage(getBloodPressureDoctorVO.getPageNum(),getBloodPressureDoctorVO.getPageSize());
        Page<ThresholdPatientDataEntity> tpds = thresholdPatientDataMapper.selectBodyFat(getBloodPressureDoctorVO.getPatientId());
        List<GetBodyFatListDTO> getBodyFatListDTOS = new ArrayList<>();
        if(CollectionUtil.isNotEmpty(tpds)){
            for (ThresholdPatientDataEntity tpd : tpds) {
                GetBodyFatListDTO getBodyFatListDTO = new GetBodyFatListDTO();
                String format = DateUtil.format(tpd.getQuotaTime(), "yyyy/MM/dd HH:mm");
                getBodyFatListDTO.setDays(format);
                getBodyFatListDTO.setYear(getYear(format));
                getBodyFatListDTO.setMonthAndDay(getMonthAndDay(format));
                getBodyFatListDTO.setBodyFat(getBodyFatValue(tpd.getQuotaValue()));
                getBodyFatListDTO.setBodyFatFlag(verificationBodyFat(getBodyFatValue(tpd.getQuotaValue())));
                getBodyFatListDTO.setHigh(getBodyFatHigh(tpd.getQuotaValue()));
                getBodyFatListDTO.setWeigh(getBodyFatWeigh(tpd.getQuotaValue()));
                getBodyFatListDTOS.add(getBodyFatListDTO);
            }
        }
        getBodyFatDTO.setData(getBodyFatListDTOS);
        getBodyFatDTO.setTotalCount(tpds.getTotal());
        return getBodyFatDTO;
    }


}
