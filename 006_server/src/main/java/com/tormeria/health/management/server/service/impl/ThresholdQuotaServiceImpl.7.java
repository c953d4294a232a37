package com.tormeria.health.management.server.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.tormeria.health.management.server.dto.AlarmDataDTO;
import com.tormeria.health.management.server.dto.DayDataDTO;
import com.tormeria.health.management.server.dto.ThresholdChartDTO;
import com.tormeria.health.management.server.dto.ThresholdPatientDTO;
import com.tormeria.health.management.server.dto.ThresholdPatientDataDTO;
import com.tormeria.health.management.server.dto.ThresholdTotalCountDTO;
import com.tormeria.health.management.server.entity.ThresholdPatientDataEntity;
import com.tormeria.health.management.server.entity.ThresholdQuotaEntity;
import com.tormeria.health.management.server.mapper.ThresholdPatientDataMapper;
import com.tormeria.health.management.server.service.ThresholdQuotaService;
import com.tormeria.health.management.server.util.DateUtils;
import com.tormeria.health.management.server.vo.ThresholdDetailVO;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;

@Service
@Transactional
public class ThresholdQuotaServiceImpl implements ThresholdQuotaService {

    @Autowired
    private ThresholdPatientDataMapper thresholdPatientDataMapper;

    /**
     * 根据父指标和指标id计算指标值的标志位
     */
    private Integer getQuotaFlag(String quotaValue, Integer parentId, Integer id) {
        Integer quotaFlag = null;
        switch (parentId) {
            case 1:
                switch (id) {
                    case 7:
                        quotaFlag = this.verificationSystolicPressure(quotaValue);
                        break;
                    default:
                        quotaFlag = this.verificationDiastolicPressure(quotaValue);
                        break;
                }
                break;
            case 2:
                switch (id) {
                    case 16:
                        quotaFlag = this.verificationPostprandialBloodGlucose(quotaValue);
                        break;
                    default:
                        quotaFlag = this.verificationFastingBloodGlucose(quotaValue);
                        break;
                }
                break;
            case 3:
                quotaFlag = this.verificationHeartRate(quotaValue);
                break;
            case 4:
                quotaFlag = this.verificationBodyFat(this.getBodyFatValue(quotaValue));
                break;
            case 5:
                switch (id) {
                    case 28:
                        quotaFlag = this.verificationBloodFatTC(quotaValue);   // 总胆固醇 TC
                        break;
                    case 29:
                        quotaFlag = this.verificationBloodFatLDLC(quotaValue); // 低密度脂蛋白 LDLC
                        break;
                    case 30:
                        quotaFlag = this.verificationBloodFatHDLC(quotaValue);  // 高密度脂蛋白 HDLC
                        break;
                    default:
                        quotaFlag = this.verificationBloodFatTG(quotaValue);  // 甘油三脂 triglyceride
                        break;
                }
                break;
            case 6:
                quotaFlag = this.verificationCognition(quotaValue, id);
                break;
            default:
                break;
        }
        return quotaFlag;
    }

    private String getQuotaFlagName(String quotaValue, Integer parentId, Integer id) {
        String quotaFlagName = null;
        switch (parentId) {
            case 1:
                switch (id) {
                    case 7:
                        quotaFlagName = this.verificationSystolicPressureStr(quotaValue);
                        break;
                    default:
                        quotaFlagName = this.verificationDiastolicPressureStr(quotaValue);
                        break;
                }
                break;
            case 2:
                switch (id) {
                    case 16:
                        quotaFlagName = this.verificationPostprandialBloodGlucoseStr(quotaValue);
                        break;
                    default:
                        quotaFlagName = this.verificationFastingBloodGlucoseStr(quotaValue);
                        break;
                }
                break;
            case 3:
                quotaFlagName = this.verificationHeartRateStr(quotaValue);
                break;
            case 4:
                quotaFlagName = this.verificationBodyFatStr(this.getBodyFatValue(quotaValue));
                break;
            case 5:
                switch (id) {
                    case 28:
                        quotaFlagName = this.verificationBloodFatTCStr(quotaValue);   // 总胆固醇 TC
                        break;
                    case 29:
                        quotaFlagName = this.verificationBloodFatLDLCStr(quotaValue); // 低密度脂蛋白 LDLC
                        break;
                    case 30:
                        quotaFlagName = this.verificationBloodFatHDLCStr(quotaValue);  // 高密度脂蛋白 HDLC
                        break;
                    default:
                        quotaFlagName = this.verificationBloodFatTGStr(quotaValue);  // 甘油三脂 triglyceride
                        break;
                }
                break;
            case 6:
                quotaFlagName = this.verificationCognitionStr(quotaValue, id);
                break;
            default:
                break;
        }
        return quotaFlagName;
    }

