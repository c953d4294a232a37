package com.tormeria.health.management.server.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.ObjectUtil;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.tormeria.health.management.server.dto.BloodFatDTO;
import com.tormeria.health.management.server.dto.BloodGlucoseDTO;
import com.tormeria.health.management.server.dto.BloodPressureDTO;
import com.tormeria.health.management.server.dto.BodyFatDTO;
import com.tormeria.health.management.server.dto.CognitionDTO;
import com.tormeria.health.management.server.dto.GetInfoOfAlarmsDTO;
import com.tormeria.health.management.server.dto.HeartRateDTO;
import com.tormeria.health.management.server.entity.ThresholdPatientDataEntity;
import com.tormeria.health.management.server.mapper.ThresholdPatientDataMapper;
import com.tormeria.health.management.server.service.ThresholdQuotaService;
import com.tormeria.health.management.server.vo.AddBloodGlucoseVO;
import com.tormeria.health.management.server.vo.AddBloodPressureVO;
import com.tormeria.health.management.server.vo.AddHeartRateVO;
import com.tormeria.health.management.server.vo.GetInfoOfAlarmsVO;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;

/**
 * 体征指标检测 Service 服务实现类
 *
 */
@Service
@Transactional
public class ThresholdQuotaServiceImpl implements ThresholdQuotaService {

    private static final Logger log = LoggerFactory.getLogger(ThresholdQuotaServiceImpl.class);

    /**
     * 注入阈值患者数据配置数据库mapper
     */
    @Autowired
    private ThresholdPatientDataMapper thresholdPatientDataMapper;

