package com.tormeria.health.management.server.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.IdUtil;
import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.tormeria.health.management.server.entity.CommunityEntity;
import com.tormeria.health.management.server.entity.PatientDoctorTeam;
import com.tormeria.health.management.server.entity.SessionGroupUserEntity;
import com.tormeria.health.management.server.entity.ThresholdPatientDataEntity;
import com.tormeria.health.management.server.im.ImGroupTemplate;
import com.tormeria.health.management.server.im.vo.HealthDataVO;
import com.tormeria.health.management.server.im.vo.ImChatMsg;
import com.tormeria.health.management.server.im.vo.Message;
import com.tormeria.health.management.server.mapper.CommunityMapper;
import com.tormeria.health.management.server.mapper.SessionGroupUserMapper;
import com.tormeria.health.management.server.mapper.ThresholdPatientDataMapper;
import com.tormeria.health.management.server.service.PatientDoctorTeamService;
import com.tormeria.health.management.server.service.ThresholdQuotaService;
import com.hxgy.im.pojo.vo.AccountVO;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service
@Transactional
public class ThresholdQuotaServiceImpl
        implements ThresholdQuotaService {

    private static final Logger log = LoggerFactory.getLogger(ThresholdQuotaServiceImpl.class);

    @Autowired
    private ThresholdPatientDataMapper thresholdPatientDataMapper;
    @Autowired
    private CommunityMapper communityMapper;
    @Autowired
    private SessionGroupUserMapper sessionGroupUserMapper;
    @Autowired
    private ImGroupTemplate imGroupTemplate;
    @Resource
    private PatientDoctorTeamService patientDoctorTeamService;

    @Override
    public String verificationDate(Date quotaTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String str = sdf.format(quotaTime);
        DateTime dateTime = DateUtil.offsetDay(new Date(), 0);
        String toDay = dateTime.toString().substring(0, 10);
        DateTime dateTime2 = DateUtil.offsetDay(new Date(), -1);
        String yesterDay = dateTime2.toString().substring(0, 10);
        if (str.equals(toDay)) {
            return "今天";
        } else if (str.equals(yesterDay)) {
            return "昨天";
        } else {
            return str;
        }
    }

    @Override
    public ThresholdPatientDataEntity getThresholdPatientDataEntitys(int quotaId, String patientId, int communityId) {
        return thresholdPatientDataMapper.selectLastAlarms(communityId, patientId, quotaId);
    }


    /**
     * 传参数值
     * 认知水平确认
     *
     * @param quotaValue 参数值
     * @param quotaId    参数ID
     * @return 返回值 值映射
     */
    private int verificationCognition(String quotaValue, int quotaId) {
        BigDecimal b1 = new BigDecimal(quotaValue);
        //小学标准
        BigDecimal b2 = BigDecimal.valueOf(20.0);
        //初中标准
        BigDecimal b3 = BigDecimal.valueOf(23.0);
        //高中标准
        BigDecimal b4 = BigDecimal.valueOf(27.0);

        if (quotaId == 44) {
            //小学标准
            if (b1.compareTo(b2) < 0) {
                //不合格
                return 1;
            } else {
                //合格
                return 0;
            }
        } else if (quotaId == 45) {
            //初中标准
            if (b1.compareTo(b3) < 0) {
                //不合格
                return 1;
            } else {
                //合格
                return 0;
            }
        } else if (quotaId == 46) {
            //高中标准
            if (b1.compareTo(b4) < 0) {
                //不合格
                return 1;
            } else {
                //合格
                return 0;
            }
        }
        return 0;
    }

    /**
     * 传参数值
     * 认知水平确认
     *
     * @param quotaValue 参数值
     * @param quotaId    参数ID
     * @return 返回值
     */
    private String verificationCognitionStr(String quotaValue, int quotaId) {
        BigDecimal b1 = new BigDecimal(quotaValue);
        //小学标准
        BigDecimal b2 = BigDecimal.valueOf(20.0);
        //初中标准
        BigDecimal b3 = BigDecimal.valueOf(23.0);
        //高中标准
        BigDecimal b4 = BigDecimal.valueOf(27.0);

        if (quotaId == 44) {
            //小学标准
            if (b1.compareTo(b2) < 0) {
                //不合格
                return "阳性";
            } else {
                //合格
                return "阴性";
            }
        } else if (quotaId == 45) {
            //初中标准
            if (b1.compareTo(b3) < 0) {
                //不合格
                return "阳性";
            } else {
                //合格
                return "阴性";
            }
        } else if (quotaId == 46) {
            //高中标准
            if (b1.compareTo(b4) < 0) {
                //不合格
                return "阳性";
            } else {
                //合格
                return "阴性";
            }
        }
        return "阴性";
    }


    /**
     * 传参数值
     * 甘油三酯确认
     *
     * @param quotaValue 参数值
     * @return 返回值 值映射
     */
    private int verificationBloodFatTG(String quotaValue) {
        BigDecimal b1 = new BigDecimal(quotaValue);
        //下内标准
        BigDecimal b2 = BigDecimal.valueOf(1.7);
        //上内标准
        BigDecimal b3 = BigDecimal.valueOf(2.27);

        if (b1.compareTo(b2) < 0) {
            //正常
            return 0;
        } else if (b1.compareTo(b3) < 0) {
            //偏高
            return -1;
        } else {
            //升高
            return -2;
        }
    }

    /**
     * 传参数值
     * 甘油三酯确认
     *
     * @param quotaValue 参数值
     * @return 返回值
     */
    private String verificationBloodFatTGStr(String quotaValue) {
        BigDecimal b1 = new BigDecimal(quotaValue);
        //下内标准
        BigDecimal b2 = BigDecimal.valueOf(1.7);
        //上内标准
        BigDecimal b3 = BigDecimal.valueOf(2.27);

        if (b1.compareTo(b2) < 0) {
            //正常
            return "正常";
        } else if (b1.compareTo(b3) < 0) {
            //偏高
            return "偏高";
        } else {
            //升高
            return "升高";
        }
    }


    /**
     * 传参数值
     * 高密度脂蛋白胆固醇确认
     *
     * @param quotaValue 参数值
     * @return 返回值 值映射
     */
    private int verificationBloodFatHDLC(String quotaValue) {
        BigDecimal b1 = new BigDecimal(quotaValue);
        //下内标准
        BigDecimal b2 = BigDecimal.valueOf(1.04);
        //上内标准
        BigDecimal b3 = BigDecimal.valueOf(1.55);

        if (b1.compareTo(b2) < 0) {
            //降低
            return 1;
        } else if (b1.compareTo(b3) < 0) {
            //正常
            return 0;
        } else {
            //升高
            return -2;
        }
    }

    /**
     * 传参数值
     * 高密度脂蛋白胆固醇确认
     *
     * @param quotaValue 参数值
     * @return 返回值
     */
    private String verificationBloodFatHDLCStr(String quotaValue) {
        BigDecimal b1 = new BigDecimal(quotaValue);
        //下内标准
        BigDecimal b2 = BigDecimal.valueOf(1.04);
        //上内标准
        BigDecimal b3 = BigDecimal.valueOf(1.55);

        if (b1.compareTo(b2) < 0) {
            //降低
            return "降低";
        } else if (b1.compareTo(b3) < 0) {
            //正常
            return "正常";
        } else {
            //升高
            return "升高";
        }
    }


    /**
     * 传参数值
     * 低密度脂蛋白胆固醇确认
     *
     * @param quotaValue 参数值
     * @return 返回值 值映射
     */
    private int verificationBloodFatLDLC(String quotaValue) {
        BigDecimal b1 = new BigDecimal(quotaValue);
        //下内标准
        BigDecimal b2 = BigDecimal.valueOf(3.37);
        //上内标准
        BigDecimal b3 = BigDecimal.valueOf(4.14);

        if (b1.compareTo(b2) < 0) {
            //正常
            return 0;
        } else if (b1.compareTo(b3) < 0) {
            //偏高
            return -1;
        } else {
            //升高
            return -2;
        }
    }

    /**
     * 传参数值
     * 低密度脂蛋白胆固醇确认
     *
     * @param quotaValue 参数值
     * @return 返回值
     */
    private String verificationBloodFatLDLCStr(String quotaValue) {
        BigDecimal b1 = new BigDecimal(quotaValue);
        //下内标准
        BigDecimal b2 = BigDecimal.valueOf(3.37);
        //上内标准
        BigDecimal b3 = BigDecimal.valueOf(4.14);

        if (b1.compareTo(b2) < 0) {
            //正常
            return "正常";
        } else if (b1.compareTo(b3) < 0) {
            //偏高
            return "偏高";
        } else {
            //升高
            return "升高";
        }
    }


    /**
     * 传参数值
     * 总胆固醇确认
     *
     * @param quotaValue 参数值
     * @return 返回值 值映射
     */
    private int verificationBloodFatTC(String quotaValue) {
        BigDecimal b1 = new BigDecimal(quotaValue);
        //下内标准
        BigDecimal b2 = BigDecimal.valueOf(5.18);
        //上内标准
        BigDecimal b3 = BigDecimal.valueOf(6.19);

        if (b1.compareTo(b2) < 0) {
            //正常
            return 0;
        } else if (b1.compareTo(b3) < 0) {
            //偏高
            return -1;
        } else {
            //升高
            return -2;
        }
    }

    /**
     * 传参数值
     * 总胆固醇确认
     *
     * @param quotaValue 参数值
     * @return 返回值
     */
    private String verificationBloodFatTCStr(String quotaValue) {
        BigDecimal b1 = new BigDecimal(quotaValue);
        //下内标准
        BigDecimal b2 = BigDecimal.valueOf(5.18);
        //上内标准
        BigDecimal b3 = BigDecimal.valueOf(6.19);

        if (b1.compareTo(b2) < 0) {
            //正常
            return "正常";
        } else if (b1.compareTo(b3) < 0) {
            //偏高
            return "偏高";
        } else {
            //升高
            return "升高";
        }
    }


    /**
     * 传参数值
     * 身高体重确认
     *
     * @param quotaValue 参数值
     * @return 返回值 值映射
     */
    private int verificationBodyFat(String quotaValue) {
        BigDecimal b1 = new BigDecimal(quotaValue);
        //下内标准
        BigDecimal b2 = BigDecimal.valueOf(18.5);
        //标准
        BigDecimal b3 = BigDecimal.valueOf(24.0);
        //上内标准
        BigDecimal b4 = BigDecimal.valueOf(28.0);

        if (b1.compareTo(b2) < 0) {
            //偏瘦
            return 1;
        } else if (b1.compareTo(b3) < 0) {
            //正常
            return 0;
        } else if (b1.compareTo(b4) < 0) {
            //偏重
            return -1;
        } else {
            //超重
            return -2;
        }
    }

    /**
     * 传参数值
     * 身高体重确认
     *
     * @param quotaValue 参数值
     * @return 返回值
     */
    private String verificationBodyFatStr(String quotaValue) {
        BigDecimal b1 = new BigDecimal(quotaValue);
        //下内标准
        BigDecimal b2 = BigDecimal.valueOf(18.5);
        //标准
        BigDecimal b3 = BigDecimal.valueOf(24.0);
        //上内标准
        BigDecimal b4 = BigDecimal.valueOf(28.0);

        if (b1.compareTo(b2) < 0) {
            //偏瘦
            return "偏瘦";
        } else if (b1.compareTo(b3) < 0) {
            //正常
            return "正常";
        } else if (b1.compareTo(b4) < 0) {
            //偏重
            return "偏重";
        } else {
            //超重
            return "超重";
        }
    }


    /**
     * 传参数值
     * 心率确认
     *
     * @param quotaValue 参数值
     * @return 返回值 值映射
     */
    private int verificationHeartRate(String quotaValue) {
        BigDecimal b1 = new BigDecimal(quotaValue);
        //下内标准
        BigDecimal b2 = BigDecimal.valueOf(60.0);
        //上内标准
        BigDecimal b3 = BigDecimal.valueOf(100.0);

        if (b1.compareTo(b3) > 0) {
            //偏高
            return 1;
        } else {
            if (b1.compareTo(b2) < 0) {
                //偏低
                return -1;
            } else {
                //正常
                return 0;
            }
        }
    }

    /**
     * 传参数值
     * 心率确认
     *
     * @param quotaValue 参数值
     * @return 返回值
     */
    private String verificationHeartRateStr(String quotaValue) {
        BigDecimal b1 = new BigDecimal(quotaValue);
        //下内标准
        BigDecimal b2 = BigDecimal.valueOf(60.0);
        //上内标准
        BigDecimal b3 = BigDecimal.valueOf(100.0);

        if (b1.compareTo(b3) > 0) {
            //偏高
            return "偏高";
        } else {
            if (b1.compareTo(b2) < 0) {
                //偏低
                return "偏低";
            } else {
                //正常
                return "正常";
            }
        }
    }


    //正常值计算
    //餐后血糖确认
    private int verificationPostprandialBloodGlucose(String quotaValue) {
        BigDecimal b1 = new BigDecimal(quotaValue);
        //下内标准
        BigDecimal b2 = BigDecimal.valueOf(7.8);
        //上内标准
        BigDecimal b3 = BigDecimal.valueOf(11.1);
        if (b1.compareTo(b2) < 0) {
            //正常
            return 0;
        } else if (b1.compareTo(b3) < 0) {
            //糖耐量降低
            return 1;
        } else {
            //糖尿病
            return 2;
        }
    }

    //正常值计算
    //餐后血糖确认
    //返回中文名
    private String verificationPostprandialBloodGlucoseStr(String quotaValue) {
        BigDecimal b1 = new BigDecimal(quotaValue);
        //下内标准
        BigDecimal b2 = BigDecimal.valueOf(7.8);
        //上内标准
        BigDecimal b3 = BigDecimal.valueOf(11.1);
        if (b1.compareTo(b2) < 0) {
            //正常
            return "正常";
        } else if (b1.compareTo(b3) < 0) {
            //糖耐量降低
            return "糖耐量降低";
        } else {
            //糖尿病
            return "糖尿病";
        }
    }

    //正常值计算
    //空腹血糖确认
    private int verificationFastingBloodGlucose(String quotaValue) {
        BigDecimal b1 = new BigDecimal(quotaValue);
        //下内标准
        BigDecimal b2 = BigDecimal.valueOf(6.1);
        //上内标准
        BigDecimal b3 = BigDecimal.valueOf(7.0);
        if (b1.compareTo(b2) < 0) {
            //正常
            return 0;
        } else if (b1.compareTo(b3) < 0) {
            //空腹血糖受损
            return 1;
        } else {
            //糖尿病
            return 2;
        }
    }

    //正常值计算
    //空腹血糖确认
    //返回中文名
    private String verificationFastingBloodGlucoseStr(String quotaValue) {
        BigDecimal b1 = new BigDecimal(quotaValue);
        //下内标准
        BigDecimal b2 = BigDecimal.valueOf(6.1);
        //上内标准
        BigDecimal b3 = BigDecimal.valueOf(7.0);
        if (b1.compareTo(b2) < 0) {
            //正常
            return "正常";
        } else if (b1.compareTo(b3) < 0) {
            //空腹血糖受损
            return "糖耐量降低";
        } else {
            //糖尿病
            return "糖尿病";
        }
    }

    //正常值计算
    //收缩压确认
    private int verificationSystolicPressure(String quotaValue) {
        BigDecimal b1 = new BigDecimal(quotaValue);
        //下内标准
        BigDecimal b2 = BigDecimal.valueOf(140.0);
        //上内标准
        BigDecimal b3 = BigDecimal.valueOf(160.0);
        //上内标准
        BigDecimal b4 = BigDecimal.valueOf(180.0);

        if (b1.compareTo(b2) < 0) {
            //正常
            return 0;
        } else if (b1.compareTo(b3) < 0) {
            //轻度
            return 1;
        } else if (b1.compareTo(b4) < 0) {
            //中度
            return 2;
        } else {
            //重度
            return 3;
        }
    }

    //正常值计算
    //收缩压确认
    //返回中文名
    private String verificationSystolicPressureStr(String quotaValue) {
        BigDecimal b1 = new BigDecimal(quotaValue);
        //下内标准
        BigDecimal b2 = BigDecimal.valueOf(140.0);
        //上内标准
        BigDecimal b3 = BigDecimal.valueOf(160.0);
        //上内标准
        BigDecimal b4 = BigDecimal.valueOf(180.0);

        if (b1.compareTo(b2) < 0) {
            //正常
            return "正常";
        } else if (b1.compareTo(b3) < 0) {
            //轻度
            return "轻度";
        } else if (b1.compareTo(b4) < 0) {
            //中度
            return "中度";
        } else {
            //重度
            return "重度";
        }
    }


    //正常值计算
    //舒张压确认
    private int verificationDiastolicPressure(String quotaValue) {
        BigDecimal b1 = new BigDecimal(quotaValue);
        //下内标准
        BigDecimal b2 = BigDecimal.valueOf(90);
        //上内标准
        BigDecimal b3 = BigDecimal.valueOf(99.0);
        //上内标准
        BigDecimal b4 = BigDecimal.valueOf(110.0);

        if (b1.compareTo(b2) < 0) {
            //正常
            return 0;
        } else if (b1.compareTo(b3) < 0) {
            //轻度
            return 1;
        } else if (b1.compareTo(b4) < 0) {
            //中度
            return 2;
        } else {
            //重度
            return 3;
        }
    }

    //正常值计算
    //舒张压确认
    //返回中文名
    private String verificationDiastolicPressureStr(String quotaValue) {
        BigDecimal b1 = new BigDecimal(quotaValue);
        //下内标准
        BigDecimal b2 = BigDecimal.valueOf(90);
        //上内标准
        BigDecimal b3 = BigDecimal.valueOf(99.0);
        //上内标准
        BigDecimal b4 = BigDecimal.valueOf(110.0);

        if (b1.compareTo(b2) < 0) {
            //正常
            return "正常";
        } else if (b1.compareTo(b3) < 0) {
            //轻度
            return "轻度";
        } else if (b1.compareTo(b4) < 0) {
            //中度
            return "中度";
        } else {
            //重度
            return "重度";
        }
    }

    @Override
    public int verificationData(Integer quotaId, String quotaValue) {

        int flag = 0;
        BigDecimal b1 = new BigDecimal(quotaValue);
        switch (quotaId) {
            case 7:
                //收缩压
                BigDecimal b2 = BigDecimal.valueOf(140.0);
                if (b1.compareTo(b2) >= 0) {
                    flag = 1;
                }
                break;
            case 8:
                //舒张压
                BigDecimal b3 = BigDecimal.valueOf(90);
                if (b1.compareTo(b3) >= 0) {
                    flag = 1;
                }
                break;
            case 15:
                //空腹血糖
                BigDecimal b4 = BigDecimal.valueOf(6.1);
                if (b1.compareTo(b4) >= 0) {
                    flag = 1;
                }
                break;
            case 16:
                //餐后血糖
                BigDecimal b5 = BigDecimal.valueOf(7.8);
                if (b1.compareTo(b5) >= 0) {
                    flag = 1;
                }
                break;
            case 21:
                //心率
                BigDecimal b6 = BigDecimal.valueOf(60.0);
                BigDecimal b7 = BigDecimal.valueOf(100.0);
                if ((b1.compareTo(b6) >= 0) && b1.compareTo(b7) <= 0) {

                } else {
                    flag = 1;
                }
                break;
            case 24:
                //体重
                BigDecimal b8 = BigDecimal.valueOf(18.5);
                BigDecimal b16 = BigDecimal.valueOf(24.0);
                if (b1.compareTo(b8) < 0) {
                    flag = 1;
                } else {
                    if (b1.compareTo(b16) != 0 && b1.compareTo(b16) <= 0) {

                    } else {
                        flag = 1;
                    }
                }
                break;
            case 28:
                //总胆固醇
                BigDecimal b9 = BigDecimal.valueOf(5.18);
                if (b1.compareTo(b9) >= 0) {
                    flag = 1;
                }
                break;
            case 29:
                //低密度脂蛋白胆固醇
                BigDecimal b10 = BigDecimal.valueOf(3.37);
                if (b1.compareTo(b10) >= 0) {
                    flag = 1;
                }
                break;
            case 30:
                //高密度脂蛋白胆固醇
                BigDecimal b11 = BigDecimal.valueOf(1.04);
                BigDecimal b17 = BigDecimal.valueOf(1.55);
                if (b1.compareTo(b11) < 0) {
                    flag = 1;
                } else {
                    if (b1.compareTo(b17) != 0 && b1.compareTo(b17) <= 0) {

                    } else {
                        flag = 1;
                    }
                }
                break;
            case 31:
                //甘油三酯
                BigDecimal b12 = BigDecimal.valueOf(1.7);
                if (b1.compareTo(b12) >= 0) {
                    flag = 1;
                }
                break;
            case 44:
                //小学
                BigDecimal b13 = BigDecimal.valueOf(20.0);
                if (b1.compareTo(b13) >= 0) {
                    if (b1.compareTo(b13) == 0) {
                        flag = 1;
                    }
                } else {
                    flag = 1;
                }
                break;
            case 45:
                //初中
                BigDecimal b14 = BigDecimal.valueOf(23.0);
                if (b1.compareTo(b14) >= 0) {
                    if (b1.compareTo(b14) == 0) {
                        flag = 1;
                    }
                } else {
                    flag = 1;
                }
                break;
            case 46:
                //高中
                BigDecimal b15 = BigDecimal.valueOf(27.0);
                if (b1.compareTo(b15) >= 0) {
                    if (b1.compareTo(b15) == 0) {
                        flag = 1;
                    }
                } else {
                    flag = 1;
                }
                break;
            default:
                break;

        }
        return flag;
    }


    /**
     * 获取体脂数据，取逗号分隔值的第一项
     */
    public String getBodyFatValue(String value) {
        String[] split = value.split(",");
        return split[0];
    }

    /**
     * 内脏脂肪
     */
    public String getBodyFatHigh(String value) {
        String[] split = value.split(",");
        if (split.length == 3) {
            return split[1];
        } else {
            return null;
        }

    }

    /**
     * 皮下脂肪
     */
    public String getBodyFatWeigh(String value) {
        String[] split = value.split(",");
        if (split.length == 3) {
            return split[2];
        } else {
            return null;
        }
    }

    @Override
    public String getYear(String quotaTime) {
        return quotaTime.substring(0, 4);
    }

    @Override
    public String getMonthAndDay(String quotaTime) {
        return quotaTime.substring(5, 10);
    }

    @Override
    public int getMax(List<Integer> list) {
        return Collections.max(list);
    }

    @Override
    public void sendMessage(String patientId, List<String> strings) {
        log.info("patientid: {}", patientId);
        if (CollectionUtil.isEmpty(strings)) {
            return;
        }
        CommunityEntity communityEntities = communityMapper.selectCommunityWithPatient(patientId);
        List<PatientDoctorTeam> doctorTeams = patientDoctorTeamService.list(new LambdaQueryWrapper<PatientDoctorTeam>().eq(PatientDoctorTeam::getPatientId, patientId));
        if (ObjectUtil.isNull(communityEntities) && CollectionUtils.isEmpty(doctorTeams)) {
            return;
        }
        if (!ObjectUtil.isNull(communityEntities)) {
            log.info("community name : {}", communityEntities.getName());
        }
        List<SessionGroupUserEntity> entityList = sessionGroupUserMapper.findAllByPatientId(patientId);
        if (CollectionUtils.isEmpty(entityList)) {
            return;
        }
        entityList.forEach(entity -> {
            log.info("发送患者告警消息，session id : {}", entity.getOrderId());
            AccountVO fromAccount = new AccountVO();
            fromAccount.setAppCode(entity.getAppCode());
            fromAccount.setUserId(entity.getUserId().toString());
            pushPatientPoint(entity, strings, fromAccount);

            pushAlarms(entity.getOrderId(), fromAccount);
        });
    }

    private void pushAlarms(String session, AccountVO fromAccount) {
        List<Message> messages = new ArrayList<>();
        Message message = new Message.MsgBuilder<>()
                .messageType(2)
                .businessCode("WARN")
                .admissionId(session)
                .data("患者该项指标异常，请及时跟进。")
                .applicationCode("jkgl_group")
                .msgRandom(IdUtil.simpleUUID())
                .build();
        messages.add(message);
        ImChatMsg<Message> imChatMsg = new ImChatMsg<>();
        imChatMsg.setSessionId(session);
        imChatMsg.setMsgType("system");
        imChatMsg.setType(1);
        imChatMsg.setModelList(messages);
        imGroupTemplate.pushGroupMsg(imChatMsg, fromAccount);
    }

    public void pushPatientPoint(SessionGroupUserEntity entity, List<String> strings, AccountVO fromAccount) {
        HealthDataVO healthDataVO = new HealthDataVO();
        healthDataVO.setMsgType("HealthDataVO");
        healthDataVO.setPatientName(entity.getUserName());
        healthDataVO.setText(strings);

        List<Message> messages = new ArrayList<>();
        Message message = new Message.MsgBuilder<>()
                .messageType(2)
                .businessCode("Health")
                .admissionId(entity.getOrderId())
                .data(healthDataVO)
                .applicationCode("jkgl_group")
                .sdkAccount(entity.getSdkAccount())
                .appCode(entity.getAppCode())
                .msgRandom(IdUtil.simpleUUID())
                .build();
        messages.add(message);
        ImChatMsg<Message> imChatMsg = new ImChatMsg<>();
        imChatMsg.setSessionId(entity.getOrderId());
        imChatMsg.setMsgType("system");
        imChatMsg.setType(1);
        imChatMsg.setModelList(messages);
        imGroupTemplate.pushGroupMsg(imChatMsg, fromAccount);
    }
}
