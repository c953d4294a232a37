/*
 * Manages assessment scales and their answer records on MyBatis-Plus, caching scale details in
 * Redis. Create and update validate content through checkScaleContent before saving. Update and
 * status changes delete the cached scale so that getCachedScale reloads it. A submission copies
 * the request into a record and, when it is completed, picks the assessment text from the scale's
 * score ranges. Statistics come from mapper aggregate queries, or for category statistics from
 * re-reading the questions and answers JSON in memory.
 */
package com.tormeria.health.management.server.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.framework.response.IError;
import com.tormeria.health.management.server.common.constant.ErrorCodeConstants;
import com.tormeria.health.management.server.common.constant.MMSEConstants;
import com.tormeria.health.management.server.entity.MMSEAnswerRecordEntity;
import com.tormeria.health.management.server.entity.MMSEScaleEntity;
import com.tormeria.health.management.server.entity.MMSEScaleTypeEntity;
import com.tormeria.health.management.server.mapper.MMSEAnswerRecordMapper;
import com.tormeria.health.management.server.mapper.MMSEScaleMapper;
import com.tormeria.health.management.server.mapper.MMSEScaleTypeMapper;
import com.tormeria.health.management.server.service.MMSEScaleService;
import com.tormeria.health.management.server.util.ExcelUtils;
import com.tormeria.health.management.server.vo.CreateMMSEScaleReqVO;
import com.tormeria.health.management.server.vo.MMSEAnswerRecordResVO;
import com.tormeria.health.management.server.vo.MMSEAnswerSubmitReqVO;
import com.tormeria.health.management.server.vo.MMSEAnswerSubmitResVO;
import com.tormeria.health.management.server.vo.MMSEAnswerTrendResVO;
import com.tormeria.health.management.server.vo.MMSECategoryStatisticsQueryReqVO;
import com.tormeria.health.management.server.vo.MMSECategoryStatisticsResVO;
import com.tormeria.health.management.server.vo.MMSEScaleListResVO;
import com.tormeria.health.management.server.vo.MMSEScaleQueryReqVO;
import com.tormeria.health.management.server.vo.MMSEScaleResVO;
import com.tormeria.health.management.server.vo.MMSEScoreDistributionResVO;
import com.tormeria.health.management.server.vo.MMSEStatisticsOverviewResVO;
import com.tormeria.health.management.server.vo.MMSEStatisticsQueryReqVO;
import com.tormeria.health.management.server.vo.PatientMMSEAnswerDetailResVO;
import com.tormeria.health.management.server.vo.PatientMMSEAnswerRecordQueryReqVO;
import com.tormeria.health.management.server.vo.PatientMMSEScaleDetailReqVO;
import com.tormeria.health.management.server.vo.PatientMMSEScaleListResVO;
import com.tormeria.health.management.server.vo.PatientMMSEScaleQueryReqVO;
import com.tormeria.health.management.server.vo.UpdateMMSEScaleReqVO;
import com.tormeria.health.management.server.vo.UpdateMMSEScaleStatusReqVO;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * MMSE量表服务实现类
 * <p>
 * 量表JSON约定：
 * questionsJson  [{"code":"Q1","title":"...","category":"定向力","score":1,"options":[{"code":"A","text":"...","score":1}]}]
 * （题目满分取 score，未填时取选项最高分）；
 * scoreRangesJson [{"min":27,"max":30,"result":"认知功能正常"}]（按总分落入的区间给出评估结果）；
 * answersJson    [{"code":"Q1","answer":"A","score":1}]（得分取 score，未填时取所选选项的分值）。
 */
@Service
public class MMSEScaleServiceImpl extends ServiceImpl<MMSEScaleMapper, MMSEScaleEntity> implements MMSEScaleService {

    private static final Logger log = LoggerFactory.getLogger(MMSEScaleServiceImpl.class);

    /** 分数分布统计的分值区间：0-30分 */
    private static final int MAX_DISTRIBUTION_SCORE = 30;

    @Resource
    private MMSEAnswerRecordMapper mmseAnswerRecordMapper;

    @Resource
    private MMSEScaleTypeMapper mmseScaleTypeMapper;

    /**
     * Holds each scale's MMSEScaleResVO serialized as JSON under SCALE_CACHE_PREFIX plus the scale
     * id.
     */
    @Resource
    private StringRedisTemplate stringRedisTemplate;