    /**
     * 描述： 根据患者id查询所有预警信息
     * <p>
     *
     * @param getInfoOfAlarmsVO
     */
    @Override
    public GetInfoOfAlarmsDTO getInfoOfAlarms(GetInfoOfAlarmsVO getInfoOfAlarmsVO) {
        GetInfoOfAlarmsDTO getInfoOfAlarmsDTO = new GetInfoOfAlarmsDTO();
        // 1.查询所有报警信息的条数
        List<ThresholdPatientDataEntity> list = thresholdPatientDataMapper.selectStatusCount(getInfoOfAlarmsVO.getPatientId(),
                getInfoOfAlarmsVO.getCommunityId());
        if (CollectionUtil.isNotEmpty(list)) {
            getInfoOfAlarmsDTO.setNumber(list.size());
            getInfoOfAlarmsDTO.setPatientName(list.get(0).getPatientName());
        }
        // 2.最后一条血压报警信息
        BloodPressureDTO bloodPressureDTO = new BloodPressureDTO();
        ThresholdPatientDataEntity bloodPressure = thresholdPatientDataMapper.selectLastAlarmOfOne(getInfoOfAlarmsVO.getCommunityId(),
                getInfoOfAlarmsVO.getPatientId(), 1);
        if (ObjectUtil.isNotNull(bloodPressure)) {
            List<ThresholdPatientDataEntity> entities = selectLastAlarmOfList(bloodPressure.getUuid());
            for (ThresholdPatientDataEntity entity : entities) {
                if (String.valueOf(7).equals(entity.getQuotaId().toString())) {
                    bloodPressureDTO.setSystolicPressure(entity.getQuotaValue());
                    bloodPressureDTO.setSystolicPressureFlag(verificationSystolicPressure(entity.getQuotaValue()));
                } else {
                    bloodPressureDTO.setDiastolicPressure(entity.getQuotaValue());
                    bloodPressureDTO.setDiastolicPressureFlag(verificationDiastolicPressure(entity.getQuotaValue()));
                }
            }
            Date quotaTime = bloodPressure.getQuotaTime();
            String format = DateUtil.format(quotaTime, "yyyy/MM/dd HH:mm");
            bloodPressureDTO.setDays(format);
            getInfoOfAlarmsDTO.setBloodPressure(bloodPressureDTO);
        }
        // 3.查询最后一条血糖报警信息
        BloodGlucoseDTO bloodGlucoseDTO = new BloodGlucoseDTO();
        ThresholdPatientDataEntity bloodGlucose = thresholdPatientDataMapper.selectLastAlarmOfOne(getInfoOfAlarmsVO.getCommunityId(),
                getInfoOfAlarmsVO.getPatientId(), 2);
        if (ObjectUtil.isNotNull(bloodGlucose)) {
            List<ThresholdPatientDataEntity> entities = selectLastAlarmOfList(bloodGlucose.getUuid());
            for (ThresholdPatientDataEntity entity : entities) {
                if (String.valueOf(15).equals(entity.getQuotaId().toString())) {
                    bloodGlucoseDTO.setFastingBloodGlucose(entity.getQuotaValue());
                    bloodGlucoseDTO.setFastingBloodGlucoseFlag(verificationFastingBloodGlucose(entity.getQuotaValue()));
                    Date quotaTime = bloodGlucose.getQuotaTime();
                    String format = DateUtil.format(quotaTime, "yyyy/MM/dd HH:mm");
                    bloodGlucoseDTO.setFastingBloodGlucoseDays(format);
                    getInfoOfAlarmsDTO.setBloodGlucose(bloodGlucoseDTO);
                } else {
                    bloodGlucoseDTO.setPostprandialBloodGlucose(entity.getQuotaValue());
                    bloodGlucoseDTO.setPostprandialBloodGlucoseFlag(verificationPostprandialBloodGlucose(entity.getQuotaValue()));
                    Date quotaTime = bloodGlucose.getQuotaTime();
                    String format = DateUtil.format(quotaTime, "yyyy/MM/dd HH:mm");
                    bloodGlucoseDTO.setPostprandialBloodGlucoseDays(format);
                    getInfoOfAlarmsDTO.setBloodGlucose(bloodGlucoseDTO);
                }
            }
        }
        // 4.查询最后一条心率报警信息
        HeartRateDTO heartRateDTO = new HeartRateDTO();
        ThresholdPatientDataEntity heartRate = this.getThresholdPatientDataEntitys(21,
                getInfoOfAlarmsVO.getPatientId(), getInfoOfAlarmsVO.getCommunityId());
        if (ObjectUtil.isNotNull(heartRate)) {
            heartRateDTO.setHeartRate(heartRate.getQuotaValue());
            heartRateDTO.setHeartRateFlag(verificationHeartRate(heartRate.getQuotaValue()));
            Date quotaTime = heartRate.getQuotaTime();
            String format = DateUtil.format(quotaTime, "yyyy/MM/dd HH:mm");
            heartRateDTO.setDays(format);
            getInfoOfAlarmsDTO.setHeartRate(heartRateDTO);
        }
        // 5.查询最后一条体脂报警信息
        BodyFatDTO bodyFatDTO = new BodyFatDTO();
        ThresholdPatientDataEntity bodyFat = this.getThresholdPatientDataEntitys(24,
                getInfoOfAlarmsVO.getPatientId(), getInfoOfAlarmsVO.getCommunityId());
        if (ObjectUtil.isNotNull(bodyFat)) {
            bodyFatDTO.setBodyFat(getBodyFatValue(bodyFat.getQuotaValue()));
            bodyFatDTO.setBodyFatFlag(verificationBodyFat(getBodyFatValue(bodyFat.getQuotaValue())));
            Date quotaTime = bodyFat.getQuotaTime();
            String format = DateUtil.format(quotaTime, "yyyy/MM/dd HH:mm");
            bodyFatDTO.setDays(format);
            getInfoOfAlarmsDTO.setBodyFat(bodyFatDTO);
        }
        // 6.查询最后一条血脂报警信息
        BloodFatDTO bloodFatDTO = new BloodFatDTO();
        ThresholdPatientDataEntity bloodFat = thresholdPatientDataMapper.selectLastAlarmOfOne(getInfoOfAlarmsVO.getCommunityId(),
                getInfoOfAlarmsVO.getPatientId(), 5);
        if (ObjectUtil.isNotNull(bloodFat)) {
            List<ThresholdPatientDataEntity> entities = selectLastAlarmOfList(bloodFat.getUuid());
            System.out.println(entities.size());
            for (ThresholdPatientDataEntity entity : entities) {
                if (String.valueOf(28).equals(entity.getQuotaId().toString())) {
                    bloodFatDTO.setBloodFatTC(entity.getQuotaValue());
                    bloodFatDTO.setBloodFatTCFlag(verificationBloodFatTC(entity.getQuotaValue()));
                } else if (String.valueOf(29).equals(entity.getQuotaId().toString())) {
                    bloodFatDTO.setBloodFatLDLC(entity.getQuotaValue());
                    bloodFatDTO.setBloodFatLDLCFlag(verificationBloodFatLDLC(entity.getQuotaValue()));
                } else if (String.valueOf(30).equals(entity.getQuotaId().toString())) {
                    bloodFatDTO.setBloodFatHDLC(entity.getQuotaValue());
                    bloodFatDTO.setBloodFatHDLCFlag(verificationBloodFatHDLC(entity.getQuotaValue()));
                } else {
                    bloodFatDTO.setBloodFatTG(entity.getQuotaValue());
                    bloodFatDTO.setBloodFatTGFlag(verificationBloodFatTG(entity.getQuotaValue()));
                }
            }
            Date quotaTime = bloodFat.getQuotaTime();
            String format = DateUtil.format(quotaTime, "yyyy/MM/dd HH:mm");
            bloodFatDTO.setDays(format);
            getInfoOfAlarmsDTO.setBloodFat(bloodFatDTO);
        }
        // 7.查询最后一条认知报警信息
        CognitionDTO cognitionDTO = new CognitionDTO();
        ThresholdPatientDataEntity cognitiveFunction = thresholdPatientDataMapper.selectLastAlarmOfOne(getInfoOfAlarmsVO.getCommunityId(),
                getInfoOfAlarmsVO.getPatientId(), 6);
        if (ObjectUtil.isNotNull(cognitiveFunction)) {
            cognitionDTO.setCognition(cognitiveFunction.getQuotaValue());
            cognitionDTO.setCognitionFlag(verificationCognition(cognitiveFunction.getQuotaValue(), cognitiveFunction.getQuotaId()));
            Date quotaTime = cognitiveFunction.getQuotaTime();
            String format = DateUtil.format(quotaTime, "yyyy/MM/dd HH:mm");
            cognitionDTO.setDays(format);
            getInfoOfAlarmsDTO.setCognition(cognitionDTO);
        }
        // 查询条件
        UpdateWrapper updateWrapper = new UpdateWrapper<>();
        updateWrapper.eq("patient_id", getInfoOfAlarmsVO.getPatientId());
        // 修改的内容
        ThresholdPatientDataEntity updateEntity = new ThresholdPatientDataEntity();
        updateEntity.setComStatus(1);
        // 修改
        thresholdPatientDataMapper.update(updateEntity, updateWrapper);
        return getInfoOfAlarmsDTO;
    }

