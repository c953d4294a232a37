package com.tormeria.health.management.server.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.ObjectUtil;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.tormeria.framework.page.PageResult;
import com.tormeria.health.management.server.common.enums.GenderEnum;
import com.tormeria.health.management.server.dto.AlarmDataDTO;
import com.tormeria.health.management.server.dto.BloodFatDTO;
import com.tormeria.health.management.server.dto.FastingBloodGlucoseDTO;
import com.tormeria.health.management.server.dto.FisrtThresholdDTO;
import com.tormeria.health.management.server.dto.GetAlarmsDoctorListDTO;
import com.tormeria.health.management.server.dto.GetBloodPressureDoctorDTO;
import com.tormeria.health.management.server.dto.GetCognitionDTO;
import com.tormeria.health.management.server.dto.GetCognitionListDTO;
import com.tormeria.health.management.server.dto.GetListOfAlarmsDTO;
import com.tormeria.health.management.server.dto.PostprandialBloodGlucoseDTO;
import com.tormeria.health.management.server.dto.RecentThresholdDTO;
import com.tormeria.health.management.server.dto.ThresholdChartDTO;
import com.tormeria.health.management.server.dto.ThresholdDetailDTO;
import com.tormeria.health.management.server.dto.ThresholdPatientDTO;
import com.tormeria.health.management.server.dto.ThresholdTotalCountDTO;
import com.tormeria.health.management.server.entity.ThresholdPatientDataEntity;
import com.tormeria.health.management.server.entity.ThresholdQuotaEntity;
import com.tormeria.health.management.server.http.RemoteCall;
import com.tormeria.health.management.server.mapper.ThresholdPatientDataMapper;
import com.tormeria.health.management.server.mapper.ThresholdQuotaMapper;
import com.tormeria.health.management.server.service.ThresholdQuotaService;
import com.tormeria.health.management.server.util.DateUtils;
import com.tormeria.health.management.server.vo.ChronicDoctorRsqVO;
import com.tormeria.health.management.server.vo.GetBloodPressureDoctorVO;
import com.tormeria.health.management.server.vo.GetListOfAlarmsDoctorVO;
import com.tormeria.health.management.server.vo.SetStatusVO;
import com.tormeria.health.management.server.vo.ThresholdDetailVO;
import com.tormeria.health.management.server.vo.ThresholdVO;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service
@Transactional
@Slf4j
public class ThresholdQuotaServiceImpl implements ThresholdQuotaService {

    @Autowired
    private ThresholdQuotaMapper thresholdQuotaMapper;

    @Autowired
    private ThresholdPatientDataMapper thresholdPatientDataMapper;


    @Autowired
    private RemoteCall remoteCall;


