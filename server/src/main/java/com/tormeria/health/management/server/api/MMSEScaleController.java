/*
 * Exposes the MMSE scale HTTP API under /api/v1/mmse. It covers scale upkeep, statistics, export
 * and patient-side answering. Every handler passes its input to MMSEScaleService, and most return
 * the service's BaseResponse unchanged. Request bodies are checked by @Validated before the
 * handler runs, so a body that fails a constraint never reaches the service. Five statistics
 * handlers share one extra step: when the client sends no usable appCode, they fill it from
 * ProjProperties before delegating. The export handler instead writes its output through the
 * servlet response.
 */
package com.tormeria.health.management.server.api;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.health.management.server.common.properties.ProjProperties;
import com.tormeria.health.management.server.service.MMSEScaleService;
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
import com.tormeria.health.management.server.vo.PatientMMSEScaleListResVO;
import com.tormeria.health.management.server.vo.PatientMMSEScaleQueryReqVO;
import com.tormeria.health.management.server.vo.UpdateMMSEScaleReqVO;
import com.tormeria.health.management.server.vo.UpdateMMSEScaleStatusReqVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "MMSE量表相关接口")
@RestController
@RequestMapping("/api/v1/mmse")
public class MMSEScaleController {

    @Resource
    private MMSEScaleService mmseScaleService;

    /**
     * Used only for its appCode, the fallback application code in the statistics handlers.
     */
    @Resource
    private ProjProperties projProperties;

    /**
     * 创建MMSE量表
     *
     * @param createMMSEScaleReqVO
     * @return
     */
    @ApiOperation("创建MMSE量表")
    @PostMapping("/createScale")
    public BaseResponse<MMSEScaleResVO> createMMSEScale(@RequestBody @Validated CreateMMSEScaleReqVO createMMSEScaleReqVO) {
        return mmseScaleService.createMMSEScale(createMMSEScaleReqVO);
    }

    /**
     * 更新MMSE量表
     *
     * @param updateMMSEScaleReqVO
     * @return
     */
    @ApiOperation("更新MMSE量表")
    @PostMapping("/updateScale")
    public BaseResponse<MMSEScaleResVO> updateMMSEScale(@RequestBody @Validated UpdateMMSEScaleReqVO updateMMSEScaleReqVO) {
        return mmseScaleService.updateMMSEScale(updateMMSEScaleReqVO);
    }

    /**
     * 获取MMSE量表详情
     *
     * @param id 量表ID
     * @return
     */
    @ApiOperation("获取MMSE量表详情")
    @GetMapping("/getScaleDetail")
    public BaseResponse<MMSEScaleResVO> getMMSEScaleDetail(@ApiParam(value = "量表ID", required = true) @RequestParam Long id) {
        // The id query parameter is required. A request without it, or with a value that cannot
        // convert to Long, is rejected by Spring before this line runs.
        return mmseScaleService.getMMSEScaleDetail(id);
    }

    /**
     * 获取MMSE量表列表（分页）
     *
     * @param mmseScaleQueryReqVO
     * @return
     */
    @ApiOperation("获取MMSE量表列表")
    @PostMapping("/getScaleList")
    public BaseResponse<IPage<MMSEScaleListResVO>> getScaleList(@RequestBody @Validated MMSEScaleQueryReqVO mmseScaleQueryReqVO) {
        // Paging parameters travel inside the POST body rather than the query string. The service
        // returns a MyBatis-Plus IPage, so the paging data comes back together with the rows.
        return mmseScaleService.getScaleList(mmseScaleQueryReqVO);
    }

    /**
     * 更新MMSE量表状态
     *
     * @param updateMMSEScaleStatusReqVO
     * @return
     */
    @ApiOperation("更新MMSE量表状态")
    @PostMapping("/updateScaleStatus")
    public BaseResponse<MMSEScaleResVO> updateScaleStatus(@RequestBody @Validated UpdateMMSEScaleStatusReqVO updateMMSEScaleStatusReqVO) {
        return mmseScaleService.updateScaleStatus(updateMMSEScaleStatusReqVO);
    }