    /**
     * Validation runs with a null selfId, so any scale in the same app with the same name counts
     * as a clash. Fields are copied by matching property names, then both timestamps and deleted=0
     * are set. No cache entry exists yet for the new id, so nothing is evicted.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResponse<MMSEScaleResVO> createMMSEScale(CreateMMSEScaleReqVO createReq) {
        BaseResponse<MMSEScaleResVO> invalid = checkScaleContent(createReq.getAppCode(), null, createReq.getServicepkgName(),
                createReq.getQuestionsJson(), createReq.getScoreRangesJson(), createReq.getServicepkgStatus());
        if (invalid != null) {
            return invalid;
        }
        MMSEScaleEntity entity = new MMSEScaleEntity();
        BeanUtils.copyProperties(createReq, entity);
        entity.setCreateTime(new Date());
        entity.setUpdateTime(new Date());
        entity.setDeleted(0);
        this.save(entity);
        return BaseResponse.success(toScaleResVO(entity));
    }

    /**
     * Existence is checked before validation. Passing the scale's own id lets it keep its current
     * name. copyProperties overwrites entity fields with the request's values, including null
     * ones. The cache is evicted after updateById so the next detail read rebuilds from the
     * database.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResponse<MMSEScaleResVO> updateMMSEScale(UpdateMMSEScaleReqVO updateReq) {
        MMSEScaleEntity entity = this.getById(updateReq.getId());
        if (entity == null) {
            return error(ErrorCodeConstants.SCALE_NOT_EXISTS, "量表不存在");
        }
        BaseResponse<MMSEScaleResVO> invalid = checkScaleContent(updateReq.getAppCode(), updateReq.getId(),
                updateReq.getServicepkgName(), updateReq.getQuestionsJson(), updateReq.getScoreRangesJson(),
                updateReq.getServicepkgStatus());
        if (invalid != null) {
            return invalid;
        }
        BeanUtils.copyProperties(updateReq, entity);
        entity.setUpdateTime(new Date());
        this.updateById(entity);
        evictScaleCache(entity.getId());
        return BaseResponse.success(toScaleResVO(entity));
    }

    /**
     * Reads through the Redis cache; a scale that does not exist yields SCALE_NOT_EXISTS.
     */
    @Override
    public BaseResponse<MMSEScaleResVO> getMMSEScaleDetail(Long scaleId) {
        MMSEScaleResVO resVO = getCachedScale(scaleId);
        if (resVO == null) {
            return error(ErrorCodeConstants.SCALE_NOT_EXISTS, "量表不存在");
        }
        return BaseResponse.success(resVO);
    }

    /**
     * Each filter applies only when its request value is present, and names match with LIKE. Type
     * labels are loaded once per call. Each row on the page then runs its own count of answer
     * records, so query cost grows with page size.
     */
    @Override
    public BaseResponse<IPage<MMSEScaleListResVO>> getScaleList(MMSEScaleQueryReqVO queryReq) {
        LambdaQueryWrapper<MMSEScaleEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(StringUtils.isNotBlank(queryReq.getAppCode()), MMSEScaleEntity::getAppCode, queryReq.getAppCode())
                .like(StringUtils.isNotBlank(queryReq.getServicepkgName()), MMSEScaleEntity::getServicepkgName, queryReq.getServicepkgName())
                .eq(StringUtils.isNotBlank(queryReq.getScaleType()), MMSEScaleEntity::getScaleType, queryReq.getScaleType())
                .eq(queryReq.getServicepkgStatus() != null, MMSEScaleEntity::getServicepkgStatus, queryReq.getServicepkgStatus())
                .orderByDesc(MMSEScaleEntity::getCreateTime);
        // The inner page(...) is the static helper that defaults and caps paging values before
        // ServiceImpl.page runs the query.
        IPage<MMSEScaleEntity> page = this.page(page(queryReq.getPageNum(), queryReq.getPageSize()), wrapper);
        Map<String, String> typeNames = scaleTypeNames();
        return BaseResponse.success(page.convert(entity -> {
            MMSEScaleListResVO resVO = new MMSEScaleListResVO();
            BeanUtils.copyProperties(entity, resVO);
            resVO.setScaleTypeName(typeNames.get(entity.getScaleType()));
            resVO.setAnswerCount(mmseAnswerRecordMapper.selectCount(new LambdaQueryWrapper<MMSEAnswerRecordEntity>()
                    .eq(MMSEAnswerRecordEntity::getScaleId, entity.getId())));
            return resVO;
        }));
    }