    private ThresholdTotalCountDTO getThresholdTotalCount(List<ThresholdPatientDataEntity> thresholdPatientDataEntities) {
        ThresholdTotalCountDTO thresholdTotalCountDTO = new ThresholdTotalCountDTO();
        String quotaValue = "";
        Integer parentId = null;
        Integer id = null;
        List<ThresholdPatientDataDTO> thresholdPatientDataDTOS = new ArrayList<>();
        for (ThresholdPatientDataEntity thresholdPatientDataEntity : thresholdPatientDataEntities) {
            ThresholdPatientDataDTO thresholdPatientDataDTO = new ThresholdPatientDataDTO();
            BeanUtils.copyProperties(thresholdPatientDataEntity, thresholdPatientDataDTO);
            quotaValue = thresholdPatientDataEntity.getQuotaValue();
            parentId = thresholdPatientDataEntity.getQuotaParentId();
            id = thresholdPatientDataEntity.getQuotaId();
            int quotaFlag = getQuotaFlag(quotaValue, parentId, id);
            thresholdPatientDataDTO.setQuotaFlag(quotaFlag);
            thresholdPatientDataDTOS.add(thresholdPatientDataDTO);
        }
        Long normalNum = 0L;
        Long lowNum = 0L;
        Long middleNum = 0L;
        Long highNum = 0L;
        Long overHighNum = 0L;
        // 标志位的含义随父指标而不同
        switch (parentId) {
            case 1:
                normalNum = thresholdPatientDataDTOS.stream().filter(t -> t.getQuotaFlag() == 0).count();
                lowNum = thresholdPatientDataDTOS.stream().filter(t -> t.getQuotaFlag() == 1).count();
                middleNum = thresholdPatientDataDTOS.stream().filter(t -> t.getQuotaFlag() == 2).count();
                highNum = thresholdPatientDataDTOS.stream().filter(t -> t.getQuotaFlag() == 3).count();
                break;
            case 2:
                normalNum = thresholdPatientDataDTOS.stream().filter(t -> t.getQuotaFlag() == 0).count();
                lowNum = thresholdPatientDataDTOS.stream().filter(t -> t.getQuotaFlag() == 1).count();
                highNum = thresholdPatientDataDTOS.stream().filter(t -> t.getQuotaFlag() == 2).count();
                break;
            case 3:
                lowNum = thresholdPatientDataDTOS.stream().filter(t -> t.getQuotaFlag() == -1).count();
                normalNum = thresholdPatientDataDTOS.stream().filter(t -> t.getQuotaFlag() == 0).count();
                highNum = thresholdPatientDataDTOS.stream().filter(t -> t.getQuotaFlag() == 1).count();
                break;
            case 4:
                lowNum = thresholdPatientDataDTOS.stream().filter(t -> t.getQuotaFlag() == 1).count();
                normalNum = thresholdPatientDataDTOS.stream().filter(t -> t.getQuotaFlag() == 0).count();
                highNum = thresholdPatientDataDTOS.stream().filter(t -> t.getQuotaFlag() == -1).count();
                overHighNum = thresholdPatientDataDTOS.stream().filter(t -> t.getQuotaFlag() == -2).count();
                break;
            case 5:
                lowNum = thresholdPatientDataDTOS.stream().filter(t -> t.getQuotaFlag() == 1).count();
                normalNum = thresholdPatientDataDTOS.stream().filter(t -> t.getQuotaFlag() == 0).count();
                highNum = thresholdPatientDataDTOS.stream().filter(t -> t.getQuotaFlag() == -1).count();
                overHighNum = thresholdPatientDataDTOS.stream().filter(t -> t.getQuotaFlag() == -2).count();
                break;
            case 6:
                lowNum = thresholdPatientDataDTOS.stream().filter(t -> t.getQuotaFlag() == 1).count();
                normalNum = thresholdPatientDataDTOS.stream().filter(t -> t.getQuotaFlag() == 0).count();
                break;
            default:
                break;
        }
        thresholdTotalCountDTO.setNormalNum(normalNum);
        thresholdTotalCountDTO.setLowNum(lowNum);
        thresholdTotalCountDTO.setMiddleNum(middleNum);
        thresholdTotalCountDTO.setHighNum(highNum);
        thresholdTotalCountDTO.setOverHighNum(overHighNum);
        thresholdTotalCountDTO.setTotalNum((long) thresholdPatientDataDTOS.size());
        return thresholdTotalCountDTO;
    }