    @Override
    public GetBloodPressureDoctorDTO getBloodFatDoctor(GetBloodPressureDoctorVO getBloodPressureDoctorVO) {
        GetBloodPressureDoctorDTO getBloodFatDTO = new GetBloodPressureDoctorDTO();
        PageHelper.startPage(getBloodPressureDoctorVO.getPageNum(), getBloodPressureDoctorVO.getPageSize());
        Page<ThresholdPatientDataEntity> tcs = thresholdPatientDataMapper.selectBloodFatTC(getBloodPressureDoctorVO.getPatientId(), 28);
        Page<ThresholdPatientDataEntity> ldlcs = thresholdPatientDataMapper.selectBloodFatTC(getBloodPressureDoctorVO.getPatientId(), 29);
        Page<ThresholdPatientDataEntity> hdlcs = thresholdPatientDataMapper.selectBloodFatTC(getBloodPressureDoctorVO.getPatientId(), 30);
        Page<ThresholdPatientDataEntity> tgs = thresholdPatientDataMapper.selectBloodFatTC(getBloodPressureDoctorVO.getPatientId(), 31);
        List<BloodFatDTO> bloodFatDTOS = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(tcs)) {
            for (int i = 0; i < tcs.getResult().size(); i++) {
                ThresholdPatientDataEntity tc = tcs.get(i);
                ThresholdPatientDataEntity ldlc = ldlcs.get(i);
                ThresholdPatientDataEntity hdlc = hdlcs.get(i);
                ThresholdPatientDataEntity tg = tgs.get(i);
                BloodFatDTO bloodFatDTO = new BloodFatDTO();
                String format = DateUtil.format(tc.getQuotaTime(), "yyyy/MM/dd HH:mm");
                bloodFatDTO.setDays(format);
                bloodFatDTO.setYear(getYear(format));
                bloodFatDTO.setMonthAndDay(getMonthAndDay(format));
                bloodFatDTO.setBloodFatTC(tc.getQuotaValue());
                bloodFatDTO.setBloodFatLDLC(ldlc.getQuotaValue());
                bloodFatDTO.setBloodFatHDLC(hdlc.getQuotaValue());
                bloodFatDTO.setBloodFatTG(tg.getQuotaValue());
                int tcFlag = verificationBloodFatTC(tc.getQuotaValue());
                bloodFatDTO.setBloodFatTCFlag(tcFlag);
                int ldlcFlag = verificationBloodFatLDLC(ldlc.getQuotaValue());
                bloodFatDTO.setBloodFatLDLCFlag(ldlcFlag);
                int hdlcFlag = verificationBloodFatHDLC(hdlc.getQuotaValue());
                bloodFatDTO.setBloodFatHDLCFlag(hdlcFlag);
                int tgFlag = verificationBloodFatTG(tg.getQuotaValue());
                bloodFatDTO.setBloodFatTGFlag(tgFlag);

                Set<Integer> set = new HashSet<>();
                set.add(tcFlag);
                set.add(ldlcFlag);
                set.add(hdlcFlag);
                set.add(tgFlag);
                //app标志分数（-2 - -1 - 0 - +1；-2最低值）
                if (set.contains(-2)) {
                    bloodFatDTO.setAppFlag(-2);
                } else if (set.contains(-1)) {
                    bloodFatDTO.setAppFlag(-1);
                } else if (set.contains(1)) {
                    bloodFatDTO.setAppFlag(1);
                } else {
                    bloodFatDTO.setAppFlag(0);
                }

                bloodFatDTOS.add(bloodFatDTO);

            }
        }
        getBloodFatDTO.setData(bloodFatDTOS);
        getBloodFatDTO.setTotalCount(tcs.getTotal());
        return getBloodFatDTO;
    }

    @Override
    public GetCognitionDTO getCognitionDoctor(GetBloodPressureDoctorVO getBloodPressureDoctorVO) {
        GetCognitionDTO getCognitionDTO = new GetCognitionDTO();
        PageHelper.startPage(getBloodPressureDoctorVO.getPageNum(), getBloodPressureDoctorVO.getPageSize());
        Page<ThresholdPatientDataEntity> tpds = thresholdPatientDataMapper.selectCognition(getBloodPressureDoctorVO.getPatientId());
        List<GetCognitionListDTO> getCognitionListDTOS = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(tpds)) {
            for (ThresholdPatientDataEntity tpd : tpds) {
                GetCognitionListDTO getCognitionListDTO = new GetCognitionListDTO();
                String format = DateUtil.format(tpd.getQuotaTime(), "yyyy/MM/dd HH:mm");
                getCognitionListDTO.setDays(format);
                getCognitionListDTO.setYear(getYear(format));
                getCognitionListDTO.setMonthAndDay(getMonthAndDay(format));
                getCognitionListDTO.setCognition(tpd.getQuotaValue());

                int cognitionFlag = verificationCognition(tpd.getQuotaValue(), tpd.getQuotaId());
                getCognitionListDTO.setCognitionFlag(cognitionFlag);
                getCognitionListDTOS.add(getCognitionListDTO);
            }
        }
        getCognitionDTO.setData(getCognitionListDTOS);
        getCognitionDTO.setTotalCount(tpds.getTotal());
        ThresholdPatientDataEntity entity = thresholdPatientDataMapper.selectLastCognitions(getBloodPressureDoctorVO.getPatientId());
        if (ObjectUtil.isNotNull(entity)) {
            if (44 == entity.getQuotaId().intValue()) {
                getCognitionDTO.setEducation("文盲");
            } else if (45 == entity.getQuotaId().intValue()) {
                getCognitionDTO.setEducation("小学");
            } else if (46 == entity.getQuotaId().intValue()) {
                getCognitionDTO.setEducation("中学或以上");
            } else if (47 == entity.getQuotaId().intValue()) {
                getCognitionDTO.setEducation("其他情况");
            }
        }
        return getCognitionDTO;
    }


    @Override
    public GetBloodPressureDoctorDTO getFastingBloodGlucoseDoctor(GetBloodPressureDoctorVO getBloodPressureDoctorVO) {
        GetBloodPressureDoctorDTO getBloodGlucoseDTO = new GetBloodPressureDoctorDTO();
        PageHelper.startPage(getBloodPressureDoctorVO.getPageNum(), getBloodPressureDoctorVO.getPageSize());
        Page<ThresholdPatientDataEntity> tpds = thresholdPatientDataMapper.selectFastingBloodGlucose(getBloodPressureDoctorVO.getPatientId());
        List<FastingBloodGlucoseDTO> fastingBloodGlucoseDTOS = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(tpds)) {
            for (ThresholdPatientDataEntity tpd : tpds) {
                FastingBloodGlucoseDTO FastingBloodGlucoseDTO = new FastingBloodGlucoseDTO();
                Date quotaTime = tpd.getQuotaTime();
                String format = DateUtil.format(quotaTime, "yyyy/MM/dd HH:mm");
                FastingBloodGlucoseDTO.setDays(format);
                FastingBloodGlucoseDTO.setYear(getYear(format));
                FastingBloodGlucoseDTO.setMonthAndDay(getMonthAndDay(format));
                FastingBloodGlucoseDTO.setFastingBloodGlucose(tpd.getQuotaValue());

                FastingBloodGlucoseDTO.setFastingBloodGlucoseFlag(verificationFastingBloodGlucose(tpd.getQuotaValue()));
                fastingBloodGlucoseDTOS.add(FastingBloodGlucoseDTO);
            }
        }

        getBloodGlucoseDTO.setData(fastingBloodGlucoseDTOS);
        getBloodGlucoseDTO.setTotalCount(tpds.getTotal());
        return getBloodGlucoseDTO;
    }

    @Override
    public GetBloodPressureDoctorDTO getPostprandialBloodGlucoseDoctor(GetBloodPressureDoctorVO getBloodPressureDoctorVO) {
        GetBloodPressureDoctorDTO getBloodGlucoseDTO = new GetBloodPressureDoctorDTO();
        PageHelper.startPage(getBloodPressureDoctorVO.getPageNum(), getBloodPressureDoctorVO.getPageSize());
        Page<ThresholdPatientDataEntity> tpds = thresholdPatientDataMapper.selectPostprandialBloodGlucose(getBloodPressureDoctorVO.getPatientId());
        List<PostprandialBloodGlucoseDTO> postprandialBloodGlucoseDTOS = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(tpds)) {
            for (ThresholdPatientDataEntity tpd : tpds) {
                PostprandialBloodGlucoseDTO postprandialBloodGlucoseDTO = new PostprandialBloodGlucoseDTO();
                Date quotaTime = tpd.getQuotaTime();
                String format = DateUtil.format(quotaTime, "yyyy/MM/dd HH:mm");
                postprandialBloodGlucoseDTO.setDays(format);
                postprandialBloodGlucoseDTO.setPostprandialBloodGlucose(tpd.getQuotaValue());

                postprandialBloodGlucoseDTO.setYear(getYear(format));
                postprandialBloodGlucoseDTO.setMonthAndDay(getMonthAndDay(format));

                postprandialBloodGlucoseDTO.setPostprandialBloodGlucoseFlag(verificationPostprandialBloodGlucose(tpd.getQuotaValue()));
                postprandialBloodGlucoseDTOS.add(postprandialBloodGlucoseDTO);
            }
        }
        getBloodGlucoseDTO.setData(postprandialBloodGlucoseDTOS);
        getBloodGlucoseDTO.setTotalCount(tpds.getTotal());
        return getBloodGlucoseDTO;
    }

    /**
     * 异常数据列表
     *
     * @param getListOfAlarmsDoctorVO
     * @return
     */
    @Override
    public GetListOfAlarmsDTO getListOfAlarmsDoctor(GetListOfAlarmsDoctorVO getListOfAlarmsDoctorVO) {
        GetListOfAlarmsDTO getListOfAlarmsDTO = new GetListOfAlarmsDTO();

        List<ChronicDoctorRsqVO> reqList = remoteCall.getPatientList(getListOfAlarmsDoctorVO.getAppCode(), "", getListOfAlarmsDoctorVO.getDoctorId());
        if (CollectionUtils.isEmpty(reqList)) {
            return getListOfAlarmsDTO;
        }
        log.info("doctor patient is not empty!");
        Map<Long, ChronicDoctorRsqVO> patientMap = reqList.stream().collect(Collectors.toMap(ChronicDoctorRsqVO::getPatientId, x -> x, (o1, o2) -> o1));
        List<Long> patientList = reqList.stream().map(ChronicDoctorRsqVO::getPatientId).collect(Collectors.toList());
        PageHelper.startPage(getListOfAlarmsDoctorVO.getPageIndex(), getListOfAlarmsDoctorVO.getPageSize());
        Page<ThresholdPatientDataEntity> tpds = thresholdPatientDataMapper.selectAlarmsDoctor(patientList);
        List<GetAlarmsDoctorListDTO> getAlarmsDoctorListDTOS = new ArrayList<>();

        if (CollectionUtil.isNotEmpty(tpds)) {
            for (ThresholdPatientDataEntity tpd : tpds) {
                GetAlarmsDoctorListDTO getAlarmsDoctorListDTO = new GetAlarmsDoctorListDTO();

                getAlarmsDoctorListDTO.setUuid(tpd.getUuid());
                //病人ID
                getAlarmsDoctorListDTO.setPatientId(tpd.getPatientId());
                //病人姓名
                getAlarmsDoctorListDTO.setPatientName(tpd.getPatientName());
                //年龄
                getAlarmsDoctorListDTO.setPatientAge(tpd.getPatientAge());
                //性别
                if (GenderEnum.MALE.getValue().toString().equals(tpd.getPatientSex().toString())) {
                    getAlarmsDoctorListDTO.setPatientSexName(GenderEnum.MALE.getDesc());
                } else {
                    getAlarmsDoctorListDTO.setPatientSexName(GenderEnum.FEMALE.getDesc());
                }
                //卡号
                getAlarmsDoctorListDTO.setCardNo(tpd.getCardNo());
                //手机号
                getAlarmsDoctorListDTO.setPhone(tpd.getPatientPhone());
                //老人标识
                getAlarmsDoctorListDTO.setLabel(patientMap.get(Long.parseLong(tpd.getPatientId())).getLabel());
                //数据时间   录入时间
                getAlarmsDoctorListDTO.setQuotaTime(tpd.getQuotaTime());

                //异常数据列表
                List<AlarmDataDTO> alarmDataList = getAlarmDataDTO(tpd.getUuid());

                getAlarmsDoctorListDTO.setAlarmDataList(alarmDataList);
                getAlarmsDoctorListDTOS.add(getAlarmsDoctorListDTO);
            }
        }
        getListOfAlarmsDTO.setData(getAlarmsDoctorListDTOS);
        getListOfAlarmsDTO.setTotal(tpds.getTotal());
        return getListOfAlarmsDTO;
    }

    /**
     * 设置已读未读
     *
     * @param setStatusVO
     */
    @Override
    public void setStatus(SetStatusVO setStatusVO) {
        setStatusVO.getUuidList().forEach(uuid -> {
            UpdateWrapper updateWrapper = new UpdateWrapper();
            updateWrapper.eq("uuid", uuid);
            ThresholdPatientDataEntity updateEntity = new ThresholdPatientDataEntity();
            updateEntity.setAppStatus(setStatusVO.getSetStatus());
            thresholdPatientDataMapper.update(updateEntity, updateWrapper);
        });
    }

    /**
     * 获取阈值配置
     *
     * @param thresholdVO
     */
    @Override
    public List<ThresholdQuotaEntity> getThresholdConfiguration(ThresholdVO thresholdVO) {
        QueryWrapper<ThresholdQuotaEntity> queryWrapper = new QueryWrapper<>();
        ThresholdQuotaEntity t = new ThresholdQuotaEntity();
        t.setAppCode(thresholdVO.getAppCode());
        t.setParentId(thresholdVO.getParentId());

        queryWrapper.setEntity(t);
        List<ThresholdQuotaEntity> thresholdQuotaEntities = thresholdQuotaMapper.selectList(queryWrapper);
        return thresholdQuotaEntities;
    }

    /**
     * 修改阈值配置
     *
     * @param thresholdVO
     */
    @Override
    public void updateThreshold(ThresholdVO thresholdVO) {
        UpdateWrapper updateWrapper = new UpdateWrapper();
        updateWrapper.eq("id", thresholdVO.getQuotaId());
        ThresholdQuotaEntity thresholdQuotaEntity = new ThresholdQuotaEntity();
        thresholdQuotaEntity.setQuotaStatus(thresholdVO.getQuotaStatus());
        thresholdQuotaMapper.update(thresholdQuotaEntity, updateWrapper);

    }


    /**
     * 获取阈值异常体征详情
     *
     * @param thresholdDetailVO
     */
    @Override
    public ThresholdDetailDTO getThresholdDetailPatientDataList(ThresholdDetailVO thresholdDetailVO) {
        ThresholdDetailDTO thresholdDetailDTO = new ThresholdDetailDTO();
        // 第一次数据
        ThresholdPatientDataEntity firstThresholdPatientData = thresholdPatientDataMapper.selectFisrtThreshold(thresholdDetailVO.getPatientId(), thresholdDetailVO.getQuotaId());
        FisrtThresholdDTO fisrtThresholdDTO = new FisrtThresholdDTO();
        fisrtThresholdDTO.setQuotaId(firstThresholdPatientData.getQuotaId());
        fisrtThresholdDTO.setQuotaParentId(firstThresholdPatientData.getQuotaParentId());
        fisrtThresholdDTO.setQuotaValue(firstThresholdPatientData.getQuotaValue());
        fisrtThresholdDTO.setQuotaValue(firstThresholdPatientData.getQuotaValue());
        fisrtThresholdDTO.setQuotaFlagName(firstThresholdPatientData.getQuotaFlagName());
        fisrtThresholdDTO.setDays(DateUtils.dateToFullString(firstThresholdPatientData.getCreateTime()));
        thresholdDetailDTO.setFisrtThresholdDTO(fisrtThresholdDTO);

        //最近数据
        ThresholdPatientDataEntity recentThresholdPatientData = thresholdPatientDataMapper.selectLastParentData(thresholdDetailVO.getPatientId(), thresholdDetailVO.getQuotaId());
        RecentThresholdDTO recentThresholdDTO = new RecentThresholdDTO();
        recentThresholdDTO.setQuotaId(firstThresholdPatientData.getQuotaId());
        recentThresholdDTO.setQuotaParentId(firstThresholdPatientData.getQuotaParentId());
        recentThresholdDTO.setQuotaValue(recentThresholdPatientData.getQuotaValue());
        recentThresholdDTO.setQuotaFlagName(recentThresholdPatientData.getQuotaFlagName());
        recentThresholdDTO.setDays(DateUtils.dateToFullString(recentThresholdPatientData.getCreateTime()));
        thresholdDetailDTO.setRecentThresholdDTO(recentThresholdDTO);

        //各项总数
        ThresholdPatientDTO patientDTO = new ThresholdPatientDTO();
        patientDTO.setPatientId(thresholdDetailVO.getPatientId());
        patientDTO.setQuotaParentId(thresholdDetailVO.getQuotaId());
        List<ThresholdPatientDataEntity> patientDataEntities = thresholdPatientDataMapper.selectThresholdPatientData(patientDTO);
        ThresholdTotalCountDTO thresholdTotalCountDTO = getThresholdTotalCount(patientDataEntities);
        thresholdDetailDTO.setThresholdTotalCountDTO(thresholdTotalCountDTO);

        // 各项数据图表
        List<ThresholdQuotaEntity> quotaThresholdConfiguration = getQuotaThresholdConfiguration(thresholdDetailVO);
        List<ThresholdChartDTO> thresholdChartDTOS = getThresholdChart(quotaThresholdConfiguration, thresholdDetailVO);
        thresholdDetailDTO.setThresholdChartDTO(thresholdChartDTOS);

        return thresholdDetailDTO;
    }


    /**
     * 获取阈值异常患者列表
     *
     * @param thresholdDetailVO
     */
    @Override
    public PageResult<ThresholdPatientDataEntity> getThresholdExceptionPatientDataList(ThresholdDetailVO thresholdDetailVO) {
        PageResult<ThresholdPatientDataEntity> pageResult = new PageResult<>();
        PageHelper.startPage(thresholdDetailVO.getPageNum(), thresholdDetailVO.getPageSize());
        Page<ThresholdPatientDataEntity> thresholdExceptionDTOPage = thresholdPatientDataMapper.getThresholdExceptionPatientDatumList(thresholdDetailVO);
        List<ThresholdPatientDataEntity> thresholdPatientDataEntities = thresholdExceptionDTOPage.getResult();
        if (org.apache.commons.collections4.CollectionUtils.isEmpty(thresholdPatientDataEntities)) {
            return pageResult;
        }
        pageResult.setTotal(Long.valueOf(thresholdExceptionDTOPage.getTotal()).intValue());
        pageResult.setContent(thresholdExceptionDTOPage);
        return pageResult;
    }

    /**
     * 根据id获取该线下其他阈值--列表显示
     *
     * @param thresholdDetailVO
     * @return
     */
    public List<ThresholdQuotaEntity> getQuotaThresholdConfiguration(ThresholdDetailVO thresholdDetailVO) {
        QueryWrapper<ThresholdQuotaEntity> queryWrapper = new QueryWrapper<>();
        ThresholdQuotaEntity t = new ThresholdQuotaEntity();
        t.setAppCode(thresholdDetailVO.getAppCode());
        t.setParentId(thresholdDetailVO.getQuotaId());
        t.setClassification("正常");

        queryWrapper.setEntity(t);
        List<ThresholdQuotaEntity> thresholdQuotaEntities = thresholdQuotaMapper.selectList(queryWrapper);
        return thresholdQuotaEntities;
    }


}
