package com.tormeria.health.management.server.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.ObjectUtil;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.tormeria.health.management.server.dto.BloodPressureDTO;
import com.tormeria.health.management.server.dto.GetInfoOfPatientDTO;
import com.tormeria.health.management.server.dto.GetInfoOfPatientDoctorDTO;
import com.tormeria.health.management.server.entity.CommunityEntity;
import com.tormeria.health.management.server.entity.SessionGroupUserEntity;
import com.tormeria.health.management.server.entity.ThresholdPatientDataEntity;
import com.tormeria.health.management.server.entity.ThresholdQuotaEntity;
import com.tormeria.health.management.server.listener.EventManager;
import com.tormeria.health.management.server.listener.event.ChronicDataEvent;
import com.tormeria.health.management.server.mapper.CommunityMapper;
import com.tormeria.health.management.server.mapper.SessionGroupUserMapper;
import com.tormeria.health.management.server.mapper.ThresholdPatientDataMapper;
import com.tormeria.health.management.server.mapper.ThresholdQuotaMapper;
import com.tormeria.health.management.server.service.ThresholdQuotaService;
import com.tormeria.health.management.server.util.UUIDUtil;
import com.tormeria.health.management.server.vo.AddBloodFatVO;
import com.tormeria.health.management.server.vo.AddBodyFatVO;
import com.tormeria.health.management.server.vo.AddCognitiveFunctionVO;
import com.tormeria.health.management.server.vo.GetInfoOfPatientDoctorVO;
import com.tormeria.health.management.server.vo.GetInfoOfPatientVO;
import com.tormeria.health.management.server.vo.GetNumberOfAlarmsVO;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;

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
    private SessionGroupUserMapper sessionGroupUserMapper;

    @Override
    public void addBodyFat(AddBodyFatVO addBodyFatVO) {
        ThresholdPatientDataEntity tpd = new ThresholdPatientDataEntity();
        BeanUtils.copyProperties(addBodyFatVO, tpd);
        // 封装时间和uuid的一些数据
        tpd = packageDateAndUuid(tpd, addBodyFatVO.getQuotaTime());
        // 封装短信数据，需要发送短信的时候才添加数据
        List<String> strings = new ArrayList<>();
        // 4:体脂
        tpd.setQuotaParentId(4);
        // 24:体质指数(BMI)
        tpd.setQuotaId(24);
        // 计算方法：体质指数(BMI)=体重(公斤) ÷身高2(米2)
        double high = Double.parseDouble(addBodyFatVO.getHigh()) / 100;
        double wigh = Double.parseDouble(addBodyFatVO.getWeigh());
        double bmi = wigh / (high * high);
        // 四舍五入保留两位小数
        BigDecimal b = BigDecimal.valueOf(bmi);
        String quotavalue = b.setScale(2, BigDecimal.ROUND_HALF_UP).toString();

        String quotavalueStr = quotavalue + "," + addBodyFatVO.getHigh() + "," + addBodyFatVO.getWeigh();
        tpd.setQuotaValue(quotavalueStr);
        int quotaFlag =  getQuotaFlag(quotavalueStr,4,24);
        String quotaFlagName = getQuotaFlagName(quotavalueStr,4,24);
        tpd.setExceptionFlag(quotaFlag == 0 ? 1 : 2);
        tpd.setQuotaFlagName(quotaFlagName);
        // 数据校验结果为1时，状态置0并发布慢病数据事件
        if (1 == verificationData(tpd.getQuotaId(), quotavalue)) {
            tpd.setComStatus(0);
            tpd.setAppStatus(0);
            ChronicDataEvent event = new ChronicDataEvent(tpd.getPatientId(), addBodyFatVO.getAppCode());
            eventManager.post(event);
        } else {
            // 否则状态置1
            tpd.setComStatus(1);
            tpd.setAppStatus(1);
        }
        // 添加数据
        thresholdPatientDataMapper.insert(tpd);
        // 体脂异常时发送短信
        int bodyFat = verificationBodyFat(quotavalue);
        if (bodyFat != 0) {
            // 第一行：指标名称及单位
            String line1 = "体脂" + " （" + getQuotaUnit(24) + ")";
            strings.add(line1);
            log.info("line1 : {}", line1);
            // 拼接异常数据
            String line2 = quotavalue + "%";
            if (bodyFat == 1) {
                line2 += " (" + "偏瘦" + ")";
            } else if (bodyFat == -1) {
                line2 += " (" + "偏重" + ")";
            } else if (bodyFat == -2) {
                line2 += " (" + "超重" + ")";
            }
            log.info("line2 : {}", line2);
            strings.add(line2);
            sendMessage(addBodyFatVO.getPatientId(), strings);
        }
    }

    @Override
    public void addBloodFat(AddBloodFatVO addBloodFatVO) {
        ThresholdPatientDataEntity tpd = new ThresholdPatientDataEntity();
        BeanUtils.copyProperties(addBloodFatVO, tpd);
        // 封装时间和uuid的一些数据
        tpd = packageDateAndUuid(tpd, addBloodFatVO.getQuotaTime());
        // 封装短信数据，需要发送短信的时候才添加数据
        List<String> strings = new ArrayList<>();
        Set<String> set = new HashSet<>();

        // 28:总胆固醇（TC）
        if (!StringUtils.isEmpty(addBloodFatVO.getBloodFatTC())) {
            tpd.setQuotaParentId(5);
            tpd.setQuotaId(28);
            tpd.setQuotaValue(addBloodFatVO.getBloodFatTC());
            int quotaFlag =  getQuotaFlag(addBloodFatVO.getBloodFatTC(),5,28);
            String quotaFlagName = getQuotaFlagName(addBloodFatVO.getBloodFatTC(),5,28);
            tpd.setExceptionFlag(quotaFlag == 0 ? 1 : 2);
            tpd.setQuotaFlagName(quotaFlagName);
            // 保存数据并校验总胆固醇（TC）
            pakcageAndInsertThresholdPatientDataEntity(tpd, addBloodFatVO.getAppCode());
            int fatTC = verificationBloodFatTC(addBloodFatVO.getBloodFatTC());
            if (fatTC != 0) {
                set.add("血脂");
            }
        }

        // 29:低密度脂蛋白（LDL-C）
        if (!StringUtils.isEmpty(addBloodFatVO.getBloodFatLDLC())) {
            tpd.setQuotaParentId(5);
            tpd.setQuotaId(29);
            tpd.setQuotaValue(addBloodFatVO.getBloodFatLDLC());
            int quotaFlag =  getQuotaFlag(addBloodFatVO.getBloodFatLDLC(),5,29);
            String quotaFlagName = getQuotaFlagName(addBloodFatVO.getBloodFatLDLC(),5,29);
            tpd.setExceptionFlag(quotaFlag == 0 ? 1 : 2);
            tpd.setQuotaFlagName(quotaFlagName);
            // 保存数据并校验低密度脂蛋白（LDL-C）
            pakcageAndInsertThresholdPatientDataEntity(tpd, addBloodFatVO.getAppCode());
            int ldlc = verificationBloodFatLDLC(addBloodFatVO.getBloodFatLDLC());
            if (ldlc != 0) {
                set.add("血脂");
            }
        }

        // 30:高密度脂蛋白（HDL-C）
        if (!StringUtils.isEmpty(addBloodFatVO.getBloodFatHDLC())) {
            tpd.setQuotaParentId(5);
            tpd.setQuotaId(30);
            tpd.setQuotaValue(addBloodFatVO.getBloodFatHDLC());
            int quotaFlag =  getQuotaFlag(addBloodFatVO.getBloodFatHDLC(),5,30);
            String quotaFlagName = getQuotaFlagName(addBloodFatVO.getBloodFatHDLC(),5,30);
            tpd.setExceptionFlag(quotaFlag == 0 ? 1 : 2);
            tpd.setQuotaFlagName(quotaFlagName);
            // 保存数据并校验高密度脂蛋白（HDL-C）
            pakcageAndInsertThresholdPatientDataEntity(tpd, addBloodFatVO.getAppCode());
            int fatHDLC = verificationBloodFatHDLC(addBloodFatVO.getBloodFatHDLC());
            if (fatHDLC != 0) {
                set.add("血脂");
            }

        }
        // 31:甘油三酯（TG）
        if (!StringUtils.isEmpty(addBloodFatVO.getBloodFatTG())) {
            tpd.setQuotaParentId(5);
            tpd.setQuotaId(31);
            tpd.setQuotaValue(addBloodFatVO.getBloodFatTG());
            int quotaFlag =  getQuotaFlag(addBloodFatVO.getBloodFatTG(),5,31);
            String quotaFlagName = getQuotaFlagName(addBloodFatVO.getBloodFatTG(),5,31);
            tpd.setExceptionFlag(quotaFlag == 0 ? 1 : 2);
            tpd.setQuotaFlagName(quotaFlagName);
            // 保存数据并校验甘油三酯（TG）
            pakcageAndInsertThresholdPatientDataEntity(tpd, addBloodFatVO.getAppCode());
            int fatTG = verificationBloodFatTG(addBloodFatVO.getBloodFatTG());
            if (fatTG != 0) {
                set.add("血脂");
            }
        }

        // 如果有异常数据，则发送短信
        if (CollectionUtil.isNotEmpty(set)) {
            String line1 = "血脂";
            log.info("line1 : {}", line1);
            strings.add(line1);
            String line2 = addBloodFatVO.getBloodFatTC() + "TC " + addBloodFatVO.getBloodFatLDLC() + "LDL-C " + addBloodFatVO.getBloodFatTG() + "TG " +
                    addBloodFatVO.getBloodFatHDLC() + "HDLC";
            log.info("line2 : {}", line2);
            strings.add(line2);
            sendMessage(addBloodFatVO.getPatientId(), strings);

        }
    }

    @Override
    public void addCognitiveFunction(AddCognitiveFunctionVO addCognitiveFunctionVO) {
        ThresholdPatientDataEntity tpd = new ThresholdPatientDataEntity();
        BeanUtils.copyProperties(addCognitiveFunctionVO, tpd);
        // 封装时间和uuid的一些数据
        tpd = packageDateAndUuid(tpd, addCognitiveFunctionVO.getQuotaTime());
        // 封装短信数据，需要发送短信的时候才添加数据
        List<String> strings = new ArrayList<>();
        // 44:文盲
        if (!StringUtils.isEmpty(addCognitiveFunctionVO.getIlliteracy())) {
            tpd.setQuotaParentId(6);
            tpd.setQuotaId(44);
            tpd.setQuotaValue(addCognitiveFunctionVO.getIlliteracy());
            int quotaFlag =  getQuotaFlag(addCognitiveFunctionVO.getIlliteracy(),6,44);
            String quotaFlagName = getQuotaFlagName(addCognitiveFunctionVO.getIlliteracy(),6,44);
            tpd.setExceptionFlag(quotaFlag == 0 ? 1 : 2);
            tpd.setQuotaFlagName(quotaFlagName);
            // 校验并保存数据
            pakcageAndInsertThresholdPatientDataEntity(tpd, addCognitiveFunctionVO.getAppCode());
            // 文盲
            int cognition = verificationCognition(addCognitiveFunctionVO.getIlliteracy(), 44);
            if (cognition != 0) {
                // 第一行：指标名称及单位
                String line1 = "认知" + " （" + getQuotaUnit(44) + ")";
                log.info("line1 : {}", line1);
                strings.add(line1);
                // 第二行：认知数值（阳性时标注）
                String line2 = addCognitiveFunctionVO.getIlliteracy();
                if (cognition == 1) {
                    line2 += " (" + "阳性" + ")";
                }
                log.info("line2 : {}", line2);
                strings.add(line2);
                sendMessage(addCognitiveFunctionVO.getPatientId(), strings);
            }
        }
        // 45:小学
        if (!StringUtils.isEmpty(addCognitiveFunctionVO.getPrimarySchool())) {
            tpd.setQuotaParentId(6);
            tpd.setQuotaId(45);
            tpd.setQuotaValue(addCognitiveFunctionVO.getPrimarySchool());
            int quotaFlag =  getQuotaFlag(addCognitiveFunctionVO.getPrimarySchool(),6,45);
            String quotaFlagName = getQuotaFlagName(addCognitiveFunctionVO.getPrimarySchool(),6,45);
            tpd.setExceptionFlag(quotaFlag == 0 ? 1 : 2);
            tpd.setQuotaFlagName(quotaFlagName);
            // 校验并保存数据
            pakcageAndInsertThresholdPatientDataEntity(tpd, addCognitiveFunctionVO.getAppCode());
            // 小学
            int cognition = verificationCognition(addCognitiveFunctionVO.getPrimarySchool(), 45);
            if (cognition != 0) {
                // 第一行：指标名称及单位
                String line1 = "认知" + " （" + getQuotaUnit(45) + ")";
                log.info("line1 : {}", line1);
                strings.add(line1);
                // 第二行：认知数值（阳性时标注）
                String line2 = addCognitiveFunctionVO.getPrimarySchool();
                if (cognition == 1) {
                    line2 += " (" + "阳性" + ")";
                }
                log.info("line2 : {}", line2);
                strings.add(line2);
                sendMessage(addCognitiveFunctionVO.getPatientId(), strings);
            }
        }
        // 46:中学
        if (!StringUtils.isEmpty(addCognitiveFunctionVO.getMiddleSchool())) {
            tpd.setQuotaParentId(6);
            tpd.setQuotaId(46);
            tpd.setQuotaValue(addCognitiveFunctionVO.getMiddleSchool());
            int quotaFlag =  getQuotaFlag(addCognitiveFunctionVO.getMiddleSchool(),6,46);
            String quotaFlagName = getQuotaFlagName(addCognitiveFunctionVO.getMiddleSchool(),6,46);
            tpd.setExceptionFlag(quotaFlag == 0 ? 1 : 2);
            tpd.setQuotaFlagName(quotaFlagName);
            // 校验并保存数据
            pakcageAndInsertThresholdPatientDataEntity(tpd, addCognitiveFunctionVO.getAppCode());
            // 中学
            int cognition = verificationCognition(addCognitiveFunctionVO.getMiddleSchool(), 46);
            if (cognition != 0) {
                // 第一行：指标名称及单位
                String line1 = "认知" + " （" + getQuotaUnit(46) + ")";
                log.info("line1 : {}", line1);
                strings.add(line1);
                // 第二行：认知数值（阳性时标注）
                String line2 = addCognitiveFunctionVO.getMiddleSchool();
                if (cognition == 1) {
                    line2 += " (" + "阳性" + ")";
                }
                log.info("line2 : {}", line2);
                strings.add(line2);
                sendMessage(addCognitiveFunctionVO.getPatientId(), strings);
            }
        }
        // 47:大专
        if (!StringUtils.isEmpty(addCognitiveFunctionVO.getCognition())) {
            tpd.setQuotaParentId(6);
            tpd.setQuotaId(47);
            tpd.setQuotaValue(addCognitiveFunctionVO.getCognition());
            int quotaFlag =  getQuotaFlag(addCognitiveFunctionVO.getCognition(),6,47);
            String quotaFlagName = getQuotaFlagName(addCognitiveFunctionVO.getCognition(),6,47);
            tpd.setExceptionFlag(quotaFlag == 0 ? 1 : 2);
            tpd.setQuotaFlagName(quotaFlagName);
            // 校验并保存数据，不发送短信
            pakcageAndInsertThresholdPatientDataEntity(tpd, addCognitiveFunctionVO.getAppCode());
        }

    }

    public String getQuotaUnit(int quotaId) {
        QueryWrapper<ThresholdQuotaEntity> queryWrapper = new QueryWrapper<>();
        ThresholdQuotaEntity entity = new ThresholdQuotaEntity();
        entity.setId(Long.valueOf(quotaId));
        queryWrapper.setEntity(entity);
        List<ThresholdQuotaEntity> entities = thresholdQuotaMapper.selectList(queryWrapper);
        return entities.get(0).getQuotaUnit();
    }

    public ThresholdPatientDataEntity packageDateAndUuid(ThresholdPatientDataEntity tpd, String quotaTime) {
        // 解析测量时间
        Date date = DateUtil.parse(quotaTime, "yyyy-MM-dd HH:mm");
        tpd.setQuotaTime(date);
        // 状态置为1
        tpd.setStatus(1);
        // 按年月日格式化测量日
        String format = DateUtil.format(tpd.getQuotaTime(), "yyyy年MM月dd日");
        tpd.setQuotaDay(format);
        // 获取uuid
        String uuid = UUIDUtil.getUUID();
        tpd.setUuid(uuid);
        return tpd;
    }

    public void pakcageAndInsertThresholdPatientDataEntity(ThresholdPatientDataEntity tpd, String appCode) {
        // 数据校验结果为1时，状态置0并发布慢病数据事件
        if (1 == verificationData(tpd.getQuotaId(), tpd.getQuotaValue())) {
            tpd.setComStatus(0);
            tpd.setAppStatus(0);
            ChronicDataEvent event = new ChronicDataEvent(tpd.getPatientId(), appCode);
            eventManager.post(event);
        } else {
            // 否则状态置1
            tpd.setComStatus(1);
            tpd.setAppStatus(1);
        }
        // 添加数据
        thresholdPatientDataMapper.insert(tpd);
    }

    @Override
    public String getNumberOfAlarms(GetNumberOfAlarmsVO alarmsVO) {
        int number = thresholdPatientDataMapper.selectNumberOfAlarms(alarmsVO.getCommunityId());
        return String.valueOf(number);
    }

    @Override
    public GetInfoOfPatientDTO getInfoOfPatient(GetInfoOfPatientVO getInfoOfPatientVO) {
        GetInfoOfPatientDTO getInfoOfPatientDTO = new GetInfoOfPatientDTO();
        // 血压
        getInfoOfPatientDTO.setBloodPressure(packageBloodPressureDTO(getInfoOfPatientVO.getPatientId()));
        // 血糖
        getInfoOfPatientDTO.setBloodGlucose(packageBloodGlucoseDTO(getInfoOfPatientVO.getPatientId()));
        // 心率
        getInfoOfPatientDTO.setHeartRate(packageHeartRateDTO(getInfoOfPatientVO.getPatientId()));
        // 体脂
        getInfoOfPatientDTO.setBodyFat(packageBodyFatDTO(getInfoOfPatientVO.getPatientId()));
        // 设置血脂
        getInfoOfPatientDTO.setBloodFat(packageBloodFatDTO(getInfoOfPatientVO.getPatientId()));
        // 设置认知
        getInfoOfPatientDTO.setCognition(packageCognitionDTO(getInfoOfPatientVO.getPatientId()));
        CommunityEntity communityEntities = communityMapper.selectCommunityWithPatient(getInfoOfPatientVO.getPatientId());
        if(ObjectUtil.isNotNull(communityEntities)){
            getInfoOfPatientDTO.setCommunityName(communityEntities.getName());
            getInfoOfPatientDTO.setConcatPhone(communityEntities.getConcatPhone());
        }

        // 设置会话id
        SessionGroupUserEntity userEntity = sessionGroupUserMapper.selectByPatientId(getInfoOfPatientVO.getPatientId());
        if (userEntity != null) {
            getInfoOfPatientDTO.setSessionId(userEntity.getOrderId());
        }
        return getInfoOfPatientDTO;
    }

    @Override
    public GetInfoOfPatientDoctorDTO getInfoOfPatientDoctor(GetInfoOfPatientDoctorVO getInfoOfPatientDoctorVO) {
        GetInfoOfPatientDoctorDTO getInfoOfPatientDTO = new GetInfoOfPatientDoctorDTO();
        // 血压
        getInfoOfPatientDTO.setBloodPressure(packageBloodPressureDTO(getInfoOfPatientDoctorVO.getPatientId()));
        // 血糖
        getInfoOfPatientDTO.setBloodGlucose(packageBloodGlucoseDTO(getInfoOfPatientDoctorVO.getPatientId()));
        // 心率
        getInfoOfPatientDTO.setHeartRate(packageHeartRateDTO(getInfoOfPatientDoctorVO.getPatientId()));
        // 体脂
        getInfoOfPatientDTO.setBodyFat(packageBodyFatDTO(getInfoOfPatientDoctorVO.getPatientId()));
        // 血脂
        getInfoOfPatientDTO.setBloodFat(packageBloodFatDTO(getInfoOfPatientDoctorVO.getPatientId()));
        // 认知
        getInfoOfPatientDTO.setCognition(packageCognitionDTO(getInfoOfPatientDoctorVO.getPatientId()));
        CommunityEntity communityEntities = communityMapper.selectCommunityWithPatient(getInfoOfPatientDoctorVO.getPatientId());
        if(ObjectUtil.isNotNull(communityEntities)){
            getInfoOfPatientDTO.setCommunityName(communityEntities.getName());
        }
        return getInfoOfPatientDTO;
    }

    // 封装血压
    public BloodPressureDTO packageBloodPressureDTO(String patientId) {
        BloodPressureDTO bloodPressure = new BloodPressureDTO();
        List<Integer> list = new ArrayList<>();
        ThresholdPatientDataEntity spe = thresholdPatientDataMapper.selectLastData(patientId, 7);
        if (ObjectUtil.isNotNull(spe)) {
            // 收缩压
            bloodPressure.setSystolicPressure(spe.getQuotaValue());
            int flag = verificationSystolicPressure(spe.getQuotaValue());
            bloodPressure.setSystolicPressureFlag(flag);
            // 天数
            bloodPressure.setDays(verificationDate(spe.getQuotaTime()));
            list.add(flag);
        }

        ThresholdPatientDataEntity dpe = thresholdPatientDataMapper.selectLastData(patientId, 8);
        if (ObjectUtil.isNotNull(dpe)) {
            // 舒张压
            bloodPressure.setDiastolicPressure(dpe.getQuotaValue());
            int flag = verificationDiastolicPressure(dpe.getQuotaValue());
            bloodPressure.setDiastolicPressureFlag(flag);
            // 天数
            bloodPressure.setDays(verificationDate(dpe.getQuotaTime()));
            list.add(flag);
        }
        // 取标志中的最大值
        if (CollectionUtil.isNotEmpty(list)) {
            int max = getMax(list);
            // 设置APP整体数据
            bloodPressure.setAppFlag(max);
        }
        // 查询血压指标状态
        QueryWrapper<ThresholdQuotaEntity> queryWrapper = new QueryWrapper<>();
        ThresholdQuotaEntity t = new ThresholdQuotaEntity();
        t.setId(1L);
        queryWrapper.setEntity(t);
        ThresholdQuotaEntity thresholdQuotaEntity = thresholdQuotaMapper.selectOne(queryWrapper);
        if (ObjectUtil.isNotNull(thresholdQuotaEntity)) {
            bloodPressure.setQuotaStatus(thresholdQuotaEntity.getQuotaStatus());
        }

        return bloodPressure;
    }
}