    /**
     * 根据预警关联UUID获取所有的预警信息
     * @param uuid
     */
    private List<ThresholdPatientDataEntity> selectLastAlarmOfList(String uuid) {
        QueryWrapper<ThresholdPatientDataEntity> queryWrapper = new QueryWrapper<>();
        ThresholdPatientDataEntity entity = new ThresholdPatientDataEntity();
        entity.setUuid(uuid);
        queryWrapper.setEntity(entity);
        return thresholdPatientDataMapper.selectList(queryWrapper);
    }


    /**
     * 描述：添加患者血压体征指标
     * <p>
     *
     * @param addBloodPressureVO
     */
    @Override
    public void addBloodPressure(AddBloodPressureVO addBloodPressureVO) {
        ThresholdPatientDataEntity tpd = new ThresholdPatientDataEntity();
        BeanUtils.copyProperties(addBloodPressureVO, tpd);
        tpd = packageDateAndUuid(tpd, addBloodPressureVO.getQuotaTime());
        List<String> strings = new ArrayList<>();
        // 告警的数组
        List<Integer> list = new ArrayList<>();
        // 收缩压
        if (!StringUtils.isEmpty(addBloodPressureVO.getSystolicPressure())) {
            tpd.setQuotaParentId(1);
            tpd.setQuotaId(7);
            tpd.setQuotaValue(addBloodPressureVO.getSystolicPressure());
            int quotaFlag = getQuotaFlag(addBloodPressureVO.getSystolicPressure(), 1, 7);
            String quotaFlagName = getQuotaFlagName(addBloodPressureVO.getSystolicPressure(), 1, 7);
            tpd.setExceptionFlag(quotaFlag == 0 ? 1 : 2);
            tpd.setQuotaFlagName(quotaFlagName);
            this.pakcageAndInsertThresholdPatientDataEntity(tpd, addBloodPressureVO.getAppCode());
            int systolicPressure = verificationSystolicPressure(addBloodPressureVO.getSystolicPressure());
            list.add(systolicPressure);
        }
        // 舒张压
        if (!StringUtils.isEmpty(addBloodPressureVO.getDiastolicPressure())) {
            tpd.setQuotaParentId(1);
            tpd.setQuotaId(8);
            tpd.setQuotaValue(addBloodPressureVO.getDiastolicPressure());
            int quotaFlag = getQuotaFlag(addBloodPressureVO.getDiastolicPressure(), 1, 8);
            String quotaFlagName = getQuotaFlagName(addBloodPressureVO.getDiastolicPressure(), 1, 8);
            tpd.setExceptionFlag(quotaFlag == 0 ? 1 : 2);
            tpd.setQuotaFlagName(quotaFlagName);
            this.pakcageAndInsertThresholdPatientDataEntity(tpd, addBloodPressureVO.getAppCode());
            int diastolicPressure = verificationDiastolicPressure(addBloodPressureVO.getDiastolicPressure());
            list.add(diastolicPressure);
        }
        // 发送告警消息的逻辑
        int max = getMax(list);
        if (max != 0) {
            String line1 = "血压 (" + this.getQuotaUnit(7) + ") ";
            log.info("line1 : {}", line1);
            strings.add(line1);
            String line2 = addBloodPressureVO.getSystolicPressure() + "/" + addBloodPressureVO.getDiastolicPressure();
            if (max == 1) {
                line2 = line2 + " (" + "轻度" + ")";
            } else if (max == 2) {
                line2 = line2 + " (" + "中度" + ")";
            } else if (max == 3) {
                line2 = line2 + " (" + "重度" + ")";
            }
            log.info("line2 : {}", line2);
            strings.add(line2);
            // 发送告警消息
            this.sendMessage(addBloodPressureVO.getPatientId(), strings);
        }
    }