    /**
     * Only existence and the new status are checked here; the name and JSON content are not
     * revalidated.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResponse<MMSEScaleResVO> updateScaleStatus(UpdateMMSEScaleStatusReqVO updateReq) {
        MMSEScaleEntity entity = this.getById(updateReq.getId());
        if (entity == null) {
            return error(ErrorCodeConstants.SCALE_NOT_EXISTS, "量表不存在");
        }
        if (!isKnownStatus(updateReq.getServicepkgStatus())) {
            return error(ErrorCodeConstants.PARAM_ERROR, "量表状态不正确");
        }
        entity.setServicepkgStatus(updateReq.getServicepkgStatus());
        entity.setUpdateTime(new Date());
        this.updateById(entity);
        evictScaleCache(entity.getId());
        return BaseResponse.success(toScaleResVO(entity));
    }

    @Override
    public void exportMMSEStatistics(MMSEStatisticsQueryReqVO statisticsQueryReq, HttpServletResponse response) {
        // Export reuses recordQuery, so rows come newest first with the same filters as the paged
        // record list.
        LambdaQueryWrapper<MMSEAnswerRecordEntity> wrapper = recordQuery(statisticsQueryReq);
        List<MMSEAnswerRecordResVO> rows = new ArrayList<>();
        // 分批查询，单次导出不超过最大记录数
        for (int pageNum = 1; rows.size() < MMSEConstants.Export.MAX_EXPORT_SIZE; pageNum++) {
            List<MMSEAnswerRecordEntity> batch = mmseAnswerRecordMapper.selectPage(
                    new Page<>(pageNum, MMSEConstants.Export.BATCH_SIZE, false), wrapper).getRecords();
            batch.stream().limit(MMSEConstants.Export.MAX_EXPORT_SIZE - rows.size())
                    .forEach(record -> rows.add(toRecordResVO(record)));
            if (batch.size() < MMSEConstants.Export.BATCH_SIZE) {
                break;
            }
        }
        ExcelUtils.exportExcel(rows, "MMSE量表统计明细", "作答记录", MMSEAnswerRecordResVO.class, "MMSE量表统计明细",
                true, response);
    }

    @Override
    public BaseResponse<List<MMSEScoreDistributionResVO>> getMMSEScoreDistribution(MMSEStatisticsQueryReqVO statisticsQueryReq) {
        // A blank app code selects the aggregate query that does not filter by app.
        List<Map<String, Object>> rows = StringUtils.isBlank(statisticsQueryReq.getAppCode())
                ? mmseAnswerRecordMapper.getScoreDistributionWithoutAppCode(statisticsQueryReq.getScaleId())
                : mmseAnswerRecordMapper.getScoreDistribution(statisticsQueryReq.getScaleId(), statisticsQueryReq.getAppCode());
        // The TreeMap is pre-filled with zero for every score from 0 to 30, so scores with no
        // submissions still appear. Mapper rows then overwrite their score's count, and any score
        // outside that range is simply added in sorted position. Example: a single row {score 28,
        // count 3} yields 31 entries, all 0 except 28 with 3.
        Map<Integer, Integer> counts = new TreeMap<>();
        for (int score = 0; score <= MAX_DISTRIBUTION_SCORE; score++) {
            counts.put(score, 0);
        }
        for (Map<String, Object> row : rows) {
            counts.put(intValue(row.get("score")), intValue(row.get("count")));
        }
        List<MMSEScoreDistributionResVO> result = new ArrayList<>();
        counts.forEach((score, count) -> {
            MMSEScoreDistributionResVO resVO = new MMSEScoreDistributionResVO();
            resVO.setScore(score);
            resVO.setCount(count);
            result.add(resVO);
        });
        return BaseResponse.success(result);
    }

    @Override
    public BaseResponse<List<MMSEAnswerTrendResVO>> getMMSEAnswerTrend(MMSEStatisticsQueryReqVO statisticsQueryReq) {
        List<Map<String, Object>> rows = StringUtils.isBlank(statisticsQueryReq.getAppCode())
                ? mmseAnswerRecordMapper.getAnswerTrendWithoutAppCode(statisticsQueryReq.getScaleId(),
                statisticsQueryReq.getStartTime(), statisticsQueryReq.getEndTime())
                : mmseAnswerRecordMapper.getAnswerTrend(statisticsQueryReq.getScaleId(), statisticsQueryReq.getAppCode(),
                statisticsQueryReq.getStartTime(), statisticsQueryReq.getEndTime());
        // Each aggregate row maps to one trend point in mapper order. The date is converted with
        // String.valueOf and the average is rounded to two decimals.
        List<MMSEAnswerTrendResVO> result = rows.stream().map(row -> {
            MMSEAnswerTrendResVO resVO = new MMSEAnswerTrendResVO();
            resVO.setDate(String.valueOf(row.get("date")));
            resVO.setAverageScore(doubleValue(row.get("averageScore")));
            resVO.setSubmissionCount(intValue(row.get("submissionCount")));
            return resVO;
        }).collect(Collectors.toList());
        return BaseResponse.success(result);
    }

    @Override
    public BaseResponse<IPage<MMSEAnswerRecordResVO>> getMMSEAnswerRecords(MMSEStatisticsQueryReqVO statisticsQueryReq) {
        IPage<MMSEAnswerRecordEntity> page = mmseAnswerRecordMapper.selectPage(
                page(statisticsQueryReq.getPageNum(), statisticsQueryReq.getPageSize()), recordQuery(statisticsQueryReq));
        return BaseResponse.success(page.convert(this::toRecordResVO));
    }

    @Override
    public BaseResponse<MMSEStatisticsOverviewResVO> getMMSEStatisticsOverview(MMSEStatisticsQueryReqVO statisticsQueryReq) {
        Map<String, Object> row = StringUtils.isBlank(statisticsQueryReq.getAppCode())
                ? mmseAnswerRecordMapper.getStatisticsOverviewWithoutAppCode(statisticsQueryReq.getScaleId())
                : mmseAnswerRecordMapper.getStatisticsOverview(statisticsQueryReq.getScaleId(), statisticsQueryReq.getAppCode());
        // The totals arrive as generic Numbers from the aggregate row and are converted through
        // intValue.
        int total = intValue(row.get("totalSubmissions"));
        int completed = intValue(row.get("completedCount"));
        MMSEStatisticsOverviewResVO resVO = new MMSEStatisticsOverviewResVO();
        resVO.setTotalSubmissions(total);
        resVO.setAverageScore(doubleValue(row.get("averageScore")));
        resVO.setHighestScore(intValue(row.get("highestScore")));
        resVO.setLowestScore(intValue(row.get("lowestScore")));
        // The rate is completed*100/total to two decimals, rounded HALF_UP, with a percent sign
        // appended. Multiplying as a long keeps the product from overflowing int. Example: 7
        // completed out of 9 gives 700/9 = 77.78%. A total of 0 gives the fixed text 0.00%.
        resVO.setCompletionRate(total == 0 ? "0.00%" : BigDecimal.valueOf(completed * 100L)
                .divide(BigDecimal.valueOf(total), 2, RoundingMode.HALF_UP) + "%");
        return BaseResponse.success(resVO);
    }

    @Override
    public BaseResponse<IPage<PatientMMSEScaleListResVO>> getPatientScaleList(PatientMMSEScaleQueryReqVO queryReq) {
        LambdaQueryWrapper<MMSEScaleEntity> wrapper = new LambdaQueryWrapper<>();
        // Patients see only IN_USE scales of their own app, newest first.
        wrapper.eq(MMSEScaleEntity::getAppCode, queryReq.getAppCode())
                .eq(MMSEScaleEntity::getServicepkgStatus, MMSEConstants.ScaleStatus.IN_USE)
                .eq(StringUtils.isNotBlank(queryReq.getScaleType()), MMSEScaleEntity::getScaleType, queryReq.getScaleType())
                .orderByDesc(MMSEScaleEntity::getCreateTime);
        IPage<MMSEScaleEntity> page = this.page(page(queryReq.getPageNum(), queryReq.getPageSize()), wrapper);
        Map<String, String> typeNames = scaleTypeNames();
        return BaseResponse.success(page.convert(entity -> {
            PatientMMSEScaleListResVO resVO = new PatientMMSEScaleListResVO();
            BeanUtils.copyProperties(entity, resVO);
            resVO.setScaleTypeName(typeNames.get(entity.getScaleType()));
            // Each row runs one query for the newest completed record by this patient, filtered by
            // doctor when one is given. So completed, lastSubmitTime and lastScore reflect
            // completed answers only.
            MMSEAnswerRecordEntity last = lastAnswer(entity.getId(), queryReq.getPatientId(), queryReq.getDoctorId());
            resVO.setCompleted(last != null);
            if (last != null) {
                resVO.setLastSubmitTime(last.getSubmitTime());
                resVO.setLastScore(last.getTotalScore());
            }
            return resVO;
        }));
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResponse<MMSEAnswerSubmitResVO> submitMMSEAnswer(MMSEAnswerSubmitReqVO submitReq) {
        MMSEScaleEntity scale = this.getById(submitReq.getScaleId());
        if (scale == null) {
            return error(ErrorCodeConstants.SCALE_NOT_EXISTS, "量表不存在");
        }
        // Calling equals on Integer.valueOf also handles a null status on the entity, which counts
        // as not in use and rejects the submission.
        if (!Integer.valueOf(MMSEConstants.ScaleStatus.IN_USE).equals(scale.getServicepkgStatus())) {
            return error(ErrorCodeConstants.PARAM_ERROR, "量表已下架");
        }
        MMSEAnswerRecordEntity record = new MMSEAnswerRecordEntity();
        // totalScore and status are taken from the request as submitted; the score is not
        // recomputed from the answers here.
        BeanUtils.copyProperties(submitReq, record);
        record.setScaleName(scale.getServicepkgName());
        // 已完成的作答按量表评分区间给出评估结果
        if (Integer.valueOf(MMSEConstants.AnswerStatus.COMPLETED).equals(submitReq.getStatus())) {
            record.setAssessmentResult(assess(scale.getScoreRangesJson(), submitReq.getTotalScore()));
        }
        Date now = new Date();
        record.setSubmitTime(now);
        record.setCreateTime(now);
        record.setUpdateTime(now);
        record.setDeleted(0);
        // The insert fills in the record's id, so the log line and the response carry the new id.
        mmseAnswerRecordMapper.insert(record);
        log.info("MMSE作答提交, recordId={}, scaleId={}, patientId={}, totalScore={}", record.getId(),
                record.getScaleId(), record.getPatientId(), record.getTotalScore());
        MMSEAnswerSubmitResVO resVO = new MMSEAnswerSubmitResVO();
        BeanUtils.copyProperties(record, resVO);
        return BaseResponse.success(resVO);
    }

    @Override
    public BaseResponse<IPage<MMSEAnswerRecordResVO>> getPatientAnswerRecords(PatientMMSEAnswerRecordQueryReqVO queryReq) {
        LambdaQueryWrapper<MMSEAnswerRecordEntity> wrapper = new LambdaQueryWrapper<>();
        // The patient id filter is always applied, while the app code and scale filters apply only
        // when given. Records come newest first.
        wrapper.eq(MMSEAnswerRecordEntity::getPatientId, queryReq.getPatientId())
                .eq(StringUtils.isNotBlank(queryReq.getAppCode()), MMSEAnswerRecordEntity::getAppCode, queryReq.getAppCode())
                .eq(queryReq.getScaleId() != null, MMSEAnswerRecordEntity::getScaleId, queryReq.getScaleId())
                .orderByDesc(MMSEAnswerRecordEntity::getSubmitTime);
        IPage<MMSEAnswerRecordEntity> page = mmseAnswerRecordMapper.selectPage(
                page(queryReq.getPageNum(), queryReq.getPageSize()), wrapper);
        return BaseResponse.success(page.convert(this::toRecordResVO));
    }

    @Override
    public BaseResponse<PatientMMSEAnswerDetailResVO> getMMSEAnswerDetail(Long recordId) {
        MMSEAnswerRecordEntity record = mmseAnswerRecordMapper.selectById(recordId);
        if (record == null) {
            return error(ErrorCodeConstants.PARAM_ERROR, "作答记录不存在");
        }
        PatientMMSEAnswerDetailResVO resVO = new PatientMMSEAnswerDetailResVO();
        BeanUtils.copyProperties(record, resVO);
        // Scale data is read from the database rather than the cache. If the scale is gone, the
        // record is still returned and the scale fields stay unset.
        MMSEScaleEntity scale = this.getById(record.getScaleId());
        if (scale != null) {
            resVO.setScaleDescription(scale.getDescription());
            resVO.setExtraFieldsJson(scale.getExtraFieldsJson());
            resVO.setQuestionsJson(scale.getQuestionsJson());
            resVO.setScoreDescription(scale.getScoreDescription());
            resVO.setScoreRangesJson(scale.getScoreRangesJson());
        }
        return BaseResponse.success(resVO);
    }

    @Override
    public BaseResponse<MMSEScaleResVO> getPatientMMSEScaleDetail(PatientMMSEScaleDetailReqVO detailReq) {
        // getCachedScale returns a new object on every call, either parsed from JSON or built
        // before being serialized. Setting answer fields on it therefore never changes the cached
        // copy.
        MMSEScaleResVO resVO = getCachedScale(detailReq.getScaleId());
        if (resVO == null) {
            return error(ErrorCodeConstants.SCALE_NOT_EXISTS, "量表不存在");
        }
        // A blank patientId skips the lookup, so hasAnswered is false. The latest completed answer
        // is searched without a doctor filter.
        MMSEAnswerRecordEntity last = StringUtils.isBlank(detailReq.getPatientId()) ? null
                : lastAnswer(detailReq.getScaleId(), detailReq.getPatientId(), null);
        resVO.setHasAnswered(last != null);
        if (last != null) {
            resVO.setLastAnswerTime(last.getSubmitTime());
            resVO.setLastAnswerScore(last.getTotalScore());
        }
        return BaseResponse.success(resVO);
    }

    @Override
    public BaseResponse<MMSECategoryStatisticsResVO> getCategoryStatistics(MMSECategoryStatisticsQueryReqVO queryReq) {
        MMSEScaleEntity scale = this.getById(queryReq.getScaleId());
        if (scale == null) {
            return error(ErrorCodeConstants.SCALE_NOT_EXISTS, "量表不存在");
        }
        JSONArray questions = JSON.parseArray(scale.getQuestionsJson());
        Map<String, JSONObject> questionByCode = new LinkedHashMap<>();
        Map<String, MMSECategoryStatisticsResVO.CategoryStats> statsByCategory = new LinkedHashMap<>();
        // Questions are grouped by category in their JSON order. Each category counts its
        // questions and sums each question's maximum score as its totalScore.
        for (int i = 0; i < questions.size(); i++) {
            JSONObject question = questions.getJSONObject(i);
            questionByCode.put(question.getString("code"), question);
            MMSECategoryStatisticsResVO.CategoryStats stats = statsByCategory.computeIfAbsent(category(question), c -> {
                MMSECategoryStatisticsResVO.CategoryStats s = new MMSECategoryStatisticsResVO.CategoryStats();
                s.setCategory(c);
                s.setQuestionCount(0);
                s.setTotalScore(0);
                return s;
            });
            stats.setQuestionCount(stats.getQuestionCount() + 1);
            stats.setTotalScore(stats.getTotalScore() + questionMaxScore(question));
        }
        // 已完成的作答按题目分类累计得分
        List<MMSEAnswerRecordEntity> records = mmseAnswerRecordMapper.selectList(new LambdaQueryWrapper<MMSEAnswerRecordEntity>()
                .eq(MMSEAnswerRecordEntity::getScaleId, scale.getId())
                .eq(StringUtils.isNotBlank(queryReq.getAppCode()), MMSEAnswerRecordEntity::getAppCode, queryReq.getAppCode())
                .eq(MMSEAnswerRecordEntity::getStatus, MMSEConstants.AnswerStatus.COMPLETED));
        // Per category, sums the answer scores from every completed record. Answers whose code
        // matches no question in the scale are ignored.
        Map<String, Integer> earned = new LinkedHashMap<>();
        for (MMSEAnswerRecordEntity record : records) {
            JSONArray answers = JSON.parseArray(record.getAnswersJson());
            for (int i = 0; answers != null && i < answers.size(); i++) {
                JSONObject answer = answers.getJSONObject(i);
                JSONObject question = questionByCode.get(answer.getString("code"));
                if (question != null) {
                    earned.merge(category(question), answerScore(answer, question), Integer::sum);
                }
            }
        }
        // The average divides a category's summed score by the number of completed records, to two
        // decimals HALF_UP. The percentage is that average over the category maximum, rounded.
        // Example: three records scoring 4, 5 and 6 in a 5-point category give 15/3 = 5.00 and
        // 100%. With no records the average is 0, and a zero maximum gives 0%.
        for (MMSECategoryStatisticsResVO.CategoryStats stats : statsByCategory.values()) {
            double average = records.isEmpty() ? 0D : BigDecimal.valueOf(earned.getOrDefault(stats.getCategory(), 0))
                    .divide(BigDecimal.valueOf(records.size()), 2, RoundingMode.HALF_UP).doubleValue();
            stats.setAverageScore(average);
            stats.setPercentage(stats.getTotalScore() == 0 ? 0 : (int) Math.round(average * 100 / stats.getTotalScore()));
        }
        MMSECategoryStatisticsResVO resVO = new MMSECategoryStatisticsResVO();
        resVO.setStats(new ArrayList<>(statsByCategory.values()));
        return BaseResponse.success(resVO);
    }

    /**
     * 按评分区间给出评估结果，总分不在任何区间内时为空
     */
    private String assess(String scoreRangesJson, Integer totalScore) {
        // Ranges are checked in JSON order, and the first whose inclusive min..max contains the
        // score wins; getIntValue reads a missing bound as 0. Example: ranges 27-30 then 21-26
        // with a score of 26 return the second range's result. A null score or null ranges skips
        // the loop and returns null.
        JSONArray ranges = JSON.parseArray(scoreRangesJson);
        for (int i = 0; ranges != null && totalScore != null && i < ranges.size(); i++) {
            JSONObject range = ranges.getJSONObject(i);
            if (totalScore >= range.getIntValue("min") && totalScore <= range.getIntValue("max")) {
                return range.getString("result");
            }
        }
        return null;
    }

