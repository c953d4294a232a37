/*
 * Endpoints under /api/v1/chronicData for uploading health-check readings and reading them back as
 * admin lists, patient details, paged quota lists, latest values and history. Every handler
 * delegates to ChronicPatientDataService, but the response is built in two ways. Upload, latest
 * data and history return the service's BaseResponse directly. The list, details and quota-list
 * handlers wrap a plain service result with BaseResponse.success. Only the details and quota-list
 * handlers catch exceptions and turn them into error responses; the others let exceptions reach
 * Spring's handling.
 */
package com.tormeria.health.management.server.api;

import com.tormeria.framework.page.PageRequest;
import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.health.management.server.service.ChronicPatientDataService;
import com.tormeria.health.management.server.vo.ChronicDataRspVO;
import com.tormeria.health.management.server.vo.ChronicDataVO;
import com.tormeria.health.management.server.vo.ChronicPatientDataQuotaReqVO;
import com.tormeria.health.management.server.vo.ChronicPatientDataQuotaResDTO;
import com.tormeria.health.management.server.vo.ChronicPatientDataReqVO;
import com.tormeria.health.management.server.vo.ChronicPatientDataResDTO;
import com.tormeria.health.management.server.vo.ChronicQueryVO;
import com.tormeria.health.management.server.vo.ChronicUploadReqVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "健康检测数据管理")
@RestController
@RequestMapping("/api/v1/chronicData")
@CrossOrigin(origins = "*")
public class ChronicPatientDataController {

    @Autowired
    private ChronicPatientDataService chronicPatientDataService;

    @ApiOperation(value = "健康检测指标上传", httpMethod = "POST", notes = "健康检测指标上传")
    @PostMapping("/upload")
    public BaseResponse uploadChronicData(@Validated @RequestBody(required = true) ChronicUploadReqVO dataReqVOList) {
        return chronicPatientDataService.uploadChronicData(dataReqVOList);
    }

    @ApiOperation(value = "查询管理端患者列表", notes = "查询管理端患者列表")
    @RequestMapping(value = "/getPatientDataList", method = RequestMethod.POST)
    public BaseResponse<PageResult<ChronicPatientDataResDTO>> getPatientDataList(
            @Validated
            @RequestBody
                    PageRequest<ChronicPatientDataReqVO> reqVO) {
        // The service returns a bare PageResult here, so the controller wraps it; PageRequest
        // carries the paging settings together with the ChronicPatientDataReqVO filter.
        return BaseResponse.success(chronicPatientDataService.getPatientDataList(reqVO));
    }

    @ApiOperation(value = "查询管理端患者详情", notes = "查询管理端患者详情")
    @RequestMapping(value = "/getPatientDataDetails", method = RequestMethod.POST)
    public BaseResponse<ChronicPatientDataResDTO> getPatientDataDetails(
            @RequestBody
            ChronicPatientDataReqVO reqVO){
        // This body is not @Validated, so field constraints are not checked before the service
        // runs. Any exception, a null pointer from a missing field included, becomes an error
        // response carrying its message instead of reaching Spring's error handling.
        try {
            return BaseResponse.success(chronicPatientDataService.getPatientDataDetails(reqVO));
        } catch (Exception e) {
            return BaseResponse.error(e.getMessage());
        }
    }

    @ApiOperation(value = "获取管理端患者详情中的指标列表分页", notes = "获取管理端患者详情中的指标列表分页")
    @RequestMapping(value = "/getPatientDataQuotaList", method = RequestMethod.POST)
    public BaseResponse<PageResult<ChronicPatientDataQuotaResDTO>> getPatientDataQuotaList(
            @RequestBody
            PageRequest<ChronicPatientDataQuotaReqVO> dataQuotaReqVO){
        try {
            // Same catch-and-wrap as the details handler; an exception with no message yields an
            // error response with a null message.
            return BaseResponse.success(chronicPatientDataService.getPatientDataQuotaList(dataQuotaReqVO));
        } catch (Exception e) {
            return BaseResponse.error(e.getMessage());
        }
    }

    @ApiOperation(value = "获取患者最新的健康检测指标", httpMethod = "GET", notes = "获取患者最新的健康检测指标")
    @GetMapping("/getLastData")
    public BaseResponse<List<ChronicDataVO>> getLastData(@RequestParam("patientId") String patientId) {
        return chronicPatientDataService.getLastData(patientId);
    }

    @ApiOperation(value = "获取患者健康检测指标历史数据", httpMethod = "POST", notes = "获取患者健康检测指标历史数据")
    @PostMapping("/getAllPageData")
    public BaseResponse<PageResult<ChronicDataRspVO>> getAllPageData(@Validated @RequestBody ChronicQueryVO chronicQueryVO) {
        // Paging and filtering come from the validated ChronicQueryVO and are applied in the
        // service.
        return chronicPatientDataService.getAllPageData(chronicQueryVO);
    }

}