    /**
     * 描述：添加患者血糖体征指标
     * <p>
     *
     * @param addBloodGlucoseVO
     */
    @Override
    public void addBloodGlucose(AddBloodGlucoseVO addBloodGlucoseVO) {
        ThresholdPatientDataEntity tpd = new ThresholdPatientDataEntity();
        BeanUtils.copyProperties(addBloodGlucoseVO, tpd);
        tpd = this.packageDateAndUuid(tpd, addBloodGlucoseVO.getQuotaTime());
        List<String> strings = new ArrayList<>();
        // 空腹血糖
        if (!StringUtils.isEmpty(addBloodGlucoseVO.getFastingBloodGlucose())) {
            tpd.setQuotaParentId(2);
            tpd.setQuotaId(15);
            tpd.setQuotaValue(addBloodGlucoseVO.getFastingBloodGlucose());
            int quotaFlag = this.getQuotaFlag(addBloodGlucoseVO.getFastingBloodGlucose(), 2, 15);
            String quotaFlagName = this.getQuotaFlagName(addBloodGlucoseVO.getFastingBloodGlucose(), 2, 15);
            tpd.setExceptionFlag(quotaFlag == 0 ? 1 : 2);
            tpd.setQuotaFlagName(quotaFlagName);
            this.pakcageAndInsertThresholdPatientDataEntity(tpd, addBloodGlucoseVO.getAppCode());
            // 校验空腹血糖在哪一个区间
            int fastingBloodGlucose = verificationFastingBloodGlucose(addBloodGlucoseVO.getFastingBloodGlucose());
            if (fastingBloodGlucose != 0) {
                String line1 = "血糖 （" + this.getQuotaUnit(15) + ")";
                log.info("line1 : {}", line1);
                strings.add(line1);
                String line2 = addBloodGlucoseVO.getFastingBloodGlucose() + " 空腹血糖";
                if (fastingBloodGlucose == 1) {
                    line2 = line2 + " (" + "糖耐量降低" + ")";
                } else if (fastingBloodGlucose == 2) {
                    line2 = line2 + " (" + "糖尿病" + ")";
                }
                log.info("line2 : {}", line2);
                strings.add(line2);
                // 发送告警消息
                this.sendMessage(addBloodGlucoseVO.getPatientId(), strings);
            }
        }
        // 餐后血糖
        if (!StringUtils.isEmpty(addBloodGlucoseVO.getPostprandialBloodGlucose())) {
            tpd.setQuotaParentId(2);
            tpd.setQuotaId(16);
            tpd.setQuotaValue(addBloodGlucoseVO.getPostprandialBloodGlucose());
            int quotaFlag = this.getQuotaFlag(addBloodGlucoseVO.getPostprandialBloodGlucose(), 2, 16);
            String quotaFlagName = this.getQuotaFlagName(addBloodGlucoseVO.getPostprandialBloodGlucose(), 2, 16);
            tpd.setExceptionFlag(quotaFlag == 0 ? 1 : 2);
            tpd.setQuotaFlagName(quotaFlagName);
            this.pakcageAndInsertThresholdPatientDataEntity(tpd, addBloodGlucoseVO.getAppCode());
            // 校验餐后血糖在哪一个区间
            int postprandialBloodGlucose = verificationPostprandialBloodGlucose(addBloodGlucoseVO.getPostprandialBloodGlucose());
            if (postprandialBloodGlucose != 0) {
                String line1 = "血糖 （" + this.getQuotaUnit(16) + ")";
                log.info("line1 : {}", line1);
                strings.add(line1);
                String line2 = addBloodGlucoseVO.getPostprandialBloodGlucose() + " 餐后血糖";
                if (postprandialBloodGlucose == 1) {
                    line2 = line2 + " (" + "糖耐量降低" + ")";
                } else if (postprandialBloodGlucose == 2) {
                    line2 = line2 + " (" + "糖尿病" + ")";
                }
                log.info("line2 : {}", line2);
                strings.add(line2);
                // 发送告警消息
                this.sendMessage(addBloodGlucoseVO.getPatientId(), strings);
            }
        }
    }