    /**
     * 校验量表名称唯一、题目与评分区间为JSON数组、状态合法
     */
    private BaseResponse<MMSEScaleResVO> checkScaleContent(String appCode, Long selfId, String name, String questionsJson,
                                                           String scoreRangesJson, Integer status) {
        // Name uniqueness is checked within one app code, and a non-null selfId excludes the scale
        // itself. A null count is treated as no clash.
        Integer sameName = baseMapper.selectCount(new LambdaQueryWrapper<MMSEScaleEntity>()
                .eq(MMSEScaleEntity::getAppCode, appCode)
                .eq(MMSEScaleEntity::getServicepkgName, name)
                .ne(selfId != null, MMSEScaleEntity::getId, selfId));
        if (sameName != null && sameName > 0) {
            return error(ErrorCodeConstants.SCALE_NAME_EXISTS, "量表名称已存在");
        }
        // Only that both texts parse as JSON arrays is checked: a JSONException turns into a
        // parameter error. The fields inside each element are not validated.
        try {
            JSON.parseArray(questionsJson);
            JSON.parseArray(scoreRangesJson);
        } catch (JSONException e) {
            return error(ErrorCodeConstants.PARAM_ERROR, "问题和选项或评分区间格式不正确");
        }
        if (!isKnownStatus(status)) {
            return error(ErrorCodeConstants.PARAM_ERROR, "量表状态不正确");
        }
        // null means the content passed. Callers return any non-null response to the client as-is.
        return null;
    }