    /**
     * 获取MMSE量表统计概览
     *
     * @param mmseStatisticsQueryReqVO
     * @return
     */
    @ApiOperation("获取MMSE量表统计概览")
    @PostMapping("/getStatisticsOverview")
    public BaseResponse<MMSEStatisticsOverviewResVO> getMMSEStatisticsOverview(@RequestBody @Validated MMSEStatisticsQueryReqVO mmseStatisticsQueryReqVO) {
        // isBlank covers null, empty and whitespace-only values, so an appCode of "  " is replaced
        // too, while a non-blank value from the client is kept as sent. The default is written
        // into the request object itself, which is how the service sees it.
        if (StringUtils.isBlank(mmseStatisticsQueryReqVO.getAppCode()))
            mmseStatisticsQueryReqVO.setAppCode(projProperties.getAppCode());
        return mmseScaleService.getMMSEStatisticsOverview(mmseStatisticsQueryReqVO);
    }

    /**
     * 获取MMSE量表得分分布
     *
     * @param mmseStatisticsQueryReqVO
     * @return
     */
    @ApiOperation("获取MMSE量表得分分布")
    @PostMapping("/getScoreDistribution")
    public BaseResponse<List<MMSEScoreDistributionResVO>> getMMSEScoreDistribution(@RequestBody @Validated MMSEStatisticsQueryReqVO mmseStatisticsQueryReqVO) {
        // Same appCode fallback as the overview handler. It must run before the service call,
        // because the value travels on the request object.
        if (StringUtils.isBlank(mmseStatisticsQueryReqVO.getAppCode()))
            mmseStatisticsQueryReqVO.setAppCode(projProperties.getAppCode());
        return mmseScaleService.getMMSEScoreDistribution(mmseStatisticsQueryReqVO);
    }

    /**
     * 获取MMSE量表答题趋势
     *
     * @param mmseStatisticsQueryReqVO
     * @return
     */
    @ApiOperation("获取MMSE量表答题趋势")
    @PostMapping("/getAnswerTrend")
    public BaseResponse<List<MMSEAnswerTrendResVO>> getMMSEAnswerTrend(@RequestBody @Validated MMSEStatisticsQueryReqVO mmseStatisticsQueryReqVO) {
        // Same appCode fallback, applied before the trend query is delegated.
        if (StringUtils.isBlank(mmseStatisticsQueryReqVO.getAppCode()))
            mmseStatisticsQueryReqVO.setAppCode(projProperties.getAppCode());
        return mmseScaleService.getMMSEAnswerTrend(mmseStatisticsQueryReqVO);
    }

    /**
     * 获取MMSE量表答题记录
     *
     * @param mmseStatisticsQueryReqVO
     * @return
     */
    @ApiOperation("获取MMSE量表答题记录")
    @PostMapping("/getAnswerRecords")
    public BaseResponse<IPage<MMSEAnswerRecordResVO>> getMMSEAnswerRecords(@RequestBody @Validated MMSEStatisticsQueryReqVO mmseStatisticsQueryReqVO) {
        // Same appCode fallback. The result is paged like the scale list.
        if (StringUtils.isBlank(mmseStatisticsQueryReqVO.getAppCode()))
            mmseStatisticsQueryReqVO.setAppCode(projProperties.getAppCode());
        return mmseScaleService.getMMSEAnswerRecords(mmseStatisticsQueryReqVO);
    }

    /**
     * 导出MMSE量表统计数据
     *
     * @param mmseStatisticsQueryReqVO
     * @param response
     */
    @ApiOperation("导出MMSE量表统计数据")
    @PostMapping("/exportStatistics")
    public void exportMMSEStatistics(@RequestBody @Validated MMSEStatisticsQueryReqVO mmseStatisticsQueryReqVO,
                                    HttpServletResponse response) {
        // Returns void because the service writes the export straight into the
        // HttpServletResponse. No appCode fallback is applied here, so the request reaches the
        // service with whatever appCode the client sent.
        mmseScaleService.exportMMSEStatistics(mmseStatisticsQueryReqVO, response);
    }