    private List<ThresholdChartDTO> getThresholdChart(List<ThresholdQuotaEntity> quotaThresholdConfiguration, ThresholdDetailVO thresholdDetailVO) {
        List<ThresholdChartDTO> thresholdChartDTOS = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(quotaThresholdConfiguration)) {
            for (ThresholdQuotaEntity thresholdQuotaEntity : quotaThresholdConfiguration) {
                ThresholdChartDTO thresholdChartDTO = new ThresholdChartDTO();
                List<DayDataDTO> dayDataDTOs = new ArrayList<>();
                List<String> days = new ArrayList<>();
                DayDataDTO sp = new DayDataDTO();
                sp.setName(thresholdQuotaEntity.getQuotaName());
                ThresholdPatientDTO thresholdPatientDTO = new ThresholdPatientDTO();
                thresholdPatientDTO.setPatientId(thresholdDetailVO.getPatientId());
                thresholdPatientDTO.setQuotaParentId(thresholdQuotaEntity.getParentId());
                thresholdPatientDTO.setQuotaId(thresholdQuotaEntity.getId().intValue());
                if (StringUtils.isEmpty(thresholdDetailVO.getStartDate()) || StringUtils.isEmpty(thresholdDetailVO.getEndDate())) {
                    Date curDate = new Date();
                    thresholdPatientDTO.setStartDate(DateUtils.dateToFullString((DateUtils.getDateBefore(curDate, 8))));
                    thresholdPatientDTO.setEndDate(DateUtils.dateToFullString(curDate));
                } else {
                    thresholdPatientDTO.setStartDate(thresholdDetailVO.getStartDate());
                    thresholdPatientDTO.setEndDate(thresholdDetailVO.getEndDate());
                }
                thresholdPatientDTO.setDay(DateUtils.daysBetween(DateUtils.stringToFullDate(thresholdPatientDTO.getEndDate()), DateUtils.stringToFullDate(thresholdPatientDTO.getEndDate())));
                List<ThresholdPatientDataEntity> thresholdPatientDataEntities = thresholdPatientDataMapper.getThresholdPatientDatumList(thresholdPatientDTO);
                List<String> spdata = new ArrayList<>();
                for (ThresholdPatientDataEntity thresholdPatientDataEntity : thresholdPatientDataEntities) {
                    String quotaValue = thresholdPatientDataEntity.getQuotaValue();
                    String quotaFlagName = this.getQuotaFlagName(quotaValue, thresholdPatientDataEntity.getQuotaParentId(), thresholdPatientDataEntity.getQuotaId());
                    days.add(DateUtils.reverseStringToPattrenString(thresholdPatientDataEntity.getQuotaDay()));
                    spdata.add(quotaValue + quotaFlagName);
                    sp.setData(spdata);
                }
                dayDataDTOs.add(sp);
                thresholdChartDTO.setDays(days);
                thresholdChartDTO.setDayDataDTOs(dayDataDTOs);
                thresholdChartDTOS.add(thresholdChartDTO);
            }
        }
        return thresholdChartDTOS;
    }

    private List<AlarmDataDTO> getAlarmDataDTO(String uuid) {
        QueryWrapper<ThresholdPatientDataEntity> queryWrapper = new QueryWrapper<>();
        ThresholdPatientDataEntity entity = new ThresholdPatientDataEntity();
        entity.setUuid(uuid);
        queryWrapper.setEntity(entity);
        List<ThresholdPatientDataEntity> list = thresholdPatientDataMapper.selectList(queryWrapper);
        List<AlarmDataDTO> alarmDataDTOS = new ArrayList<>();
        for (ThresholdPatientDataEntity thresholdPatientDataEntity : list) {
            AlarmDataDTO alarmDataDTO = new AlarmDataDTO();
            int flag = 0;
            switch (thresholdPatientDataEntity.getQuotaId()) {
                case 7: //收缩压
                    flag = this.verificationSystolicPressure(thresholdPatientDataEntity.getQuotaValue());
                    alarmDataDTO.setQuotaName(this.getThresholdName(7));
                    alarmDataDTO.setQuotaValue(thresholdPatientDataEntity.getQuotaValue());
                    if (flag == 1) {
                        alarmDataDTO.setQuotaFlag("轻度");
                    } else if (flag == 2) {
                        alarmDataDTO.setQuotaFlag("中度");
                    } else if (flag == 3) {
                        alarmDataDTO.setQuotaFlag("重度");
                    }
                    break;
                case 8: //舒张压
                    flag = this.verificationDiastolicPressure(thresholdPatientDataEntity.getQuotaValue());
                    alarmDataDTO.setQuotaName(this.getThresholdName(8));
                    alarmDataDTO.setQuotaValue(thresholdPatientDataEntity.getQuotaValue());
                    if (flag == 1) {
                        alarmDataDTO.setQuotaFlag("轻度");
                    } else if (flag == 2) {
                        alarmDataDTO.setQuotaFlag("中度");
                    } else if (flag == 3) {
                        alarmDataDTO.setQuotaFlag("重度");
                    }
                    break;
                case 15: //空腹血糖
                    flag = this.verificationFastingBloodGlucose(thresholdPatientDataEntity.getQuotaValue());
                    alarmDataDTO.setQuotaName(this.getThresholdName(15));
                    alarmDataDTO.setQuotaValue(thresholdPatientDataEntity.getQuotaValue());
                    if (flag == 1) {
                        alarmDataDTO.setQuotaFlag("糖耐量降低");
                    } else if (flag == 2) {
                        alarmDataDTO.setQuotaFlag("糖尿病");
                    }
                    break;
                case 16://餐后血糖
                    flag = this.verificationPostprandialBloodGlucose(thresholdPatientDataEntity.getQuotaValue());
                    alarmDataDTO.setQuotaName(this.getThresholdName(16));
                    alarmDataDTO.setQuotaValue(thresholdPatientDataEntity.getQuotaValue());
                    if (flag == 1) {
                        alarmDataDTO.setQuotaFlag("糖耐量降低");
                    } else if (flag == 2) {
                        alarmDataDTO.setQuotaFlag("糖尿病");
                    }
                    break;
                case 21: //心率
                    flag = this.verificationHeartRate(thresholdPatientDataEntity.getQuotaValue());
                    alarmDataDTO.setQuotaName(this.getThresholdName(21));
                    alarmDataDTO.setQuotaValue(thresholdPatientDataEntity.getQuotaValue());
                    if (flag == 1) {
                        alarmDataDTO.setQuotaFlag("偏高");
                    } else if (flag == -1) {
                        alarmDataDTO.setQuotaFlag("偏低");
                    }
                    break;
                case 24:    //体脂率
                    flag = this.verificationBodyFat(this.getBodyFatValue(thresholdPatientDataEntity.getQuotaValue()));
                    alarmDataDTO.setQuotaName(this.getThresholdName(24));
                    alarmDataDTO.setQuotaValue(thresholdPatientDataEntity.getQuotaValue());
                    if (flag == 1) {
                        alarmDataDTO.setQuotaFlag("偏瘦");
                    } else if (flag == -1) {
                        alarmDataDTO.setQuotaFlag("偏重");
                    } else if (flag == -2) {
                        alarmDataDTO.setQuotaFlag("超重");
                    }
                    break;
                case 28:    //血脂-TC
                    flag = this.verificationBloodFatTC(thresholdPatientDataEntity.getQuotaValue());
                    alarmDataDTO.setQuotaName(this.getThresholdName(28));
                    alarmDataDTO.setQuotaValue(thresholdPatientDataEntity.getQuotaValue());
                    if (flag == 1) {
                        alarmDataDTO.setQuotaFlag("降低");
                    } else if (flag == -1) {
                        alarmDataDTO.setQuotaFlag("偏高");
                    } else if (flag == -2) {
                        alarmDataDTO.setQuotaFlag("升高");
                    }
                    break;
                case 29:    //血脂-LDL-C
                    flag = this.verificationBloodFatLDLC(thresholdPatientDataEntity.getQuotaValue());
                    alarmDataDTO.setQuotaName(this.getThresholdName(29));
                    alarmDataDTO.setQuotaValue(thresholdPatientDataEntity.getQuotaValue());
                    if (flag == 1) {
                        alarmDataDTO.setQuotaFlag("降低");
                    } else if (flag == -1) {
                        alarmDataDTO.setQuotaFlag("偏高");
                    } else if (flag == -2) {
                        alarmDataDTO.setQuotaFlag("升高");
                    }
                    break;
                case 30:    //血脂-HDL-C
                    flag = this.verificationBloodFatHDLC(thresholdPatientDataEntity.getQuotaValue());
                    alarmDataDTO.setQuotaName(this.getThresholdName(30));
                    alarmDataDTO.setQuotaValue(thresholdPatientDataEntity.getQuotaValue());
                    if (flag == 1) {
                        alarmDataDTO.setQuotaFlag("降低");
                    } else if (flag == -1) {
                        alarmDataDTO.setQuotaFlag("偏高");
                    } else if (flag == -2) {
                        alarmDataDTO.setQuotaFlag("升高");
                    }
                    break;
                case 31:    //血脂-TG
                    flag = this.verificationBloodFatTG(thresholdPatientDataEntity.getQuotaValue());
                    alarmDataDTO.setQuotaName(this.getThresholdName(31));
                    alarmDataDTO.setQuotaValue(thresholdPatientDataEntity.getQuotaValue());
                    if (flag == 1) {
                        alarmDataDTO.setQuotaFlag("降低");
                    } else if (flag == -1) {
                        alarmDataDTO.setQuotaFlag("偏高");
                    } else if (flag == -2) {
                        alarmDataDTO.setQuotaFlag("升高");
                    }
                    break;
                case 44://认知-文盲
                    flag = this.verificationCognition(thresholdPatientDataEntity.getQuotaValue(), thresholdPatientDataEntity.getQuotaId());
                    alarmDataDTO.setQuotaName(this.getThresholdName(44));
                    alarmDataDTO.setQuotaValue(thresholdPatientDataEntity.getQuotaValue());
                    if (flag == 1) {
                        alarmDataDTO.setQuotaFlag("阳性");
                    }
                    break;
                case 45://认知-小学
                    flag = this.verificationCognition(thresholdPatientDataEntity.getQuotaValue(), thresholdPatientDataEntity.getQuotaId());
                    alarmDataDTO.setQuotaName(this.getThresholdName(45));
                    alarmDataDTO.setQuotaValue(thresholdPatientDataEntity.getQuotaValue());
                    if (flag == 1) {
                        alarmDataDTO.setQuotaFlag("阳性");
                    }
                    break;
                case 46://认知-中学或以上
                    flag = this.verificationCognition(thresholdPatientDataEntity.getQuotaValue(), thresholdPatientDataEntity.getQuotaId());
                    alarmDataDTO.setQuotaName(this.getThresholdName(46));
                    alarmDataDTO.setQuotaValue(thresholdPatientDataEntity.getQuotaValue());
                    if (flag == 1) {
                        alarmDataDTO.setQuotaFlag("阳性");
                    }
                    break;
                case 47://认知-其他情况
                    flag = this.verificationCognition(thresholdPatientDataEntity.getQuotaValue(), thresholdPatientDataEntity.getQuotaId());
                    alarmDataDTO.setQuotaName(this.getThresholdName(47));
                    alarmDataDTO.setQuotaValue(thresholdPatientDataEntity.getQuotaValue());
                    if (flag == 1) {
                        alarmDataDTO.setQuotaFlag("阳性");
                    }
                    break;
                default:
                    break;
            }
            alarmDataDTOS.add(alarmDataDTO);
        }
        return alarmDataDTOS;
    }

    public String getThresholdName(int quotaId){
        String thresholdName="";
        switch (quotaId){
            case 7 :
                thresholdName = "收缩压";
                break;
            case 8 :
                thresholdName = "舒张压";
                break;
            case 15 :
                thresholdName = "空腹血糖";
                break;
            case 16 :
                thresholdName = "餐后血糖";
                break;
            case 21 :
                thresholdName = "心率";
                break;
            case 24 :
                thresholdName = "体脂";
                break;
            case 28 :
                thresholdName = "血脂-TC";
                break;
            case 29 :
                thresholdName = "血脂-LDL-C";
                break;
            case 30 :
                thresholdName = "血脂-HDL-C";
                break;
            case 31 :
                thresholdName = "血脂-TG";
                break;
            case 44 :
                thresholdName = "认知-文盲";
                break;
            case 45 :
                thresholdName = "认知-小学";
                break;
            case 46 :
                thresholdName = "认知-中学或以上";
                break;
            case 47 :
                thresholdName = "认知-其他情况";
                break;
            default:
            break;
        }
        return thresholdName;
    }
}