    private static boolean isKnownStatus(Integer status) {
        // Only IN_USE and OFFLINE are accepted; null is rejected before any comparison.
        return status != null && (status == MMSEConstants.ScaleStatus.IN_USE || status == MMSEConstants.ScaleStatus.OFFLINE);
    }

    /**
     * Read-through cache: a non-blank cached string is parsed back. Otherwise the entity is loaded
     * and, if found, stored for CACHE_EXPIRE_MINUTES. Missing scales are not cached, so every
     * lookup of a missing id reaches the database.
     */
    private MMSEScaleResVO getCachedScale(Long scaleId) {
        String key = MMSEConstants.Cache.SCALE_CACHE_PREFIX + scaleId;
        String cached = stringRedisTemplate.opsForValue().get(key);
        if (StringUtils.isNotBlank(cached)) {
            return JSON.parseObject(cached, MMSEScaleResVO.class);
        }
        MMSEScaleEntity entity = this.getById(scaleId);
        if (entity == null) {
            return null;
        }
        MMSEScaleResVO resVO = toScaleResVO(entity);
        stringRedisTemplate.opsForValue().set(key, JSON.toJSONString(resVO), MMSEConstants.Cache.CACHE_EXPIRE_MINUTES,
                TimeUnit.MINUTES);
        return resVO;
    }

