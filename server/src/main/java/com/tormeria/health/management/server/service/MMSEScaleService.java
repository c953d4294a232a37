package com.tormeria.health.management.server.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.health.management.server.entity.MMSEScaleEntity;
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

import java.util.List;

import javax.servlet.http.HttpServletResponse;

/**
 * MMSE量表Service
 *
 */
public interface MMSEScaleService extends IService<MMSEScaleEntity> {

    /**
     * 创建MMSE量表（支持绑定和不绑定问题）
     *
     * @param createReq 创建MMSE量表请求
     * @return MMSE量表信息
     */
    BaseResponse<MMSEScaleResVO> createMMSEScale(CreateMMSEScaleReqVO createReq);

    /**
     * 更新MMSE量表（支持绑定和不绑定问题）
     *
     * @param updateReq 更新MMSE量表请求
     * @return MMSE量表信息
     */
    BaseResponse<MMSEScaleResVO> updateMMSEScale(UpdateMMSEScaleReqVO updateReq);

    /**
     * 获取MMSE量表详情（按编码拼接方式返回，前端直接展示）
     *
     * @param scaleId 量表ID
     * @return MMSE量表详情
     */
    BaseResponse<MMSEScaleResVO> getMMSEScaleDetail(Long scaleId);

    /**
     * 获取量表列表
     *
     * @param queryReq 查询请求
     * @return 量表列表
     */
    BaseResponse<IPage<MMSEScaleListResVO>> getScaleList(MMSEScaleQueryReqVO queryReq);

    /**
     * 修改量表状态
     *
     * @param updateReq 更新状态请求
     * @return 更新后的量表信息
     */
    BaseResponse<MMSEScaleResVO> updateScaleStatus(UpdateMMSEScaleStatusReqVO updateReq);

    /**
     * 导出MMSE统计明细
     *
     * @param statisticsQueryReq 统计查询请求
     * @param response HTTP响应
     */
    void exportMMSEStatistics(MMSEStatisticsQueryReqVO statisticsQueryReq, HttpServletResponse response);

    /**
     * 获取MMSE分数分布统计
     *
     * @param statisticsQueryReq 统计查询请求
     * @return 分数分布统计列表（0-30分各分数段的作答次数）
     */
    BaseResponse<java.util.List<MMSEScoreDistributionResVO>> getMMSEScoreDistribution(MMSEStatisticsQueryReqVO statisticsQueryReq);

    /**
     * 获取MMSE作答趋势统计
     *
     * @param statisticsQueryReq 统计查询请求
     * @return 按日期统计的作答次数列表
     */
    BaseResponse<java.util.List<MMSEAnswerTrendResVO>> getMMSEAnswerTrend(MMSEStatisticsQueryReqVO statisticsQueryReq);

    /**
     * 获取MMSE作答记录列表（分页）
     *
     * @param statisticsQueryReq 统计查询请求
     * @return 作答记录分页列表
     */
    BaseResponse<IPage<MMSEAnswerRecordResVO>> getMMSEAnswerRecords(MMSEStatisticsQueryReqVO statisticsQueryReq);

    /**
     * 获取MMSE统计总览
     *
     * @param statisticsQueryReq 统计查询请求
     * @return 统计总览信息
     */
    BaseResponse<MMSEStatisticsOverviewResVO> getMMSEStatisticsOverview(MMSEStatisticsQueryReqVO statisticsQueryReq);

    /**
     * 获取患者端MMSE量表列表（分页）
     *
     * @param queryReq 查询请求（包含医生ID）
     * @return 量表列表（包含完成情况）
     */
    BaseResponse<IPage<PatientMMSEScaleListResVO>> getPatientScaleList(PatientMMSEScaleQueryReqVO queryReq);

    /**
     * 提交MMSE量表答案
     *
     * @param submitReq 提交答案请求
     * @return 提交结果（包含评估结果）
     */
    BaseResponse<MMSEAnswerSubmitResVO> submitMMSEAnswer(MMSEAnswerSubmitReqVO submitReq);

    /**
     * 获取患者端MMSE作答记录列表（分页）
     *
     * @param queryReq 查询请求（包含患者ID）
     * @return 作答记录分页列表
     */
    BaseResponse<IPage<MMSEAnswerRecordResVO>> getPatientAnswerRecords(PatientMMSEAnswerRecordQueryReqVO queryReq);

    /**
     * 获取MMSE作答详情
     *
     * @param recordId 作答记录ID
     * @return 作答详情
     */
    BaseResponse<PatientMMSEAnswerDetailResVO> getMMSEAnswerDetail(Long recordId);

    /**
     * 获取患者端MMSE量表详情
     *
     * @param detailReq 详情请求
     * @return 量表详情（按编码拼接方式返回）
     */
    BaseResponse<MMSEScaleResVO> getPatientMMSEScaleDetail(PatientMMSEScaleDetailReqVO detailReq);
    
    /**
     * 获取分类统计信息（总题目量、量表数、使用次数）
     *
     * @param queryReq 查询请求
     * @return 分类统计信息
     */
    BaseResponse<MMSECategoryStatisticsResVO> getCategoryStatistics(MMSECategoryStatisticsQueryReqVO queryReq);
}
