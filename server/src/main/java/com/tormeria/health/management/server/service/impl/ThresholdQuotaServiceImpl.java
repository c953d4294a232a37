/*
 * Records and reports a patient's vital-sign readings (blood pressure, glucose, heart rate, a
 * height/weight body index, blood lipids and cognition scores), stored as one row per indicator in
 * the threshold patient data table. The add methods stamp each submission with a parsed time, a
 * day string and one shared uuid. They grade each value with fixed cut-offs, insert one row per
 * supplied indicator, post a ChronicDataEvent for flagged rows, and push a health-data card plus a
 * warning into every IM session group of the patient when a value is out of range. The get methods
 * page rows through PageHelper, regroup them by uuid, grade them again with the same cut-offs, and
 * fill DTOs, chart series and per-grade counts. Parent ids 1 to 6 name the categories and quota
 * ids 7, 8, 15, 16, 21, 24, 28 to 31 and 44 to 47 the single indicators, so the int graders, their
 * Str twins, verificationData and getQuotaFlag all depend on the same numbering.
 */
package com.tormeria.health.management.server.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.IdUtil;
import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.hxgy.im.pojo.vo.AccountVO;
import com.tormeria.framework.page.PageResult;
import com.tormeria.health.management.server.common.enums.GenderEnum;
import com.tormeria.health.management.server.dto.AlarmDataDTO;
import com.tormeria.health.management.server.dto.BloodFatDTO;
import com.tormeria.health.management.server.dto.BloodGlucoseDTO;
import com.tormeria.health.management.server.dto.BloodPressureDTO;
import com.tormeria.health.management.server.dto.BodyFatDTO;
import com.tormeria.health.management.server.dto.CognitionDTO;
import com.tormeria.health.management.server.dto.DayDataDTO;
import com.tormeria.health.management.server.dto.FastingBloodGlucoseDTO;
import com.tormeria.health.management.server.dto.FisrtThresholdDTO;
import com.tormeria.health.management.server.dto.GetAlarmsDoctorListDTO;
import com.tormeria.health.management.server.dto.GetBloodFatDTO;
import com.tormeria.health.management.server.dto.GetBloodFatListDTO;
import com.tormeria.health.management.server.dto.GetBloodGlucoseDTO;
import com.tormeria.health.management.server.dto.GetBloodGlucoseListDTO;
import com.tormeria.health.management.server.dto.GetBloodPressureDTO;
import com.tormeria.health.management.server.dto.GetBloodPressureDoctorDTO;
import com.tormeria.health.management.server.dto.GetBloodPressureListDTO;
import com.tormeria.health.management.server.dto.GetBodyFatDTO;
import com.tormeria.health.management.server.dto.GetBodyFatListDTO;
import com.tormeria.health.management.server.dto.GetCognitionDTO;
import com.tormeria.health.management.server.dto.GetCognitionListDTO;
import com.tormeria.health.management.server.dto.GetHeartRateDTO;
import com.tormeria.health.management.server.dto.GetHeartRateListDTO;
import com.tormeria.health.management.server.dto.GetInfoOfAlarmsDTO;
import com.tormeria.health.management.server.dto.GetInfoOfPatientDTO;
import com.tormeria.health.management.server.dto.GetInfoOfPatientDoctorDTO;
import com.tormeria.health.management.server.dto.GetListOfAlarmsDTO;
import com.tormeria.health.management.server.dto.GetListOfAlarmsListDTO;
import com.tormeria.health.management.server.dto.GetThresholdDTO;
import com.tormeria.health.management.server.dto.HeartRateDTO;
import com.tormeria.health.management.server.dto.PostprandialBloodGlucoseDTO;
import com.tormeria.health.management.server.dto.RecentThresholdDTO;
import com.tormeria.health.management.server.dto.ThresholdChartDTO;
import com.tormeria.health.management.server.dto.ThresholdDetailDTO;
import com.tormeria.health.management.server.dto.ThresholdPatientDTO;
import com.tormeria.health.management.server.dto.ThresholdPatientDataDTO;
import com.tormeria.health.management.server.dto.ThresholdTotalCountDTO;
import com.tormeria.health.management.server.entity.CommunityEntity;
import com.tormeria.health.management.server.entity.PatientDoctorTeam;
import com.tormeria.health.management.server.entity.SessionGroupUserEntity;
import com.tormeria.health.management.server.entity.ThresholdPatientDataEntity;
import com.tormeria.health.management.server.entity.ThresholdQuotaEntity;
import com.tormeria.health.management.server.http.RemoteCall;
import com.tormeria.health.management.server.im.ImGroupTemplate;
import com.tormeria.health.management.server.im.vo.HealthDataVO;
import com.tormeria.health.management.server.im.vo.ImChatMsg;
import com.tormeria.health.management.server.im.vo.Message;
import com.tormeria.health.management.server.listener.EventManager;
import com.tormeria.health.management.server.listener.event.ChronicDataEvent;
import com.tormeria.health.management.server.mapper.CommunityMapper;
import com.tormeria.health.management.server.mapper.SessionGroupUserMapper;
import com.tormeria.health.management.server.mapper.ThresholdPatientDataMapper;
import com.tormeria.health.management.server.mapper.ThresholdQuotaMapper;
import com.tormeria.health.management.server.service.PatientDoctorTeamService;
import com.tormeria.health.management.server.service.ThresholdQuotaService;
import com.tormeria.health.management.server.util.DateUtils;
import com.tormeria.framework.utils.UUIDUtils;
import com.tormeria.health.management.server.vo.AddBloodFatVO;
import com.tormeria.health.management.server.vo.AddBloodGlucoseVO;
import com.tormeria.health.management.server.vo.AddBloodPressureVO;
import com.tormeria.health.management.server.vo.AddBodyFatVO;
import com.tormeria.health.management.server.vo.AddCognitiveFunctionVO;
import com.tormeria.health.management.server.vo.AddHeartRateVO;
import com.tormeria.health.management.server.vo.ChronicDoctorRsqVO;
import com.tormeria.health.management.server.vo.GetBloodPressureDoctorVO;
import com.tormeria.health.management.server.vo.GetBloodPressureVO;
import com.tormeria.health.management.server.vo.GetInfoOfAlarmsVO;
import com.tormeria.health.management.server.vo.GetInfoOfPatientDoctorVO;
import com.tormeria.health.management.server.vo.GetInfoOfPatientVO;
import com.tormeria.health.management.server.vo.GetListOfAlarmsDoctorVO;
import com.tormeria.health.management.server.vo.GetListOfAlarmsVO;
import com.tormeria.health.management.server.vo.GetNumberOfAlarmsVO;
import com.tormeria.health.management.server.vo.SetStatusVO;
import com.tormeria.health.management.server.vo.ThresholdDetailVO;
import com.tormeria.health.management.server.vo.ThresholdVO;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 体征指标检测 Service 服务实现类
 *
 */
@Service
@Transactional
public class ThresholdQuotaServiceImpl implements ThresholdQuotaService {

    /**
     * Logs the two text lines of each outgoing alarm message and the per-row grades computed in
     * getBloodPressureDoctor, which is the main trace of why a message was or was not sent.
     */
    private static final Logger log = LoggerFactory.getLogger(ThresholdQuotaServiceImpl.class);

    /**
     * Reads and updates indicator definition rows: parentId groups them into the six categories,
     * and the rows also carry the unit shown in alarm texts, an on/off quotaStatus, a
     * classification used by the chart lookup and an appCode.
     */
    @Autowired
    private ThresholdQuotaMapper thresholdQuotaMapper;

    /**
     * 注入阈值患者数据配置数据库mapper
     */
    @Autowired
    private ThresholdPatientDataMapper thresholdPatientDataMapper;

    /**
     * Resolves the community a patient belongs to; sendMessage and the two patient summary views
     * use it, and each of them tolerates a null result.
     */
    @Autowired
    private CommunityMapper communityMapper;

    /**
     * Receives a ChronicDataEvent for every inserted reading that verificationData marks as
     * abnormal; readings that pass post nothing.
     */
    @Autowired
    private EventManager eventManager;

    /**
     * Remote lookup of the patients linked to a doctor, used only by getListOfAlarmsDoctor to
     * decide whose alarm rows are paged.
     */
    @Autowired
    private RemoteCall remoteCall;

    /**
     * Maps a patient to IM session group member rows: the single-row lookup gives the session id
     * on the patient view, and every row of the list lookup receives alarm pushes.
     */
    @Autowired
    private SessionGroupUserMapper sessionGroupUserMapper;

    /**
     * Sends a built group message into an IM session on behalf of the account passed with it.
     */
    @Autowired
    private ImGroupTemplate imGroupTemplate;

    /**
     * Supplies the doctor-team rows of a patient; sendMessage uses only whether the list is empty.
     */
    @Resource
    private PatientDoctorTeamService patientDoctorTeamService;

    /**
     * Returns every indicator definition split by category, one query per parent id 1 to 6. One
     * probe entity is mutated between queries and set on the same wrapper again, and the wrapper
     * turns the probe's set fields into equality conditions, so each query filters on parent_id.
     */
    @Override
    public GetThresholdDTO getThreshold() {
        GetThresholdDTO getThresholdDTO = new GetThresholdDTO();
        //血压
        QueryWrapper<ThresholdQuotaEntity> queryWrapper = new QueryWrapper<>();
        ThresholdQuotaEntity t1 = new ThresholdQuotaEntity();
        t1.setParentId(1);
        queryWrapper.setEntity(t1);
        // Parent 1 is the same parent id that addBloodPressure writes on its rows, so these are
        // the pressure definitions.
        List<ThresholdQuotaEntity> t1s = thresholdQuotaMapper.selectList(queryWrapper);
        getThresholdDTO.setBloodPressure(t1s);
        //血糖
        t1.setParentId(2);
        // Only parentId changed on the probe; setting it on the wrapper again keeps the query in
        // step with the new value.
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
        // Each category list is whatever the mapper returned, so an empty category comes back as
        // an empty list rather than being left out.
        return getThresholdDTO;
    }