    /**
     * 描述：添加患者心率体征指标
     * <p>
     * @param addHeartRateVO
     */
    @Override
    public void addHeartRate(AddHeartRateVO addHeartRateVO) {
        ThresholdPatientDataEntity tpd = new ThresholdPatientDataEntity();
        BeanUtils.copyProperties(addHeartRateVO, tpd);
        tpd = this.packageDateAndUuid(tpd, addHeartRateVO.getQuotaTime());
        List<String> strings = new ArrayList<>();
        // 心率
        if (!StringUtils.isEmpty(addHeartRateVO.getHeartRate())) {
            tpd.setQuotaParentId(3);
            tpd.setQuotaId(21);
            tpd.setQuotaValue(addHeartRateVO.getHeartRate());
            int quotaFlag = getQuotaFlag(addHeartRateVO.getHeartRate(), 3, 21);
            String quotaFlagName = getQuotaFlagName(addHeartRateVO.getHeartRate(), 3, 21);
            tpd.setExceptionFlag(quotaFlag == 0 ? 1 : 2);
            tpd.setQuotaFlagName(quotaFlagName);
            this.pakcageAndInsertThresholdPatientDataEntity(tpd, addHeartRateVO.getAppCode());
            // 校验是否发送告警消息
            int heartRate = verificationHeartRate(addHeartRateVO.getHeartRate());
            if (heartRate != 0) {
                String line1 = "心率 （" + this.getQuotaUnit(21) + ")";
                log.info("line1 : {}", line1);
                strings.add(line1);
                String line2 = addHeartRateVO.getHeartRate();
                if (heartRate == 1) {
                    line2 = line2 + " (" + "偏高" + ")";
                } else if (heartRate == -1) {
                    line2 = line2 + " (" + "偏低" + ")";
                }
                log.info("line2 : {}", line2);
                strings.add(line2);
                this.sendMessage(addHeartRateVO.getPatientId(), strings);
            }
        }
    }

}