    private void evictScaleCache(Long scaleId) {
        // Deleting the key makes the next getCachedScale rebuild the entry from the database.
        stringRedisTemplate.delete(MMSEConstants.Cache.SCALE_CACHE_PREFIX + scaleId);
    }

    private MMSEAnswerRecordEntity lastAnswer(Long scaleId, String patientId, String doctorId) {
        // Fetches page 1 with size 1 and no count query, ordered by submit time and then id
        // descending, so a tie on submit time resolves to the higher id. The doctor filter applies
        // only when doctorId is not blank, and only COMPLETED records qualify.
        List<MMSEAnswerRecordEntity> records = mmseAnswerRecordMapper.selectPage(new Page<>(1, 1, false),
                new LambdaQueryWrapper<MMSEAnswerRecordEntity>()
                        .eq(MMSEAnswerRecordEntity::getScaleId, scaleId)
                        .eq(MMSEAnswerRecordEntity::getPatientId, patientId)
                        .eq(StringUtils.isNotBlank(doctorId), MMSEAnswerRecordEntity::getDoctorId, doctorId)
                        .eq(MMSEAnswerRecordEntity::getStatus, MMSEConstants.AnswerStatus.COMPLETED)
                        .orderByDesc(MMSEAnswerRecordEntity::getSubmitTime)
                        .orderByDesc(MMSEAnswerRecordEntity::getId)).getRecords();
        return records.isEmpty() ? null : records.get(0);
    }