    /**
     * Builds a patient's paged blood pressure history plus a chart series. Each paged row stands
     * for one submission; all rows sharing its uuid are reloaded so that systolic (quota 7) and
     * diastolic (quota 8) end up in one list item, each with its 0 to 3 grade from the pressure
     * graders.
     */
    @Override
    public GetBloodPressureDTO getBloodPressure(GetBloodPressureVO getBloodPressureVO) {
        GetBloodPressureDTO getBloodPressureDTO = new GetBloodPressureDTO();
        // PageHelper pages only the next query run on this thread, so startPage must stay directly
        // before selectBloodPressure; the per-uuid selectList calls in the loop and the chart
        // queries below run unpaged.
        PageHelper.startPage(getBloodPressureVO.getPageNum(), getBloodPressureVO.getPageSize());
        Page<ThresholdPatientDataEntity> tpds = thresholdPatientDataMapper.selectBloodPressure(getBloodPressureVO.getPatientId());
        List<GetBloodPressureListDTO> getBloodPressureListDTOS = new ArrayList<>();
        // An empty page skips the loop, and the result then carries an empty data list with the
        // page total.
        if (CollectionUtil.isNotEmpty(tpds)) {
            for (ThresholdPatientDataEntity tpd : tpds) {
                GetBloodPressureListDTO getBloodPressureListDTO = new GetBloodPressureListDTO();
                QueryWrapper<ThresholdPatientDataEntity> queryWrapper = new QueryWrapper<>();
                ThresholdPatientDataEntity entity = new ThresholdPatientDataEntity();
                entity.setUuid(tpd.getUuid());
                queryWrapper.setEntity(entity);
                // Reloads every row of the same submission; addBloodPressure writes systolic and
                // diastolic with one shared uuid and one quota time.
                List<ThresholdPatientDataEntity> ts = thresholdPatientDataMapper.selectList(queryWrapper);
                for (ThresholdPatientDataEntity t : ts) {
                    Date quotaTime = t.getQuotaTime();
                    // Rows written by addBloodPressure share one quota time, so setting days on
                    // each pass of the loop leaves the same text, in the form yyyy/MM/dd HH:mm.
                    String format = DateUtil.format(quotaTime, "yyyy/MM/dd HH:mm");
                    getBloodPressureListDTO.setDays(format);

                    // Quota ids are compared as text; 7 fills the systolic half and 8 the
                    // diastolic half, and a row with any other id adds nothing to this item.
                    if (String.valueOf(7).equals(t.getQuotaId().toString())) {
                        getBloodPressureListDTO.setSystolicPressure(t.getQuotaValue());//收缩压
                        getBloodPressureListDTO.setSystolicPressureFlag(verificationSystolicPressure(t.getQuotaValue()));
                    } else if (String.valueOf(8).equals(t.getQuotaId().toString())) {
                        getBloodPressureListDTO.setDiastolicPressure(t.getQuotaValue());//舒张压
                        getBloodPressureListDTO.setDiastolicPressureFlag(verificationDiastolicPressure(t.getQuotaValue()));
                    }
                }
                // One list item per paged submission, even when its uuid group holds only one of
                // the two pressures; the other half then stays unset.
                getBloodPressureListDTOS.add(getBloodPressureListDTO);
            }
        }
        getBloodPressureDTO.setData(getBloodPressureListDTOS);
        // The total across all pages comes from the PageHelper Page, not from the size of the
        // current page.
        getBloodPressureDTO.setTotalCount(tpds.getTotal());

        //折线图
        List<ThresholdPatientDataEntity> tpdss = thresholdPatientDataMapper.selectBloodPressureFiveDay(getBloodPressureVO.getPatientId());
        List<DayDataDTO> dayDataDTOs = new ArrayList<>();
        List<String> days = new ArrayList<>();

        // Two named series are always returned, even when the five-day query finds nothing; their
        // data lists are then empty.
        DayDataDTO sp = new DayDataDTO();
        sp.setName("收缩压");
        DayDataDTO dp = new DayDataDTO();
        dp.setName("舒张压");

        List<String> spdata = new ArrayList<>();
        List<String> dpdata = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(tpdss)) {
            for (ThresholdPatientDataEntity thresholdPatientDataEntity : tpdss) {
                // Quota days written by packageDateAndUuid look like yyyy年MM月dd日. Characters 5 to
                // 10 drop the year and its 年 and keep MM月dd日 as the axis label, e.g. yyyy年03月07日
                // gives 03月07日.
                days.add(thresholdPatientDataEntity.getQuotaDay().substring(5, 11));
                //收缩压
                ThresholdPatientDataEntity spentity = thresholdPatientDataMapper.selectSystolicPressure(getBloodPressureVO.getPatientId(), thresholdPatientDataEntity.getQuotaDay());
                // spentity is dereferenced at once, so the mapper must return a systolic row for
                // every day the five-day query lists.
                spdata.add(spentity.getQuotaValue());
                //舒张压
                ThresholdPatientDataEntity dpentity = thresholdPatientDataMapper.selectDiastolicPressure(getBloodPressureVO.getPatientId(), thresholdPatientDataEntity.getQuotaDay());
                // Same requirement for the diastolic row; a day with a systolic but no diastolic
                // reading cannot be charted here.
                dpdata.add(dpentity.getQuotaValue());
            }
        }
        sp.setData(spdata);
        dp.setData(dpdata);
        dayDataDTOs.add(sp);
        dayDataDTOs.add(dp);
        // Series and day labels are set side by side; the front end pairs them by index.
        getBloodPressureDTO.setDayDataDTOs(dayDataDTOs);
        getBloodPressureDTO.setDays(days);
        return getBloodPressureDTO;
    }

    /**
     * Paged heart rate history and chart. Heart rate is stored as one row per submission, so
     * unlike blood pressure no uuid regrouping is needed. Each value is graded by
     * verificationHeartRate into -1 below 60, 0 from 60 to 100, or 1 above 100.
     */
    @Override
    public GetHeartRateDTO getHeartRate(GetBloodPressureVO getBloodPressureVO) {
        GetHeartRateDTO getHeartRateDTO = new GetHeartRateDTO();
        // startPage directly precedes selectHeartRate so that this query, and no later one, is the
        // paged one.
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
                // Example: 102 is above 100, so the flag is 1; 60 and 100 both give 0.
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
                // Per-day value lookup for the chart; the result is read at once, so each listed
                // day must have a heart rate row.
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

    /**
     * Paged body index history and chart. The stored value is a comma list such as 22.49,170,65
     * written by addBodyFat; the first part is the computed index that is graded and charted, and
     * the second and third are returned as high and weigh when all three parts are present.
     */
    @Override
    public GetBodyFatDTO getBodyFat(GetBloodPressureVO getBloodPressureVO) {
        GetBodyFatDTO getBodyFatDTO = new GetBodyFatDTO();
        // startPage applies to selectBodyFat only; the chart queries below are unpaged.
        PageHelper.startPage(getBloodPressureVO.getPageNum(), getBloodPressureVO.getPageSize());
        Page<ThresholdPatientDataEntity> tpds = thresholdPatientDataMapper.selectBodyFat(getBloodPressureVO.getPatientId());
        List<GetBodyFatListDTO> getBodyFatListDTOS = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(tpds)) {
            for (ThresholdPatientDataEntity tpd : tpds) {
                GetBodyFatListDTO getBodyFatListDTO = new GetBodyFatListDTO();
                String format = DateUtil.format(tpd.getQuotaTime(), "yyyy/MM/dd HH:mm");
                getBodyFatListDTO.setDays(format);//监测时间

                // Graded on the first part only; passing the whole comma list to the grader would
                // fail BigDecimal parsing.
                getBodyFatListDTO.setBodyFat(getBodyFatValue(tpd.getQuotaValue()));//体脂率
                getBodyFatListDTO.setBodyFatFlag(verificationBodyFat(getBodyFatValue(tpd.getQuotaValue())));
                // getBodyFatHigh and getBodyFatWeigh return null for a stored value without
                // exactly three parts, so these fields may be null.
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
                // Chart points use the first comma part, so the series shows the computed index
                // rather than the raw height and weight.
                spdata.add(getBodyFatValue(spentity.getQuotaValue()));
            }
        }
        sp.setData(spdata);
        dayDataDTOs.add(sp);
        getBodyFatDTO.setDayDataDTOs(dayDataDTOs);
        getBodyFatDTO.setDays(days);
        return getBodyFatDTO;
    }


    /**
     * Paged total cholesterol (quota 28) history plus a chart. The four blood fat getters differ
     * only in the quota id passed to selectBloodFatTC (28, 29, 30 or 31), the grader applied, the
     * series name and the per-day lookup.
     */
    @Override
    public GetBloodFatDTO getBloodFatTC(GetBloodPressureVO getBloodPressureVO) {
        GetBloodFatDTO getBloodFatDTO = new GetBloodFatDTO();
        PageHelper.startPage(getBloodPressureVO.getPageNum(), getBloodPressureVO.getPageSize());
        // selectBloodFatTC takes the quota id as its second argument, so the same paged query
        // serves all four lipid items.
        Page<ThresholdPatientDataEntity> tpds = thresholdPatientDataMapper.selectBloodFatTC(getBloodPressureVO.getPatientId(), 28);
        List<GetBloodFatListDTO> getBloodFatListDTOS = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(tpds)) {
            for (ThresholdPatientDataEntity tpd : tpds) {
                GetBloodFatListDTO getBloodFatListDTO = new GetBloodFatListDTO();
                Date quotaTime = tpd.getQuotaTime();
                String format = DateUtil.format(quotaTime, "yyyy/MM/dd HH:mm");
                getBloodFatListDTO.setDays(format);

                getBloodFatListDTO.setBloodFat(tpd.getQuotaValue());
                // TC grades are 0 below 5.18, -1 from 5.18 to below 6.19 and -2 from 6.19 up.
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

    /**
     * Same flow as getBloodFatTC for LDL-C, quota 29, graded 0 below 3.37, -1 below 4.14 and -2
     * from 4.14 up.
     */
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
                // Per-day LDL-C value; it is read at once, so a day listed by the shared five-day
                // query needs an LDL-C row.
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

    /**
     * Same flow for HDL-C, quota 30. Its grader runs the other way: 1 below 1.04, 0 from 1.04 to
     * below 1.55 and -2 from 1.55 up.
     */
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
                // Per-day HDL-C value for the chart; a missing row for a listed day cannot be
                // read.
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

    /**
     * Same flow for triglycerides, quota 31, graded 0 below 1.7, -1 below 2.27 and -2 from 2.27
     * up.
     */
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
                // Per-day TG value for the chart, looked up for each day of the shared blood fat
                // five-day query.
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

    /**
     * Paged cognition score history, chart and education label. The pass mark of a score depends
     * on which of quota ids 44 to 47 it was recorded under, so the grader receives the row's quota
     * id as well as its value.
     */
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
                // Example: a score of 22 stored under quota 45 is below 23, so the flag is 1; the
                // same score under 44 is not below 20 and gives 0.
                getCognitionListDTO.setCognitionFlag(verificationCognition(tpd.getQuotaValue(),tpd.getQuotaId()));
                getCognitionListDTOS.add(getCognitionListDTO);
            }
        }
        getCognitionDTO.setData(getCognitionListDTOS);
        getCognitionDTO.setTotalCount(tpds.getTotal());

        // Chart days from the cognition five-day query; each day's value then comes from
        // selectCognitionEntity.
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
                // The per-day row is read at once, so each listed day needs a cognition row.
                ThresholdPatientDataEntity spentity = thresholdPatientDataMapper.selectCognitionEntity(getBloodPressureVO.getPatientId(), thresholdPatientDataEntity.getQuotaDay());
                cognitions.add(spentity.getQuotaId());
                spdata.add(spentity.getQuotaValue());
            }
        }
        // The education level follows from the quota id of the latest cognition record
        ThresholdPatientDataEntity entity = thresholdPatientDataMapper.selectLastCognitions(getBloodPressureVO.getPatientId());
        if(ObjectUtil.isNotNull(entity)){
            // Quota 47 maps to the catch-all label; any other quota id leaves education unset.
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

    /**
     * Paged fasting glucose history and chart, graded 0 below 6.1, 1 from 6.1 to below 7.0 and 2
     * from 7.0 up.
     */
    @Override
    public GetBloodGlucoseDTO getFastingBloodGlucose(GetBloodPressureVO getBloodPressureVO) {
        GetBloodGlucoseDTO getBloodGlucoseDTO = new GetBloodGlucoseDTO();
        PageHelper.startPage(getBloodPressureVO.getPageNum(), getBloodPressureVO.getPageSize());
        // startPage must stay directly before this query for it to be the paged one.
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

        // Unpaged five-day query for the chart, followed by one value lookup per day.
        List<ThresholdPatientDataEntity> tpdss = thresholdPatientDataMapper.selectFastingBloodGlucoseFiveDay(getBloodPressureVO.getPatientId());
        List<DayDataDTO> dayDataDTOs = new ArrayList<>();
        List<String> days = new ArrayList<>();
        DayDataDTO sp = new DayDataDTO();
        sp.setName("空腹血糖");
        List<String> spdata = new ArrayList<>();
        if(CollectionUtil.isNotEmpty(tpdss)){
            for (ThresholdPatientDataEntity thresholdPatientDataEntity : tpdss) {
                days.add(thresholdPatientDataEntity.getQuotaDay().substring(5,11));
                // The looked-up row is dereferenced immediately, so each listed day must have a
                // fasting row.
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

    /**
     * Same flow for postprandial glucose, graded 0 below 7.8, 1 from 7.8 to below 11.1 and 2 from
     * 11.1 up.
     */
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

        // Chart days for postprandial readings come from their own five-day query.
        List<ThresholdPatientDataEntity> tpdss = thresholdPatientDataMapper.selectPostprandialBloodGlucoseFiveDay(getBloodPressureVO.getPatientId());
        List<DayDataDTO> dayDataDTOs = new ArrayList<>();
        List<String> days = new ArrayList<>();
        DayDataDTO sp = new DayDataDTO();
        sp.setName("餐后血糖");
        List<String> spdata = new ArrayList<>();
        if(CollectionUtil.isNotEmpty(tpdss)){
            for (ThresholdPatientDataEntity thresholdPatientDataEntity : tpdss) {
                days.add(thresholdPatientDataEntity.getQuotaDay().substring(5,11));
                // Per-day postprandial value; it must exist for each day listed above.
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

    /**
     * Community-side alarm list. The mapper already returns list DTOs, so the page is handed on
     * unchanged with the total that PageHelper recorded.
     */
    @Override
    public GetListOfAlarmsDTO getListOfAlarms(GetListOfAlarmsVO getListOfAlarmsVO) {
        GetListOfAlarmsDTO getListOfAlarmsDTO = new GetListOfAlarmsDTO();
        // startPage immediately before selectListOfAlarms makes it the paged query.
        PageHelper.startPage(getListOfAlarmsVO.getPageNum(), getListOfAlarmsVO.getPageSize());
        Page<GetListOfAlarmsListDTO> getListOfAlarmsListDTOS = thresholdPatientDataMapper.selectListOfAlarms(getListOfAlarmsVO.getCommunityId());
        getListOfAlarmsDTO.setData(getListOfAlarmsListDTOS);
        getListOfAlarmsDTO.setTotal(getListOfAlarmsListDTOS.getTotal());
        return getListOfAlarmsDTO;
    }

    /**
     * 描述： 根据患者id查询所有预警信息
     * <p>
     *
     * @param getInfoOfAlarmsVO
     */
    @Override
    public GetInfoOfAlarmsDTO getInfoOfAlarms(GetInfoOfAlarmsVO getInfoOfAlarmsVO) {
        // Collects the latest alarm of each category for one patient in one community, then
        // updates that patient's rows. Categories read by parent id (1, 2, 5, 6) take the latest
        // alarm row and regroup its submission by uuid; heart rate and body index are read by
        // quota id (21 and 24) through getThresholdPatientDataEntitys. A category with no alarm
        // leaves its field unset.
        GetInfoOfAlarmsDTO getInfoOfAlarmsDTO = new GetInfoOfAlarmsDTO();
        // 1.查询所有报警信息的条数
        List<ThresholdPatientDataEntity> list = thresholdPatientDataMapper.selectStatusCount(getInfoOfAlarmsVO.getPatientId(),
                getInfoOfAlarmsVO.getCommunityId());
        // number is the count of rows returned and the patient name is taken from the first of
        // them; with no rows both stay unset.
        if (CollectionUtil.isNotEmpty(list)) {
            getInfoOfAlarmsDTO.setNumber(list.size());
            getInfoOfAlarmsDTO.setPatientName(list.get(0).getPatientName());
        }
        // 2.最后一条血压报警信息
        BloodPressureDTO bloodPressureDTO = new BloodPressureDTO();
        // Arguments here are community, patient, parent id; parent 1 selects the pressure
        // category.
        ThresholdPatientDataEntity bloodPressure = thresholdPatientDataMapper.selectLastAlarmOfOne(getInfoOfAlarmsVO.getCommunityId(),
                getInfoOfAlarmsVO.getPatientId(), 1);
        if (ObjectUtil.isNotNull(bloodPressure)) {
            // All rows of the same submission are shown, so systolic and diastolic appear together
            // even if only one of them was out of range.
            List<ThresholdPatientDataEntity> entities = selectLastAlarmOfList(bloodPressure.getUuid());
            for (ThresholdPatientDataEntity entity : entities) {
                // A row with quota 7 fills the systolic half; every other row of the submission is
                // read as diastolic here.
                if (String.valueOf(7).equals(entity.getQuotaId().toString())) {
                    bloodPressureDTO.setSystolicPressure(entity.getQuotaValue());
                    bloodPressureDTO.setSystolicPressureFlag(verificationSystolicPressure(entity.getQuotaValue()));
                } else {
                    bloodPressureDTO.setDiastolicPressure(entity.getQuotaValue());
                    bloodPressureDTO.setDiastolicPressureFlag(verificationDiastolicPressure(entity.getQuotaValue()));
                }
            }
            // The shown time is the anchor alarm row's, which for one submission equals that of
            // the other rows.
            Date quotaTime = bloodPressure.getQuotaTime();
            String format = DateUtil.format(quotaTime, "yyyy/MM/dd HH:mm");
            bloodPressureDTO.setDays(format);
            getInfoOfAlarmsDTO.setBloodPressure(bloodPressureDTO);
        }
        // 3.查询最后一条血糖报警信息
        BloodGlucoseDTO bloodGlucoseDTO = new BloodGlucoseDTO();
        // Parent 2 is the glucose category.
        ThresholdPatientDataEntity bloodGlucose = thresholdPatientDataMapper.selectLastAlarmOfOne(getInfoOfAlarmsVO.getCommunityId(),
                getInfoOfAlarmsVO.getPatientId(), 2);
        if (ObjectUtil.isNotNull(bloodGlucose)) {
            List<ThresholdPatientDataEntity> entities = selectLastAlarmOfList(bloodGlucose.getUuid());
            for (ThresholdPatientDataEntity entity : entities) {
                // Rows of quota 15 fill the fasting half and every other row the postprandial
                // half. Both halves take the time of the anchor alarm row, and the DTO is attached
                // as soon as any row is seen.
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
        // Looked up by quota id 21 rather than parent id 3. This helper takes (quota, patient,
        // community), a different order from selectLastAlarmOfOne, which takes (community,
        // patient, parent).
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
            // Stored body values are comma lists, so the first part is both shown and graded.
            bodyFatDTO.setBodyFat(getBodyFatValue(bodyFat.getQuotaValue()));
            bodyFatDTO.setBodyFatFlag(verificationBodyFat(getBodyFatValue(bodyFat.getQuotaValue())));
            Date quotaTime = bodyFat.getQuotaTime();
            String format = DateUtil.format(quotaTime, "yyyy/MM/dd HH:mm");
            bodyFatDTO.setDays(format);
            getInfoOfAlarmsDTO.setBodyFat(bodyFatDTO);
        }
        // 6.查询最后一条血脂报警信息
        BloodFatDTO bloodFatDTO = new BloodFatDTO();
        // Parent 5 is the blood fat category; its submission may hold up to four lipid rows.
        ThresholdPatientDataEntity bloodFat = thresholdPatientDataMapper.selectLastAlarmOfOne(getInfoOfAlarmsVO.getCommunityId(),
                getInfoOfAlarmsVO.getPatientId(), 5);
        if (ObjectUtil.isNotNull(bloodFat)) {
            List<ThresholdPatientDataEntity> entities = selectLastAlarmOfList(bloodFat.getUuid());
            System.out.println(entities.size());
            for (ThresholdPatientDataEntity entity : entities) {
                // 28 is TC, 29 LDL-C and 30 HDL-C; every other row of the submission is taken as
                // TG.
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
        // Parent 6 is cognition; the latest alarm row alone is shown, without uuid regrouping.
        ThresholdPatientDataEntity cognitiveFunction = thresholdPatientDataMapper.selectLastAlarmOfOne(getInfoOfAlarmsVO.getCommunityId(),
                getInfoOfAlarmsVO.getPatientId(), 6);
        if (ObjectUtil.isNotNull(cognitiveFunction)) {
            cognitionDTO.setCognition(cognitiveFunction.getQuotaValue());
            // The alarm row's own quota id selects the pass mark of 20, 23 or 27.
            cognitionDTO.setCognitionFlag(verificationCognition(cognitiveFunction.getQuotaValue(), cognitiveFunction.getQuotaId()));
            Date quotaTime = cognitiveFunction.getQuotaTime();
            String format = DateUtil.format(quotaTime, "yyyy/MM/dd HH:mm");
            cognitionDTO.setDays(format);
            getInfoOfAlarmsDTO.setCognition(cognitionDTO);
        }
        // 查询条件
        UpdateWrapper updateWrapper = new UpdateWrapper<>();
        // The update is filtered by patient only, not by community or category, so every stored
        // reading of the patient gets com_status 1. That is the value
        // packageAndInsertThresholdPatientDataEntity gives to readings that pass verificationData,
        // while flagged ones start at 0, so reading this detail view changes stored state.
        updateWrapper.eq("patient_id", getInfoOfAlarmsVO.getPatientId());
        // 修改的内容
        ThresholdPatientDataEntity updateEntity = new ThresholdPatientDataEntity();
        // Only comStatus is set on the update entity, so only that column is written.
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
        // Equality match on uuid through the entity wrapper. MyBatis selectList yields an empty
        // list rather than null when nothing matches, so callers can loop without a check.
        QueryWrapper<ThresholdPatientDataEntity> queryWrapper = new QueryWrapper<>();
        ThresholdPatientDataEntity entity = new ThresholdPatientDataEntity();
        entity.setUuid(uuid);
        queryWrapper.setEntity(entity);
        return thresholdPatientDataMapper.selectList(queryWrapper);
    }

    /**
     * 在列表中查找与给定UUID同一次录入的数据，没有则返回null
     */
    private ThresholdPatientDataEntity findByUuid(List<ThresholdPatientDataEntity> list, String uuid) {
        // Null list or null uuid short-circuits to null, which the callers treat like a missing
        // item.
        if (list == null || uuid == null) {
            return null;
        }
        // Linear scan that returns the first row with an equal uuid; with two rows of one
        // submission in the list, the earlier one wins.
        for (ThresholdPatientDataEntity e : list) {
            if (uuid.equals(e.getUuid())) {
                return e;
            }
        }
        return null;
    }


    /**
     * 描述：添加患者血压体征指标
     * <p>
     *
     * @param addBloodPressureVO
     */
    @Override
    public void addBloodPressure(AddBloodPressureVO addBloodPressureVO) {
        // Stores systolic and/or diastolic as separate rows that share one uuid and quota time,
        // then sends at most one alarm message with the worse of the two grades. BeanUtils copies
        // matching VO properties such as the patient id onto the row first, and packageDateAndUuid
        // then sets time, day, status and uuid.
        ThresholdPatientDataEntity tpd = new ThresholdPatientDataEntity();
        BeanUtils.copyProperties(addBloodPressureVO, tpd);
        // Called once per submission, so both pressure rows get the same uuid, which the uuid
        // regrouping in the read methods relies on.
        tpd = packageDateAndUuid(tpd, addBloodPressureVO.getQuotaTime());
        List<String> strings = new ArrayList<>();
        // 告警的数组
        List<Integer> list = new ArrayList<>();
        // 收缩压
        if (!StringUtils.isEmpty(addBloodPressureVO.getSystolicPressure())) {
            // The same entity object is reused for both rows; each branch overwrites parent id,
            // quota id, value, exception flag and flag name before its insert.
            tpd.setQuotaParentId(1);
            tpd.setQuotaId(7);
            tpd.setQuotaValue(addBloodPressureVO.getSystolicPressure());
            // Pressure grades run 0 to 3, and getQuotaFlag with quota 7 picks the systolic grader.
            int quotaFlag = getQuotaFlag(addBloodPressureVO.getSystolicPressure(), 1, 7);
            String quotaFlagName = getQuotaFlagName(addBloodPressureVO.getSystolicPressure(), 1, 7);
            // exception_flag is 1 for grade 0 and 2 for any other grade, e.g. systolic 150 gives
            // grade 1 and flag 2.
            tpd.setExceptionFlag(quotaFlag == 0 ? 1 : 2);
            tpd.setQuotaFlagName(quotaFlagName);
            // Inserts the row and decides its status and event through verificationData.
            this.packageAndInsertThresholdPatientDataEntity(tpd, addBloodPressureVO.getAppCode());
            // The grade is collected separately for the message; the stored exception flag does
            // not feed it.
            int systolicPressure = verificationSystolicPressure(addBloodPressureVO.getSystolicPressure());
            list.add(systolicPressure);
        }
        // 舒张压
        if (!StringUtils.isEmpty(addBloodPressureVO.getDiastolicPressure())) {
            // Any quota id other than 7 under parent 1 is graded as diastolic by getQuotaFlag.
            tpd.setQuotaParentId(1);
            tpd.setQuotaId(8);
            tpd.setQuotaValue(addBloodPressureVO.getDiastolicPressure());
            int quotaFlag = getQuotaFlag(addBloodPressureVO.getDiastolicPressure(), 1, 8);
            String quotaFlagName = getQuotaFlagName(addBloodPressureVO.getDiastolicPressure(), 1, 8);
            tpd.setExceptionFlag(quotaFlag == 0 ? 1 : 2);
            tpd.setQuotaFlagName(quotaFlagName);
            // Same object inserted again with the diastolic fields; the uuid and time set before
            // are kept.
            this.packageAndInsertThresholdPatientDataEntity(tpd, addBloodPressureVO.getAppCode());
            int diastolicPressure = verificationDiastolicPressure(addBloodPressureVO.getDiastolicPressure());
            list.add(diastolicPressure);
        }
        // 发送告警消息的逻辑
        int max = getMax(list);
        if (max != 0) {
            // The unit text comes from indicator row 7 and is used for the whole pressure pair.
            String line1 = "血压 (" + this.getQuotaUnit(7) + ") ";
            log.info("line1 : {}", line1);
            strings.add(line1);
            // The submitted texts are joined with a slash, systolic first, exactly as they were
            // entered.
            String line2 = addBloodPressureVO.getSystolicPressure() + "/" + addBloodPressureVO.getDiastolicPressure();
            // Grades 1, 2 and 3 add 轻度, 中度 or 重度.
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
        // Stores fasting (quota 15) and/or postprandial (quota 16) glucose as rows sharing one
        // uuid. Each value is checked against its own cut-offs, and each abnormal value triggers
        // its own sendMessage call.
        ThresholdPatientDataEntity tpd = new ThresholdPatientDataEntity();
        BeanUtils.copyProperties(addBloodGlucoseVO, tpd);
        // One uuid for the submission, so a fasting and a postprandial value entered together form
        // one group.
        tpd = this.packageDateAndUuid(tpd, addBloodGlucoseVO.getQuotaTime());
        List<String> strings = new ArrayList<>();
        // 空腹血糖
        if (!StringUtils.isEmpty(addBloodGlucoseVO.getFastingBloodGlucose())) {
            tpd.setQuotaParentId(2);
            tpd.setQuotaId(15);
            tpd.setQuotaValue(addBloodGlucoseVO.getFastingBloodGlucose());
            // getQuotaFlag with parent 2 uses the fasting grader for every quota id except 16.
            int quotaFlag = this.getQuotaFlag(addBloodGlucoseVO.getFastingBloodGlucose(), 2, 15);
            String quotaFlagName = this.getQuotaFlagName(addBloodGlucoseVO.getFastingBloodGlucose(), 2, 15);
            tpd.setExceptionFlag(quotaFlag == 0 ? 1 : 2);
            tpd.setQuotaFlagName(quotaFlagName);
            // Insert happens before the alarm check, so the reading is stored whether or not a
            // message goes out.
            this.packageAndInsertThresholdPatientDataEntity(tpd, addBloodGlucoseVO.getAppCode());
            // 校验空腹血糖在哪一个区间
            int fastingBloodGlucose = verificationFastingBloodGlucose(addBloodGlucoseVO.getFastingBloodGlucose());
            if (fastingBloodGlucose != 0) {
                // Unit text comes from indicator row 15.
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
            // The same entity object is reused; the fasting fields set above are overwritten
            // before this insert.
            tpd.setQuotaParentId(2);
            tpd.setQuotaId(16);
            tpd.setQuotaValue(addBloodGlucoseVO.getPostprandialBloodGlucose());
            int quotaFlag = this.getQuotaFlag(addBloodGlucoseVO.getPostprandialBloodGlucose(), 2, 16);
            String quotaFlagName = this.getQuotaFlagName(addBloodGlucoseVO.getPostprandialBloodGlucose(), 2, 16);
            tpd.setExceptionFlag(quotaFlag == 0 ? 1 : 2);
            tpd.setQuotaFlagName(quotaFlagName);
            this.packageAndInsertThresholdPatientDataEntity(tpd, addBloodGlucoseVO.getAppCode());
            // 校验餐后血糖在哪一个区间
            int postprandialBloodGlucose = verificationPostprandialBloodGlucose(addBloodGlucoseVO.getPostprandialBloodGlucose());
            if (postprandialBloodGlucose != 0) {
                // Unit text comes from indicator row 16.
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
        // Stores one heart rate row and sends a message when the value is outside 60 to 100
        // inclusive.
        ThresholdPatientDataEntity tpd = new ThresholdPatientDataEntity();
        BeanUtils.copyProperties(addHeartRateVO, tpd);
        // Sets the parsed time, day text, status 1 and a fresh uuid before the quota fields are
        // filled.
        tpd = this.packageDateAndUuid(tpd, addHeartRateVO.getQuotaTime());
        List<String> strings = new ArrayList<>();
        // 心率
        if (!StringUtils.isEmpty(addHeartRateVO.getHeartRate())) {
            tpd.setQuotaParentId(3);
            tpd.setQuotaId(21);
            tpd.setQuotaValue(addHeartRateVO.getHeartRate());
            int quotaFlag = getQuotaFlag(addHeartRateVO.getHeartRate(), 3, 21);
            String quotaFlagName = getQuotaFlagName(addHeartRateVO.getHeartRate(), 3, 21);
            // Heart rate grades can be -1, and the test against 0 treats both -1 and 1 as
            // exceptions with flag 2.
            tpd.setExceptionFlag(quotaFlag == 0 ? 1 : 2);
            tpd.setQuotaFlagName(quotaFlagName);
            this.packageAndInsertThresholdPatientDataEntity(tpd, addHeartRateVO.getAppCode());
            // 校验是否发送告警消息
            int heartRate = verificationHeartRate(addHeartRateVO.getHeartRate());
            if (heartRate != 0) {
                // Unit text comes from indicator row 21.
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

    @Override
    public void addBodyFat(AddBodyFatVO addBodyFatVO) {
        // Computes a body mass index from height in centimetres and weight, stores it with the raw
        // inputs as one comma-list row, and alarms when the index is outside 18.5 to below 24.
        // Unlike the other add methods it inserts directly, applying the status and event logic of
        // packageAndInsertThresholdPatientDataEntity to the index part only.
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
        // Height was divided by 100 on the line above, so the VO supplies centimetres; both inputs
        // must parse as doubles or NumberFormatException is thrown. Example: 170 and 65 give 65 /
        // (1.7 × 1.7) = 22.49…, which rounds half up to 22.49.
        double wigh = Double.parseDouble(addBodyFatVO.getWeigh());
        double bmi = wigh / (high * high);
        // 四舍五入保留两位小数
        BigDecimal b = BigDecimal.valueOf(bmi);
        // Two decimals, rounded half up; this rounded text, not the raw double, is what gets
        // stored, graded and sent.
        String quotavalue = b.setScale(2, BigDecimal.ROUND_HALF_UP).toString();

        // Stored form is index,height,weight, e.g. 22.49,170,65; getBodyFatValue, getBodyFatHigh
        // and getBodyFatWeigh split it back apart.
        String quotavalueStr = quotavalue + "," + addBodyFatVO.getHigh() + "," + addBodyFatVO.getWeigh();
        tpd.setQuotaValue(quotavalueStr);
        // getQuotaFlag's body branch takes the first comma part itself, so the full stored string
        // can be passed here.
        int quotaFlag =  getQuotaFlag(quotavalueStr,4,24);
        String quotaFlagName = getQuotaFlagName(quotavalueStr,4,24);
        // Index grades are 1, 0, -1 or -2, and only 0 gives exception flag 1.
        tpd.setExceptionFlag(quotaFlag == 0 ? 1 : 2);
        tpd.setQuotaFlagName(quotaFlagName);
        // 数据校验结果为1时，状态置0并发布慢病数据事件
        if (1 == verificationData(tpd.getQuotaId(), quotavalue)) {
            // Status 0 is what marks a flagged reading; setStatus and getInfoOfAlarms later write
            // other values over it.
            tpd.setComStatus(0);
            tpd.setAppStatus(0);
            // The event carries the patient id copied from the VO and the VO's app code.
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
        // Stores up to four lipid values (TC 28, LDL-C 29, HDL-C 30, TG 31) as rows of one
        // submission. Abnormal results go into a set holding only the word 血脂, so however many
        // items are abnormal exactly one message is sent, and it lists all four submitted values.
        ThresholdPatientDataEntity tpd = new ThresholdPatientDataEntity();
        BeanUtils.copyProperties(addBloodFatVO, tpd);
        // 封装时间和uuid的一些数据
        tpd = packageDateAndUuid(tpd, addBloodFatVO.getQuotaTime());
        // 封装短信数据，需要发送短信的时候才添加数据
        List<String> strings = new ArrayList<>();
        // The set works only as a yes/no marker; adding the same label again has no effect.
        Set<String> set = new HashSet<>();

        // 28:总胆固醇（TC）
        if (!StringUtils.isEmpty(addBloodFatVO.getBloodFatTC())) {
            // The same entity object carries each lipid row in turn; every branch resets the quota
            // fields before inserting.
            tpd.setQuotaParentId(5);
            tpd.setQuotaId(28);
            tpd.setQuotaValue(addBloodFatVO.getBloodFatTC());
            // getQuotaFlag with parent 5 and quota 28 uses the TC grader.
            int quotaFlag =  getQuotaFlag(addBloodFatVO.getBloodFatTC(),5,28);
            String quotaFlagName = getQuotaFlagName(addBloodFatVO.getBloodFatTC(),5,28);
            tpd.setExceptionFlag(quotaFlag == 0 ? 1 : 2);
            tpd.setQuotaFlagName(quotaFlagName);
            // 保存数据并校验总胆固醇（TC）
            packageAndInsertThresholdPatientDataEntity(tpd, addBloodFatVO.getAppCode());
            // TC counts as abnormal from 5.18 up, where the grade turns -1 or -2.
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
            packageAndInsertThresholdPatientDataEntity(tpd, addBloodFatVO.getAppCode());
            // LDL-C counts as abnormal from 3.37 up.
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
            packageAndInsertThresholdPatientDataEntity(tpd, addBloodFatVO.getAppCode());
            // HDL-C is abnormal both below 1.04 (grade 1) and from 1.55 up (grade -2).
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
            packageAndInsertThresholdPatientDataEntity(tpd, addBloodFatVO.getAppCode());
            // TG counts as abnormal from 1.7 up.
            int fatTG = verificationBloodFatTG(addBloodFatVO.getBloodFatTG());
            if (fatTG != 0) {
                set.add("血脂");
            }
        }

        // 如果有异常数据，则发送短信
        if (CollectionUtil.isNotEmpty(set)) {
            // The first line carries no unit, unlike the other categories.
            String line1 = "血脂";
            log.info("line1 : {}", line1);
            strings.add(line1);
            // All four submitted values are listed, not only the abnormal ones, in the order TC,
            // LDL-C, TG, HDL-C.
            String line2 = addBloodFatVO.getBloodFatTC() + "TC " + addBloodFatVO.getBloodFatLDLC() + "LDL-C " + addBloodFatVO.getBloodFatTG() + "TG " +
                    addBloodFatVO.getBloodFatHDLC() + "HDLC";
            log.info("line2 : {}", line2);
            strings.add(line2);
            sendMessage(addBloodFatVO.getPatientId(), strings);

        }
    }

    @Override
    public void addCognitiveFunction(AddCognitiveFunctionVO addCognitiveFunctionVO) {
        // Stores a cognition score under the quota id of the education group it was entered for
        // (44 to 47), each with its own pass mark, and alarms on a failing score. Scores under 47
        // are stored but never trigger a message.
        ThresholdPatientDataEntity tpd = new ThresholdPatientDataEntity();
        BeanUtils.copyProperties(addCognitiveFunctionVO, tpd);
        // 封装时间和uuid的一些数据
        tpd = packageDateAndUuid(tpd, addCognitiveFunctionVO.getQuotaTime());
        // 封装短信数据，需要发送短信的时候才添加数据
        List<String> strings = new ArrayList<>();
        // 44:文盲
        if (!StringUtils.isEmpty(addCognitiveFunctionVO.getIlliteracy())) {
            // Parent 6 groups all cognition rows; the quota id below decides the pass mark.
            tpd.setQuotaParentId(6);
            tpd.setQuotaId(44);
            tpd.setQuotaValue(addCognitiveFunctionVO.getIlliteracy());
            // getQuotaFlag hands quota 44 to verificationCognition, which fails scores below 20.
            int quotaFlag =  getQuotaFlag(addCognitiveFunctionVO.getIlliteracy(),6,44);
            String quotaFlagName = getQuotaFlagName(addCognitiveFunctionVO.getIlliteracy(),6,44);
            tpd.setExceptionFlag(quotaFlag == 0 ? 1 : 2);
            tpd.setQuotaFlagName(quotaFlagName);
            // 校验并保存数据
            packageAndInsertThresholdPatientDataEntity(tpd, addCognitiveFunctionVO.getAppCode());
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
            // Quota 45 uses a pass mark of 23.
            int quotaFlag =  getQuotaFlag(addCognitiveFunctionVO.getPrimarySchool(),6,45);
            String quotaFlagName = getQuotaFlagName(addCognitiveFunctionVO.getPrimarySchool(),6,45);
            tpd.setExceptionFlag(quotaFlag == 0 ? 1 : 2);
            tpd.setQuotaFlagName(quotaFlagName);
            // 校验并保存数据
            packageAndInsertThresholdPatientDataEntity(tpd, addCognitiveFunctionVO.getAppCode());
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
            // Quota 46 uses a pass mark of 27.
            int quotaFlag =  getQuotaFlag(addCognitiveFunctionVO.getMiddleSchool(),6,46);
            String quotaFlagName = getQuotaFlagName(addCognitiveFunctionVO.getMiddleSchool(),6,46);
            tpd.setExceptionFlag(quotaFlag == 0 ? 1 : 2);
            tpd.setQuotaFlagName(quotaFlagName);
            // 校验并保存数据
            packageAndInsertThresholdPatientDataEntity(tpd, addCognitiveFunctionVO.getAppCode());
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
            // verificationCognition returns 0 for quota 47 whatever the score, and
            // verificationData has no case for 47, so these rows always get exception flag 1 and
            // status 1.
            int quotaFlag =  getQuotaFlag(addCognitiveFunctionVO.getCognition(),6,47);
            String quotaFlagName = getQuotaFlagName(addCognitiveFunctionVO.getCognition(),6,47);
            tpd.setExceptionFlag(quotaFlag == 0 ? 1 : 2);
            tpd.setQuotaFlagName(quotaFlagName);
            // 校验并保存数据，不发送短信
            packageAndInsertThresholdPatientDataEntity(tpd, addCognitiveFunctionVO.getAppCode());
        }

    }

    /**
     * Looks up the unit of one indicator by its id. entities.get(0) requires the row to exist, so
     * an unknown id throws IndexOutOfBoundsException.
     */
    public String getQuotaUnit(int quotaId) {
        QueryWrapper<ThresholdQuotaEntity> queryWrapper = new QueryWrapper<>();
        ThresholdQuotaEntity entity = new ThresholdQuotaEntity();
        entity.setId(Long.valueOf(quotaId));
        queryWrapper.setEntity(entity);
        List<ThresholdQuotaEntity> entities = thresholdQuotaMapper.selectList(queryWrapper);
        return entities.get(0).getQuotaUnit();
    }

    /**
     * Prepares a row for insertion. The submitted time text must match yyyy-MM-dd HH:mm, the row
     * gets status 1, a day string in yyyy年MM月dd日 form is derived from the parsed time, and a fresh
     * uuid is assigned. Callers keep this uuid for every row of the same submission, which is how
     * later reads regroup them.
     */
    public ThresholdPatientDataEntity packageDateAndUuid(ThresholdPatientDataEntity tpd, String quotaTime) {
        // 解析测量时间
        Date date = DateUtil.parse(quotaTime, "yyyy-MM-dd HH:mm");
        tpd.setQuotaTime(date);
        // 状态置为1
        tpd.setStatus(1);
        // 按年月日格式化测量日
        String format = DateUtil.format(tpd.getQuotaTime(), "yyyy年MM月dd日");
        // This day text is what the five-day chart code cuts with substring(5, 11).
        tpd.setQuotaDay(format);
        // 获取uuid
        String uuid = UUIDUtils.getUUID();
        // A new uuid on every call, so each add call forms exactly one group.
        tpd.setUuid(uuid);
        return tpd;
    }

    /**
     * Classifies a ready row with verificationData before inserting it. A flagged reading gets
     * com_status and app_status 0 and posts a ChronicDataEvent with the patient and app code; any
     * other reading gets 1 for both. The row must already carry quota id and value.
     */
    public void packageAndInsertThresholdPatientDataEntity(ThresholdPatientDataEntity tpd, String appCode) {
        // 数据校验结果为1时，状态置0并发布慢病数据事件
        if (1 == verificationData(tpd.getQuotaId(), tpd.getQuotaValue())) {
            // Both status columns start at 0 for a flagged reading.
            tpd.setComStatus(0);
            tpd.setAppStatus(0);
            ChronicDataEvent event = new ChronicDataEvent(tpd.getPatientId(), appCode);
            // The event is posted before the insert, for every flagged row; a submission with two
            // flagged values posts two events.
            eventManager.post(event);
        } else {
            // 否则状态置1
            tpd.setComStatus(1);
            tpd.setAppStatus(1);
        }
        // 添加数据
        thresholdPatientDataMapper.insert(tpd);
    }

    /**
     * Returns the mapper's alarm count for the community as text.
     */
    @Override
    public String getNumberOfAlarms(GetNumberOfAlarmsVO alarmsVO) {
        int number = thresholdPatientDataMapper.selectNumberOfAlarms(alarmsVO.getCommunityId());
        return String.valueOf(number);
    }

    /**
     * Builds the latest-reading summary shown on the patient side. It holds one packaged DTO per
     * category, each with a relative day label and the category's on/off status, plus community
     * name and phone and the first IM session id when they exist.
     */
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
        // A patient without a community leaves name and phone unset instead of failing.
        CommunityEntity communityEntities = communityMapper.selectCommunityWithPatient(getInfoOfPatientVO.getPatientId());
        if(ObjectUtil.isNotNull(communityEntities)){
            getInfoOfPatientDTO.setCommunityName(communityEntities.getName());
            getInfoOfPatientDTO.setConcatPhone(communityEntities.getConcatPhone());
        }

        // 设置会话id
        SessionGroupUserEntity userEntity = sessionGroupUserMapper.selectByPatientId(getInfoOfPatientVO.getPatientId());
        // Session id stays unset for a patient with no session group membership.
        if (userEntity != null) {
            getInfoOfPatientDTO.setSessionId(userEntity.getOrderId());
        }
        return getInfoOfPatientDTO;
    }

    /**
     * Same summary for the doctor view. It reuses the package methods and adds only the community
     * name, leaving out phone and session id.
     */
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
        // Reads the latest systolic (7) and latest diastolic (8) rows independently, so the two
        // values may come from different submissions, and the days label ends up from the
        // diastolic row when both exist. appFlag is the higher of the two 0 to 3 grades and is set
        // only when at least one row was found.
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
            // Example: systolic grade 1 and diastolic grade 3 give appFlag 3.
            int max = getMax(list);
            // 设置APP整体数据
            bloodPressure.setAppFlag(max);
        }
        // 查询血压指标状态
        QueryWrapper<ThresholdQuotaEntity> queryWrapper = new QueryWrapper<>();
        // quotaStatus comes from the indicator row whose id is 1, the same number used as parent
        // id for pressure readings; selectOne expects at most one row for that id.
        ThresholdQuotaEntity t = new ThresholdQuotaEntity();
        t.setId(1L);
        queryWrapper.setEntity(t);
        ThresholdQuotaEntity thresholdQuotaEntity = thresholdQuotaMapper.selectOne(queryWrapper);
        if (ObjectUtil.isNotNull(thresholdQuotaEntity)) {
            bloodPressure.setQuotaStatus(thresholdQuotaEntity.getQuotaStatus());
        }

        return bloodPressure;
    }

    /**
     *  app端---------------------血糖信息返回
     * @param patientId
     * @return
     */
    public BloodGlucoseDTO packageBloodGlucoseDTO(String patientId) {
        BloodGlucoseDTO bloodGlucose = new BloodGlucoseDTO();
        // Takes the latest row anywhere under parent 2, so only one of the fasting or postprandial
        // halves is filled; quota 16 fills the postprandial half and any other id the fasting
        // half.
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
        // Category status is read from indicator row 2, matching the glucose parent id.
        t.setId(2L);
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
        // Latest quota 21 row; its day label is 今天, 昨天 or the yyyy-MM-dd date from
        // verificationDate.
        ThresholdPatientDataEntity hre = thresholdPatientDataMapper.selectLastData(patientId,21);
        if (ObjectUtil.isNotNull(hre)) {
            heartRateDTO.setHeartRate(hre.getQuotaValue());
            heartRateDTO.setHeartRateFlag(verificationHeartRate(hre.getQuotaValue()));
            heartRateDTO.setDays(verificationDate(hre.getQuotaTime()));
        }
        QueryWrapper<ThresholdQuotaEntity> queryWrapper=new QueryWrapper<>();
        ThresholdQuotaEntity t=new ThresholdQuotaEntity();
        // Category status from indicator row 3, the heart rate parent id.
        t.setId(3L);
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
        // Latest quota 24 row; only the index part of the stored comma list is shown and graded.
        ThresholdPatientDataEntity bfe = thresholdPatientDataMapper.selectLastData(patientId,24);
        if (ObjectUtil.isNotNull(bfe)) {
            bodyFatDTO.setBodyFat(getBodyFatValue(bfe.getQuotaValue()));
            bodyFatDTO.setBodyFatFlag(verificationBodyFat(getBodyFatValue(bfe.getQuotaValue())));
            bodyFatDTO.setDays(verificationDate(bfe.getQuotaTime()));
        }
        QueryWrapper<ThresholdQuotaEntity> queryWrapper=new QueryWrapper<>();
        ThresholdQuotaEntity t=new ThresholdQuotaEntity();
        // Category status from indicator row 4.
        t.setId(4L);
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
        // Reads the latest row of each lipid item separately, so the four values may come from
        // different submissions; days ends up from the last item found in the order TC, LDL-C,
        // HDL-C, TG.
        BloodFatDTO bloodFat = new BloodFatDTO();
        // Collects the distinct grades of the items found and feeds the overall flag at the end.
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
        // Category status from indicator row 5, read before the overall flag is decided.
        t.setId(5L);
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
            // Example: grades {0, 1, -1} give -1, since -1 is tested before 1.
            if (set.contains(-1)){
                bloodFat.setAppFlag(-1);
                return bloodFat;
            }
            if (set.contains(1)){
                bloodFat.setAppFlag(1);
                return bloodFat;
            }
            // Reached when every grade found is 0.
            bloodFat.setAppFlag(0);
            return bloodFat;
        }
        // With no lipid row at all the set is empty and appFlag stays unset.
        return bloodFat;
    }

    /**
     * app端----------------------认知功能返回
     * @param patientId
     * @return
     */
    public CognitionDTO packageCognitionDTO(String patientId) {
        // Latest row under parent 6, of any quota id 44 to 47; its own quota id selects the pass
        // mark.
        ThresholdPatientDataEntity ce = thresholdPatientDataMapper.selectLastParentData(patientId,6);
        CognitionDTO cognitionDTO = new CognitionDTO();
        if (ObjectUtil.isNotNull(ce)) {
            cognitionDTO.setCognition(ce.getQuotaValue());
            cognitionDTO.setCognitionFlag(verificationCognition(ce.getQuotaValue(),ce.getQuotaId()));
            cognitionDTO.setDays(verificationDate(ce.getQuotaTime()));
        }
        QueryWrapper<ThresholdQuotaEntity> queryWrapper=new QueryWrapper<>();
        ThresholdQuotaEntity t=new ThresholdQuotaEntity();
        // Category status from indicator row 6.
        t.setId(6L);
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
        // Doctor-side paged pressure history. Like getBloodPressure it regroups each paged row's
        // submission by uuid, and it also adds year, month/day and an appFlag that is the worse of
        // the two grades. No chart is built here.
        GetBloodPressureDoctorDTO getBloodPressureDTO = new GetBloodPressureDoctorDTO();
        // startPage must stay directly before selectBloodPressure; the per-uuid queries in the
        // loop are unpaged.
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
                // All rows of the submission that the paged row belongs to.
                List<ThresholdPatientDataEntity> ts = thresholdPatientDataMapper.selectList(queryWrapper);
                List<Integer> list = new ArrayList<>();
                for (ThresholdPatientDataEntity t : ts){
                    Date quotaTime = t.getQuotaTime();
                    String format = DateUtil.format(quotaTime, "yyyy/MM/dd HH:mm");
                    getBloodPressureListDTO.setDays(format);
                    // format is yyyy/MM/dd HH:mm, so getYear takes characters 0 to 3 and
                    // getMonthAndDay characters 5 to 9, the MM/dd part.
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
                // getMax needs at least one grade, which holds when the submission contains a row
                // with quota 7 or 8.
                int max = getMax(list);
                log.info("max: {}",max);
                getBloodPressureListDTO.setAppFlag(max);
                getBloodPressureListDTOS.add(getBloodPressureListDTO);
            }
        }
        getBloodPressureDTO.setData(getBloodPressureListDTOS);
        // Total across all pages from PageHelper.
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
        // Paged list of both glucose kinds, one item per row; quota 15 is labelled fasting and 16
        // postprandial, and a row with another id is added with only its date fields.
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
                // The quota id text selects both the label and the grader, because the two kinds
                // use different cut-offs.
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
        // Heart rate history for the doctor view, one item per row, with year and month/day split
        // out of the formatted time.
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
                // Same grading as getHeartRate: 1 above 100, -1 below 60, else 0.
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
        // Body index history for the doctor view; the stored comma list is split into index, high
        // and weigh as in getBodyFat.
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
                // Graded on the index part only.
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

    @Override
    public GetBloodPressureDoctorDTO getBloodFatDoctor(GetBloodPressureDoctorVO getBloodPressureDoctorVO) {
        // Merges the four lipid items into one item per submission, and TC rows drive the page.
        // startPage only affects the first query run after it, so only tcs is paged and its total
        // is used, while the LDL-C, HDL-C and TG lists load unpaged and are searched by the TC
        // row's uuid.
        GetBloodPressureDoctorDTO getBloodFatDTO = new GetBloodPressureDoctorDTO();
        PageHelper.startPage(getBloodPressureDoctorVO.getPageNum(), getBloodPressureDoctorVO.getPageSize());
        // Must stay the first query after startPage; moving another call above it would page that
        // call instead.
        Page<ThresholdPatientDataEntity> tcs = thresholdPatientDataMapper.selectBloodFatTC(getBloodPressureDoctorVO.getPatientId(), 28);
        Page<ThresholdPatientDataEntity> ldlcs = thresholdPatientDataMapper.selectBloodFatTC(getBloodPressureDoctorVO.getPatientId(), 29);
        Page<ThresholdPatientDataEntity> hdlcs = thresholdPatientDataMapper.selectBloodFatTC(getBloodPressureDoctorVO.getPatientId(), 30);
        Page<ThresholdPatientDataEntity> tgs = thresholdPatientDataMapper.selectBloodFatTC(getBloodPressureDoctorVO.getPatientId(), 31);
        List<BloodFatDTO> bloodFatDTOS = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(tcs)) {
            // Walks the current page of TC rows only; a submission without a TC row does not
            // appear in this list.
            for (int i = 0; i < tcs.getResult().size(); i++) {
                ThresholdPatientDataEntity tc = tcs.get(i);
                // A submission without one of the other items yields null here, and that item's
                // value then stays null with grade 0.
                ThresholdPatientDataEntity ldlc = findByUuid(ldlcs, tc.getUuid());
                ThresholdPatientDataEntity hdlc = findByUuid(hdlcs, tc.getUuid());
                ThresholdPatientDataEntity tg = findByUuid(tgs, tc.getUuid());
                BloodFatDTO bloodFatDTO = new BloodFatDTO();
                String format = DateUtil.format(tc.getQuotaTime(), "yyyy/MM/dd HH:mm");
                bloodFatDTO.setDays(format);
                bloodFatDTO.setYear(getYear(format));
                bloodFatDTO.setMonthAndDay(getMonthAndDay(format));
                bloodFatDTO.setBloodFatTC(tc.getQuotaValue());
                bloodFatDTO.setBloodFatLDLC(ldlc == null ? null : ldlc.getQuotaValue());
                bloodFatDTO.setBloodFatHDLC(hdlc == null ? null : hdlc.getQuotaValue());
                bloodFatDTO.setBloodFatTG(tg == null ? null : tg.getQuotaValue());
                // TC is always present for an item, so it is graded without a null check.
                int tcFlag = verificationBloodFatTC(tc.getQuotaValue());
                bloodFatDTO.setBloodFatTCFlag(tcFlag);
                int ldlcFlag = ldlc == null ? 0 : verificationBloodFatLDLC(ldlc.getQuotaValue());
                bloodFatDTO.setBloodFatLDLCFlag(ldlcFlag);
                int hdlcFlag = hdlc == null ? 0 : verificationBloodFatHDLC(hdlc.getQuotaValue());
                bloodFatDTO.setBloodFatHDLCFlag(hdlcFlag);
                int tgFlag = tg == null ? 0 : verificationBloodFatTG(tg.getQuotaValue());
                bloodFatDTO.setBloodFatTGFlag(tgFlag);

                // Set of distinct grades; absent items add 0, which never outranks a real grade.
                // Example: TC -1, LDL-C 0, HDL-C 1 and TG absent give {-1, 0, 1} and appFlag -1.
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
        // Total of TC rows across all pages.
        getBloodFatDTO.setTotalCount(tcs.getTotal());
        return getBloodFatDTO;
    }

    @Override
    public GetCognitionDTO getCognitionDoctor(GetBloodPressureDoctorVO getBloodPressureDoctorVO) {
        // Doctor-side cognition history with year and month/day, plus the same education label
        // from the latest cognition row as getCognition; no chart.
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

                // The row's quota id is passed so each score meets the pass mark of its own group.
                int cognitionFlag = verificationCognition(tpd.getQuotaValue(), tpd.getQuotaId());
                getCognitionListDTO.setCognitionFlag(cognitionFlag);
                getCognitionListDTOS.add(getCognitionListDTO);
            }
        }
        getCognitionDTO.setData(getCognitionListDTOS);
        getCognitionDTO.setTotalCount(tpds.getTotal());
        ThresholdPatientDataEntity entity = thresholdPatientDataMapper.selectLastCognitions(getBloodPressureDoctorVO.getPatientId());
        if (ObjectUtil.isNotNull(entity)) {
            // intValue() unboxes the Integer quota id, so the comparison is numeric.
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
        // Fasting glucose history for the doctor view, one item per row, graded 0, 1 or 2.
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

                // Same cut-offs as getFastingBloodGlucose: 6.1 and 7.0.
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
        // Postprandial glucose history for the doctor view, one item per row, graded with the 7.8
        // and 11.1 cut-offs.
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
        // Pages the alarm submissions of the patients a doctor is linked to. The patient list
        // comes from a remote call, and with none an empty DTO is returned before any query. Each
        // paged row stands for one submission and is filled with patient details, the label from
        // the remote list and a graded entry for every row sharing its uuid.
        GetListOfAlarmsDTO getListOfAlarmsDTO = new GetListOfAlarmsDTO();

        List<ChronicDoctorRsqVO> reqList = remoteCall.getPatientList(getListOfAlarmsDoctorVO.getAppCode(), "", getListOfAlarmsDoctorVO.getDoctorId());
        // Empty or null list returns a DTO with neither data nor total set.
        if (CollectionUtils.isEmpty(reqList)) {
            return getListOfAlarmsDTO;
        }
        log.info("doctor patient is not empty!");
        // On duplicate patient ids the first entry is kept, so toMap does not throw for
        // duplicates.
        Map<Long, ChronicDoctorRsqVO> patientMap = reqList.stream().collect(Collectors.toMap(ChronicDoctorRsqVO::getPatientId, x -> x, (o1, o2) -> o1));
        // Every id of the remote list, duplicates included, is passed to the alarm query.
        List<Long> patientList = reqList.stream().map(ChronicDoctorRsqVO::getPatientId).collect(Collectors.toList());
        // Paging starts after the remote call so it applies to selectAlarmsDoctor; this VO pages
        // with pageIndex rather than pageNum.
        PageHelper.startPage(getListOfAlarmsDoctorVO.getPageIndex(), getListOfAlarmsDoctorVO.getPageSize());
        Page<ThresholdPatientDataEntity> tpds = thresholdPatientDataMapper.selectAlarmsDoctor(patientList);
        List<GetAlarmsDoctorListDTO> getAlarmsDoctorListDTOS = new ArrayList<>();

        if (CollectionUtil.isNotEmpty(tpds)) {
            for (ThresholdPatientDataEntity tpd : tpds) {
                GetAlarmsDoctorListDTO getAlarmsDoctorListDTO = new GetAlarmsDoctorListDTO();

                // The uuid links the item to all rows of its submission and is also the key that
                // setStatus updates by.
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
                    // Every patientSex text other than the male enum value falls here.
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

                // One AlarmDataDTO per row of the submission, normal ones included, built by
                // getAlarmDataDTO.
                getAlarmsDoctorListDTO.setAlarmDataList(alarmDataList);
                getAlarmsDoctorListDTOS.add(getAlarmsDoctorListDTO);
            }
        }
        getListOfAlarmsDTO.setData(getAlarmsDoctorListDTOS);
        // Total of alarm submissions across all pages.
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
        // Sets app_status to the requested value on every row of each listed submission, one
        // update per uuid; an empty list updates nothing.
        setStatusVO.getUuidList().forEach(uuid -> {
            UpdateWrapper updateWrapper = new UpdateWrapper();
            updateWrapper.eq("uuid", uuid);
            ThresholdPatientDataEntity updateEntity = new ThresholdPatientDataEntity();
            // Only appStatus is set on the update entity, so other columns are left as they are.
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
        // Returns indicator rows that match both the VO's app code and parent id, as set on the
        // probe entity.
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
        // Switches one indicator on or off: only quota_status is written, on the row whose id
        // equals the VO's quotaId.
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
        // Detail page for one category of one patient: first and latest reading, counts per grade,
        // and a chart per normal-classified indicator. The VO's quotaId is passed wherever a
        // parent id is expected: the latest-data lookup, the count query and the configuration
        // lookup.
        ThresholdDetailDTO thresholdDetailDTO = new ThresholdDetailDTO();
        // 第一次数据
        ThresholdPatientDataEntity firstThresholdPatientData = thresholdPatientDataMapper.selectFisrtThreshold(thresholdDetailVO.getPatientId(), thresholdDetailVO.getQuotaId());
        if (null != firstThresholdPatientData) {
            FisrtThresholdDTO fisrtThresholdDTO = new FisrtThresholdDTO();
            fisrtThresholdDTO.setQuotaId(firstThresholdPatientData.getQuotaId());
            fisrtThresholdDTO.setQuotaParentId(firstThresholdPatientData.getQuotaParentId());
            fisrtThresholdDTO.setQuotaValue(firstThresholdPatientData.getQuotaValue());
            // The value is set twice with the same text; the result is the same as setting it
            // once.
            fisrtThresholdDTO.setQuotaValue(firstThresholdPatientData.getQuotaValue());
            fisrtThresholdDTO.setQuotaFlagName(firstThresholdPatientData.getQuotaFlagName());
            // Day text is taken from the row's create time, not from its quota time.
            fisrtThresholdDTO.setDays(DateUtils.dateToFullString(firstThresholdPatientData.getCreateTime()));
            thresholdDetailDTO.setFisrtThresholdDTO(fisrtThresholdDTO);
        }

        //最近数据
        ThresholdPatientDataEntity recentThresholdPatientData = thresholdPatientDataMapper.selectLastParentData(thresholdDetailVO.getPatientId(), thresholdDetailVO.getQuotaId());
        // The latest reading under the parent, of any indicator in it.
        if (null != recentThresholdPatientData) {
            RecentThresholdDTO recentThresholdDTO = new RecentThresholdDTO();
            recentThresholdDTO.setQuotaId(recentThresholdPatientData.getQuotaId());
            recentThresholdDTO.setQuotaParentId(recentThresholdPatientData.getQuotaParentId());
            recentThresholdDTO.setQuotaValue(recentThresholdPatientData.getQuotaValue());
            recentThresholdDTO.setQuotaFlagName(recentThresholdPatientData.getQuotaFlagName());
            recentThresholdDTO.setDays(DateUtils.dateToFullString(recentThresholdPatientData.getCreateTime()));
            thresholdDetailDTO.setRecentThresholdDTO(recentThresholdDTO);
        }

        //各项总数
        ThresholdPatientDTO patientDTO = new ThresholdPatientDTO();
        patientDTO.setPatientId(thresholdDetailVO.getPatientId());
        // The VO's quotaId is used as the parent id of the count query.
        patientDTO.setQuotaParentId(thresholdDetailVO.getQuotaId());
        // Counts are taken over every row the mapper returns for this patient and parent;
        // getThresholdTotalCount grades them again.
        List<ThresholdPatientDataEntity> patientDataEntities = thresholdPatientDataMapper.selectThresholdPatientData(patientDTO);
        ThresholdTotalCountDTO thresholdTotalCountDTO = getThresholdTotalCount(patientDataEntities);
        thresholdDetailDTO.setThresholdTotalCountDTO(thresholdTotalCountDTO);

        // 各项数据图表
        List<ThresholdQuotaEntity> quotaThresholdConfiguration = getQuotaThresholdConfiguration(thresholdDetailVO);
        // One chart per indicator row of this parent that is classified 正常 for the VO's app code.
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
        // Pages exception rows through the mapper. With an empty page the result is returned with
        // no content or total set; otherwise the long total is narrowed to int.
        PageResult<ThresholdPatientDataEntity> pageResult = new PageResult<>();
        // startPage directly before the mapper call makes this the paged query.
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
        // Indicator rows under the given parent, for the given app code, whose classification is
        // 正常; getThresholdChart turns each into one series.
        QueryWrapper<ThresholdQuotaEntity> queryWrapper = new QueryWrapper<>();
        ThresholdQuotaEntity t = new ThresholdQuotaEntity();
        t.setAppCode(thresholdDetailVO.getAppCode());
        t.setParentId(thresholdDetailVO.getQuotaId());
        t.setClassification("正常");

        queryWrapper.setEntity(t);
        List<ThresholdQuotaEntity> thresholdQuotaEntities = thresholdQuotaMapper.selectList(queryWrapper);
        return thresholdQuotaEntities;
    }

    /**
     * 根据父指标和指标id计算指标值的标志位
     */
    private Integer getQuotaFlag(String quotaValue, Integer parentId, Integer id) {
        // Dispatches to the int grader for a category and indicator. Inside categories 1, 2 and 5,
        // any id not matched falls to the last grader (diastolic, fasting, TG). For a parent
        // outside 1 to 6 the result is null, so callers assigning to int need a known parent.
        Integer quotaFlag = null;
        switch (parentId) {
            case 1:
                switch (id) {
                    case 7:
                        // Example: parent 1, id 7, value 150 gives grade 1.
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
                // Body values are comma lists; only the first part is graded.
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
                // Cognition passes the quota id through, so 44, 45 and 46 get their own pass marks
                // and 47 always gives 0.
                quotaFlag = this.verificationCognition(quotaValue, id);
                break;
            default:
                break;
        }
        return quotaFlag;
    }

    /**
     * Text twin of getQuotaFlag with the same dispatch, but the Str graders return the grade's
     * Chinese label, and an unknown parent gives null.
     */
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
                // The first comma part is graded, as in getQuotaFlag.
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

    /**
     * Grades every row again and counts how many fall in each grade. Grade numbers mean different
     * things per category, so the bucket mapping is chosen by the parent id of the last row in the
     * list, which requires all rows to share one parent. Example for blood pressure: grades 0, 1,
     * 1 and 3 give normal 1, low 2, middle 0, high 1 and total 4.
     */
    private ThresholdTotalCountDTO getThresholdTotalCount(List<ThresholdPatientDataEntity> thresholdPatientDataEntities) {
        ThresholdTotalCountDTO thresholdTotalCountDTO = new ThresholdTotalCountDTO();
        String quotaValue = "";
        Integer parentId = null;
        Integer id = null;
        List<ThresholdPatientDataDTO> thresholdPatientDataDTOS = new ArrayList<>();
        for (ThresholdPatientDataEntity thresholdPatientDataEntity : thresholdPatientDataEntities) {
            ThresholdPatientDataDTO thresholdPatientDataDTO = new ThresholdPatientDataDTO();
            // Copies the shared properties, then adds the freshly computed grade.
            BeanUtils.copyProperties(thresholdPatientDataEntity, thresholdPatientDataDTO);
            quotaValue = thresholdPatientDataEntity.getQuotaValue();
            parentId = thresholdPatientDataEntity.getQuotaParentId();
            id = thresholdPatientDataEntity.getQuotaId();
            // Assigning to int unboxes the grade, so every row needs a parent id between 1 and 6.
            int quotaFlag = getQuotaFlag(quotaValue, parentId, id);
            thresholdPatientDataDTO.setQuotaFlag(quotaFlag);
            thresholdPatientDataDTOS.add(thresholdPatientDataDTO);
        }
        // Buckets a category does not use stay 0.
        Long normalNum = 0L;
        Long lowNum = 0L;
        Long middleNum = 0L;
        Long highNum = 0L;
        Long overHighNum = 0L;
        // 标志位的含义随父指标而不同；没有数据时各项均为0
        switch (null == parentId ? 0 : parentId) {
            case 1:
                // Blood pressure: grade 1 counts as low, 2 as middle and 3 as high.
                normalNum = thresholdPatientDataDTOS.stream().filter(t -> t.getQuotaFlag() == 0).count();
                lowNum = thresholdPatientDataDTOS.stream().filter(t -> t.getQuotaFlag() == 1).count();
                middleNum = thresholdPatientDataDTOS.stream().filter(t -> t.getQuotaFlag() == 2).count();
                highNum = thresholdPatientDataDTOS.stream().filter(t -> t.getQuotaFlag() == 3).count();
                break;
            case 2:
                normalNum = thresholdPatientDataDTOS.stream().filter(t -> t.getQuotaFlag() == 0).count();
                // Glucose: grade 1 counts as low and 2 as high; middle stays 0.
                lowNum = thresholdPatientDataDTOS.stream().filter(t -> t.getQuotaFlag() == 1).count();
                highNum = thresholdPatientDataDTOS.stream().filter(t -> t.getQuotaFlag() == 2).count();
                break;
            case 3:
                // Heart rate: -1, below 60, counts as low and 1, above 100, as high.
                lowNum = thresholdPatientDataDTOS.stream().filter(t -> t.getQuotaFlag() == -1).count();
                normalNum = thresholdPatientDataDTOS.stream().filter(t -> t.getQuotaFlag() == 0).count();
                highNum = thresholdPatientDataDTOS.stream().filter(t -> t.getQuotaFlag() == 1).count();
                break;
            case 4:
                // Body index: grade 1, under 18.5, counts as low, -1 as high and -2 as over-high.
                lowNum = thresholdPatientDataDTOS.stream().filter(t -> t.getQuotaFlag() == 1).count();
                normalNum = thresholdPatientDataDTOS.stream().filter(t -> t.getQuotaFlag() == 0).count();
                highNum = thresholdPatientDataDTOS.stream().filter(t -> t.getQuotaFlag() == -1).count();
                overHighNum = thresholdPatientDataDTOS.stream().filter(t -> t.getQuotaFlag() == -2).count();
                break;
            case 5:
                // Blood fat uses the body index mapping; HDL-C values below 1.04 grade 1 and count
                // as low.
                lowNum = thresholdPatientDataDTOS.stream().filter(t -> t.getQuotaFlag() == 1).count();
                normalNum = thresholdPatientDataDTOS.stream().filter(t -> t.getQuotaFlag() == 0).count();
                highNum = thresholdPatientDataDTOS.stream().filter(t -> t.getQuotaFlag() == -1).count();
                overHighNum = thresholdPatientDataDTOS.stream().filter(t -> t.getQuotaFlag() == -2).count();
                break;
            case 6:
                // Cognition has only pass (0) and fail (1); fails count as low.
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
        // Total is the number of rows, including any whose grade fits no bucket of its category.
        thresholdTotalCountDTO.setTotalNum((long) thresholdPatientDataDTOS.size());
        return thresholdTotalCountDTO;
    }

    /**
     * For each indicator row, loads the patient's readings of that exact parent and quota id over
     * a date window and turns them into one labelled series. Each point is the raw value with its
     * grade label appended, e.g. 150 plus 轻度 gives 150轻度.
     */
    private List<ThresholdChartDTO> getThresholdChart(List<ThresholdQuotaEntity> quotaThresholdConfiguration, ThresholdDetailVO thresholdDetailVO) {
        List<ThresholdChartDTO> thresholdChartDTOS = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(quotaThresholdConfiguration)) {
            for (ThresholdQuotaEntity thresholdQuotaEntity : quotaThresholdConfiguration) {
                ThresholdChartDTO thresholdChartDTO = new ThresholdChartDTO();
                List<DayDataDTO> dayDataDTOs = new ArrayList<>();
                List<String> days = new ArrayList<>();
                DayDataDTO sp = new DayDataDTO();
                // The series is named after the indicator definition.
                sp.setName(thresholdQuotaEntity.getQuotaName());
                ThresholdPatientDTO thresholdPatientDTO = new ThresholdPatientDTO();
                thresholdPatientDTO.setPatientId(thresholdDetailVO.getPatientId());
                thresholdPatientDTO.setQuotaParentId(thresholdQuotaEntity.getParentId());
                thresholdPatientDTO.setQuotaId(thresholdQuotaEntity.getId().intValue());
                // If either bound is missing, both are replaced: the end becomes now and the start
                // is derived from now by DateUtils.getDateBefore with 8.
                if (StringUtils.isEmpty(thresholdDetailVO.getStartDate()) || StringUtils.isEmpty(thresholdDetailVO.getEndDate())) {
                    Date curDate = new Date();
                    thresholdPatientDTO.setStartDate(DateUtils.dateToFullString((DateUtils.getDateBefore(curDate, 8))));
                    thresholdPatientDTO.setEndDate(DateUtils.dateToFullString(curDate));
                } else {
                    thresholdPatientDTO.setStartDate(thresholdDetailVO.getStartDate());
                    thresholdPatientDTO.setEndDate(thresholdDetailVO.getEndDate());
                }
                thresholdPatientDTO.setDay(DateUtils.daysBetween(DateUtils.stringToFullDate(thresholdPatientDTO.getEndDate()), DateUtils.stringToFullDate(thresholdPatientDTO.getEndDate())));
                // One query per indicator row, so the number of queries grows with the configured
                // indicators.
                List<ThresholdPatientDataEntity> thresholdPatientDataEntities = thresholdPatientDataMapper.getThresholdPatientDatumList(thresholdPatientDTO);
                List<String> spdata = new ArrayList<>();
                for (ThresholdPatientDataEntity thresholdPatientDataEntity : thresholdPatientDataEntities) {
                    String quotaValue = thresholdPatientDataEntity.getQuotaValue();
                    // Grade text uses the row's own parent and quota id, so each point is labelled
                    // with its own indicator's cut-offs.
                    String quotaFlagName = this.getQuotaFlagName(quotaValue, thresholdPatientDataEntity.getQuotaParentId(), thresholdPatientDataEntity.getQuotaId());
                    // The x-axis text is converted from the stored quota day by DateUtils.
                    days.add(DateUtils.reverseStringToPattrenString(thresholdPatientDataEntity.getQuotaDay()));
                    spdata.add(quotaValue + quotaFlagName);
                    // setData runs inside the loop, so a series with no rows keeps whatever data
                    // it was created with.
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

    /**
     * Builds one display entry per row of a submission: name, raw value and, only for abnormal
     * grades, a label. Rows with normal grades keep quotaFlag unset, and a row with an unknown
     * quota id becomes an empty entry.
     */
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
            // Switches on the unboxed quota id, so every row needs a non-null quota id.
            switch (thresholdPatientDataEntity.getQuotaId()) {
                case 7: //收缩压
                    flag = this.verificationSystolicPressure(thresholdPatientDataEntity.getQuotaValue());
                    alarmDataDTO.setQuotaName(this.getThresholdName(7));
                    alarmDataDTO.setQuotaValue(thresholdPatientDataEntity.getQuotaValue());
                    // Pressure grades 1 to 3 map to 轻度, 中度 and 重度.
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
                    // Glucose grade 1 is labelled 糖耐量降低 and grade 2 糖尿病, for fasting and
                    // postprandial alike.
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
                    // Heart rate: 1 means above 100 and -1 below 60.
                    if (flag == 1) {
                        alarmDataDTO.setQuotaFlag("偏高");
                    } else if (flag == -1) {
                        alarmDataDTO.setQuotaFlag("偏低");
                    }
                    break;
                case 24:    //体脂率
                    // The value shown is the full stored comma list, while the grade uses only its
                    // first part.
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
                    // Lipid labels: 1 is 降低, -1 偏高 and -2 升高. TC, LDL-C and TG never return 1,
                    // while HDL-C never returns -1.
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
                    // The row's own quota id sets the pass mark, so the four cognition cases
                    // differ only in the name shown.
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
            // Every row yields an entry, normal or not, so the list length equals the number of
            // rows in the submission.
            alarmDataDTOS.add(alarmDataDTO);
        }
        return alarmDataDTOS;
    }

    /**
     * Display name for the indicator ids used in this service; any other id yields an empty
     * string.
     */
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

    @Override
    public String verificationDate(Date quotaTime) {
        // Returns 今天 or 昨天 when the reading's date matches today or yesterday, otherwise its
        // yyyy-MM-dd text. Both sides are compared as text: the reading through SimpleDateFormat,
        // and today and yesterday through the first ten characters of Hutool DateTime's default
        // text, which begins with yyyy-MM-dd.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String str = sdf.format(quotaTime);
        // An offset of 0 days keeps the current moment; the next call shifts it back one day for
        // yesterday.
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

    /**
     * Thin wrapper that reorders its arguments into selectLastAlarms(community, patient, quota).
     */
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
        // Pass marks by quota id: 44 needs 20, 45 needs 23 and 46 needs 27; a score below the mark
        // returns 1, otherwise 0. Quota 47 and any other id always return 0. The score must be
        // plain decimal text, because new BigDecimal throws NumberFormatException otherwise.
        BigDecimal b1 = new BigDecimal(quotaValue);
        //小学标准
        BigDecimal b2 = BigDecimal.valueOf(20.0);
        //初中标准
        BigDecimal b3 = BigDecimal.valueOf(23.0);
        //高中标准
        BigDecimal b4 = BigDecimal.valueOf(27.0);

        // Example: 20 under quota 44 is not below 20 and returns 0; 19.5 returns 1.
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
        // Same marks as verificationCognition, returning 阳性 for a failing score and 阴性 otherwise,
        // including for quota 47.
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
        // Half-open bands: below 1.7 gives 0, from 1.7 to below 2.27 gives -1, and 2.27 and up
        // gives -2. Example: 2.0 gives -1.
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
        // Same bands as verificationBloodFatTG, with labels 正常, 偏高 and 升高.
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
        // Bands: below 1.04 gives 1, from 1.04 to below 1.55 gives 0, and 1.55 and up gives -2;
        // there is no -1 band. Example: 1.2 gives 0, 0.9 gives 1.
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
        // Same bands as verificationBloodFatHDLC, with labels 降低, 正常 and 升高.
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
        // Bands: below 3.37 gives 0, from 3.37 to below 4.14 gives -1, and 4.14 and up gives -2.
        // Example: 3.5 gives -1.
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
        // Same bands as verificationBloodFatLDLC, returned as text.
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
        // Bands: below 5.18 gives 0, from 5.18 to below 6.19 gives -1, and 6.19 and up gives -2.
        // Example: exactly 6.19 gives -2, because each upper bound is exclusive.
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
        // Same bands as verificationBloodFatTC, returned as text.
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
        // Graded on the computed index: below 18.5 gives 1, from 18.5 to below 24 gives 0, from 24
        // to below 28 gives -1, and 28 and up gives -2. Callers must pass the first comma part,
        // not the stored list.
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
        // Same bands as verificationBodyFat, with labels 偏瘦, 正常, 偏重 and 超重.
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
        // Above 100 gives 1, below 60 gives -1, else 0, so both 60 and 100 count as normal.
        // Example: 101 gives 1.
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
        // Same bands as verificationHeartRate, with labels 偏高, 偏低 and 正常.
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
        // Bands: below 7.8 gives 0, from 7.8 to below 11.1 gives 1, and 11.1 and up gives 2.
        // Example: 7.8 gives 1.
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
        // Same bands; grade 1 is labelled 糖耐量降低.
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
        // Bands: below 6.1 gives 0, from 6.1 to below 7.0 gives 1, and 7.0 and up gives 2.
        // Example: 6.1 gives 1.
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
        // Same bands; grade 1 is labelled 糖耐量降低, the same label as the postprandial text.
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
        // Bands: below 140 gives 0, from 140 to below 160 gives 1, from 160 to below 180 gives 2,
        // and 180 and up gives 3. Example: 159 gives 1, 160 gives 2.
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
        // Same bands as verificationSystolicPressure, with labels 正常, 轻度, 中度 and 重度.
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
        // Bands: below 90 gives 0, from 90 to below 99 gives 1, from 99 to below 110 gives 2, and
        // 110 and up gives 3. valueOf(90) has scale 0, but compareTo ignores scale, so 90.0 still
        // compares equal. Example: 99 gives 2.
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
        // Same bands as verificationDiastolicPressure, returned as text.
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

        // Yes/no abnormal check per quota id that decides row status and events: 1 means out of
        // range, 0 means in range or an id with no case. The value must parse as a BigDecimal
        // before the switch, so a comma list has to be split first. Example: heart rate 100 passes
        // and 100.5 is flagged.
        int flag = 0;
        BigDecimal b1 = new BigDecimal(quotaValue);
        switch (quotaId) {
            case 7:
                //收缩压
                BigDecimal b2 = BigDecimal.valueOf(140.0);
                // Inclusive lower bound: systolic 140 is already flagged.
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
                // Heart rate passes only from 60 to 100 inclusive.
                if ((b1.compareTo(b6) >= 0) && b1.compareTo(b7) <= 0) {

                } else {
                    flag = 1;
                }
                break;
            case 24:
                //体重
                BigDecimal b8 = BigDecimal.valueOf(18.5);
                BigDecimal b16 = BigDecimal.valueOf(24.0);
                // Body index: flagged below 18.5 or at 24 and above, so only values from 18.5 to
                // below 24 pass.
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
                // TC is flagged from 5.18 up, inclusive.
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
                // HDL-C passes only from 1.04 to below 1.55; values at or above 1.55 are flagged
                // like low ones.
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
                // For 44 to 46 the score is flagged when below or exactly equal to the mark, and
                // only scores above it pass. Example: 20 under quota 44 gives 1, 20.5 gives 0.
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
            // Quota 47 and any other id fall here and are never flagged.
            default:
                break;

        }
        return flag;
    }


    /**
     * 获取体脂数据，取逗号分隔值的第一项
     */
    public String getBodyFatValue(String value) {
        // Returns the text before the first comma, or the whole value when it has none, so a plain
        // value passes through unchanged.
        String[] split = value.split(",");
        return split[0];
    }

    /**
     * 内脏脂肪
     */
    public String getBodyFatHigh(String value) {
        // Returns the second comma part only when the value has exactly three parts (index,
        // height, weight); otherwise null.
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
        // Returns the third comma part under the same three-part rule, otherwise null.
        String[] split = value.split(",");
        if (split.length == 3) {
            return split[2];
        } else {
            return null;
        }
    }

    @Override
    public String getYear(String quotaTime) {
        // Expects text in yyyy/MM/dd HH:mm form; characters 0 to 3 are the year.
        return quotaTime.substring(0, 4);
    }

    @Override
    public String getMonthAndDay(String quotaTime) {
        // Characters 5 to 9 are MM/dd, e.g. 03/07.
        return quotaTime.substring(5, 10);
    }

    @Override
    public int getMax(List<Integer> list) {
        // Largest grade in the list. Collections.max throws NoSuchElementException for an empty
        // list, so callers must pass at least one value.
        return Collections.max(list);
    }

    @Override
    public void sendMessage(String patientId, List<String> strings) {
        // Sends an alarm to every IM session group the patient belongs to: first the health-data
        // card with the given lines, then the fixed warning. It returns without sending when there
        // are no lines, when the patient has neither a community nor a doctor team, or when no
        // session group rows exist.
        log.info("patientid: {}", patientId);
        if (CollectionUtil.isEmpty(strings)) {
            return;
        }
        CommunityEntity communityEntities = communityMapper.selectCommunityWithPatient(patientId);
        List<PatientDoctorTeam> doctorTeams = patientDoctorTeamService.list(new LambdaQueryWrapper<PatientDoctorTeam>().eq(PatientDoctorTeam::getPatientId, patientId));
        // Either a community or at least one doctor-team row is enough to continue.
        if (ObjectUtil.isNull(communityEntities) && CollectionUtils.isEmpty(doctorTeams)) {
            return;
        }
        if (!ObjectUtil.isNull(communityEntities)) {
            log.info("community name : {}", communityEntities.getName());
        }
        // All session member rows of the patient; each one gets its own pair of messages.
        List<SessionGroupUserEntity> entityList = sessionGroupUserMapper.findAllByPatientId(patientId);
        if (CollectionUtils.isEmpty(entityList)) {
            return;
        }
        entityList.forEach(entity -> {
            log.info("发送患者告警消息，session id : {}", entity.getOrderId());
            AccountVO fromAccount = new AccountVO();
            // The sender account is built from the session member row itself, using its app code
            // and user id.
            fromAccount.setAppCode(entity.getAppCode());
            fromAccount.setUserId(entity.getUserId().toString());
            // The card is pushed before the warning for each session, in that order.
            pushPatientPoint(entity, strings, fromAccount);

            pushAlarms(entity.getOrderId(), fromAccount);
        });
    }

    private void pushAlarms(String session, AccountVO fromAccount) {
        // Builds a single system message with business code WARN and a fixed warning text for the
        // session; msgRandom gets a fresh simple uuid, so each message is distinct.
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
        // Sent as the account built in sendMessage.
        imGroupTemplate.pushGroupMsg(imChatMsg, fromAccount);
    }

    public void pushPatientPoint(SessionGroupUserEntity entity, List<String> strings, AccountVO fromAccount) {
        // Wraps the text lines in a HealthDataVO with message type HealthDataVO and the member's
        // user name as patient name, and sends it under business code Health into the member's
        // session. Unlike pushAlarms, it also sets the member's sdk account and app code on the
        // message.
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
        // The session id is the member row's order id, the same value pushAlarms receives as
        // session.
        imChatMsg.setSessionId(entity.getOrderId());
        imChatMsg.setMsgType("system");
        imChatMsg.setType(1);
        imChatMsg.setModelList(messages);
        imGroupTemplate.pushGroupMsg(imChatMsg, fromAccount);
    }
}