    /**
     * 患者端获取量表列表
     *
     * @param patientMMSEScaleQueryReqVO
     * @return
     */
    @ApiOperation("患者端获取MMSE量表列表")
    @PostMapping("/patient/getScaleList")
    public BaseResponse<IPage<PatientMMSEScaleListResVO>> getPatientScaleList(@RequestBody @Validated PatientMMSEScaleQueryReqVO patientMMSEScaleQueryReqVO) {
        // The patient-side list uses its own query and result types, separate from the admin scale
        // list, though both return IPage pages.
        return mmseScaleService.getPatientScaleList(patientMMSEScaleQueryReqVO);
    }

    /**
     * 提交MMSE量表答题
     *
     * @param mmseAnswerSubmitReqVO
     * @return
     */
    @ApiOperation("提交MMSE量表答题")
    @PostMapping("/patient/submitAnswer")
    public BaseResponse<MMSEAnswerSubmitResVO> submitMMSEAnswer(@RequestBody @Validated MMSEAnswerSubmitReqVO mmseAnswerSubmitReqVO) {
        // The submission result comes wholly from the service. This handler adds nothing beyond
        // body validation.
        return mmseScaleService.submitMMSEAnswer(mmseAnswerSubmitReqVO);
    }

    /**
     * 患者端获取MMSE答题记录列表
     *
     * @param patientMMSEAnswerRecordQueryReqVO
     * @return
     */
    @ApiOperation("患者端获取MMSE答题记录列表")
    @PostMapping("/patient/getAnswerRecords")
    public BaseResponse<IPage<MMSEAnswerRecordResVO>> getPatientAnswerRecords(@RequestBody @Validated PatientMMSEAnswerRecordQueryReqVO patientMMSEAnswerRecordQueryReqVO) {
        // Returns the same MMSEAnswerRecordResVO rows as the admin getAnswerRecords endpoint. Here
        // they are filtered by the patient-side query object, with no appCode fallback.
        return mmseScaleService.getPatientAnswerRecords(patientMMSEAnswerRecordQueryReqVO);
    }

    /**
     * 获取MMSE答题详情
     *
     * @param id 答题记录ID
     * @return
     */
    @ApiOperation("获取MMSE答题详情")
    @GetMapping("/patient/getAnswerDetail")
    public BaseResponse<PatientMMSEAnswerDetailResVO> getMMSEAnswerDetail(@ApiParam(value = "答题记录ID", required = true) @RequestParam Long id) {
        // This id is an answer record id, not a scale id. As with getScaleDetail, a missing or
        // non-numeric id is rejected before delegation.
        return mmseScaleService.getMMSEAnswerDetail(id);
    }

    /**
     * 获取MMSE量表分类统计
     *
     * @param mmseCategoryStatisticsQueryReqVO
     * @return
     */
    @ApiOperation("获取MMSE量表分类统计")
    @PostMapping("/getCategoryStatistics")
    public BaseResponse<MMSECategoryStatisticsResVO> getCategoryStatistics(@RequestBody @Validated MMSECategoryStatisticsQueryReqVO mmseCategoryStatisticsQueryReqVO) {
        // The category query type carries its own appCode field, which gets the same
        // blank-to-configured default as MMSEStatisticsQueryReqVO.
        if (StringUtils.isBlank(mmseCategoryStatisticsQueryReqVO.getAppCode()))
            mmseCategoryStatisticsQueryReqVO.setAppCode(projProperties.getAppCode());
        return mmseScaleService.getCategoryStatistics(mmseCategoryStatisticsQueryReqVO);
    }

}