    private LambdaQueryWrapper<MMSEAnswerRecordEntity> recordQuery(MMSEStatisticsQueryReqVO req) {
        // Used by both the paged record list and the export so they share filters and ordering.
        // The patient name matches with LIKE, and the start and end times are inclusive bounds on
        // submit time.
        return new LambdaQueryWrapper<MMSEAnswerRecordEntity>()
                .eq(StringUtils.isNotBlank(req.getAppCode()), MMSEAnswerRecordEntity::getAppCode, req.getAppCode())
                .eq(req.getScaleId() != null, MMSEAnswerRecordEntity::getScaleId, req.getScaleId())
                .like(StringUtils.isNotBlank(req.getPatientName()), MMSEAnswerRecordEntity::getPatientName, req.getPatientName())
                .ge(req.getStartTime() != null, MMSEAnswerRecordEntity::getSubmitTime, req.getStartTime())
                .le(req.getEndTime() != null, MMSEAnswerRecordEntity::getSubmitTime, req.getEndTime())
                .orderByDesc(MMSEAnswerRecordEntity::getSubmitTime)
                .orderByDesc(MMSEAnswerRecordEntity::getId);
    }

    private Map<String, String> scaleTypeNames() {
        // Maps each non-deleted type's value to its label. If two types share a value, the first
        // label is kept instead of letting toMap throw.
        return mmseScaleTypeMapper.selectList(new LambdaQueryWrapper<MMSEScaleTypeEntity>()
                        .eq(MMSEScaleTypeEntity::getDeleted, 0)).stream()
                .collect(Collectors.toMap(MMSEScaleTypeEntity::getValue, MMSEScaleTypeEntity::getLabel, (a, b) -> a));
    }

    private static <T> Page<T> page(Integer pageNum, Integer pageSize) {
        // A null page number or one below 1 falls back to DEFAULT_PAGE_NUM. A null size or one
        // below 1 falls back to DEFAULT_PAGE_SIZE, and any other size is capped at MAX_PAGE_SIZE.
        // Example: pageSize 0 uses the default size, and an oversized request is cut to the
        // maximum.
        int num = pageNum == null || pageNum < 1 ? MMSEConstants.Page.DEFAULT_PAGE_NUM : pageNum;
        int size = pageSize == null || pageSize < 1 ? MMSEConstants.Page.DEFAULT_PAGE_SIZE
                : Math.min(pageSize, MMSEConstants.Page.MAX_PAGE_SIZE);
        return new Page<>(num, size);
    }

    private static String category(JSONObject question) {
        // A blank or missing category falls into the 其他 group, both for question maxima and for
        // earned scores, so the two stay aligned.
        return StringUtils.defaultIfBlank(question.getString("category"), "其他");
    }

    private static int questionMaxScore(JSONObject question) {
        // An explicit question score wins, even if it is 0. Otherwise the highest option score is
        // used, or 0 when there are no options. Example: options scored 0, 1 and 2 give 2.
        if (question.get("score") != null) {
            return question.getIntValue("score");
        }
        JSONArray options = question.getJSONArray("options");
        int max = 0;
        for (int i = 0; options != null && i < options.size(); i++) {
            max = Math.max(max, options.getJSONObject(i).getIntValue("score"));
        }
        return max;
    }

    private static int answerScore(JSONObject answer, JSONObject question) {
        // An explicit answer score wins. Otherwise the option whose code equals the answer text
        // supplies the score, and no match gives 0.
        if (answer.get("score") != null) {
            return answer.getIntValue("score");
        }
        JSONArray options = question.getJSONArray("options");
        for (int i = 0; options != null && i < options.size(); i++) {
            JSONObject option = options.getJSONObject(i);
            if (StringUtils.equals(option.getString("code"), answer.getString("answer"))) {
                return option.getIntValue("score");
            }
        }
        return 0;
    }

    private MMSEScaleResVO toScaleResVO(MMSEScaleEntity entity) {
        MMSEScaleResVO resVO = new MMSEScaleResVO();
        BeanUtils.copyProperties(entity, resVO);
        return resVO;
    }

    private MMSEAnswerRecordResVO toRecordResVO(MMSEAnswerRecordEntity entity) {
        MMSEAnswerRecordResVO resVO = new MMSEAnswerRecordResVO();
        BeanUtils.copyProperties(entity, resVO);
        return resVO;
    }

    private static Integer intValue(Object value) {
        // Accepts any Number found in mapper result maps, such as Long or BigDecimal from SQL
        // aggregates, and keeps null as null.
        return value == null ? null : ((Number) value).intValue();
    }

    private static Double doubleValue(Object value) {
        // Rounds to two decimals HALF_UP through BigDecimal, so 26.456 becomes 26.46; null stays
        // null.
        return value == null ? null : BigDecimal.valueOf(((Number) value).doubleValue())
                .setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    private static <T> BaseResponse<T> error(int code, String msg) {
        // Wraps the int code and message in an anonymous IError, with the code exposed as its
        // decimal string.
        return BaseResponse.error(new IError() {
            @Override
            public String getErrCode() {
                return String.valueOf(code);
            }

            @Override
            public String getMsg() {
                return msg;
            }
        });
    }
}
