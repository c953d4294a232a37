/*
 * Exposes a health probe that reaches the database through a mapper, plus a POST endpoint that
 * passes a quota update body to the quota service. Both return a BaseResponse, and CORS is opened
 * to any origin.
 */
package com.tormeria.health.management.server.api;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.health.management.server.mapper.FollowupPlanDetailMapper;
import com.tormeria.health.management.server.service.ChronicQuotaService;
import com.tormeria.health.management.server.vo.ChronicQuotaUpdateResVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "健康检查Controller")
@CrossOrigin(origins = "*")
public class CheckHealthController {

    @Autowired
    private FollowupPlanDetailMapper followupPlanDetailMapper;

    @Autowired
    private ChronicQuotaService chronicQuotaService;

    /**
     * 检查健康
     */
    @ApiOperation(value = "健康检查接口", notes = "健康检查接口")
    @RequestMapping(value = "/check_health", method = RequestMethod.GET)
    public BaseResponse checkHealth() {
        // The result is thrown away; the query runs only so that a database failure raises an
        // exception instead of a success reply. A null wrapper means the select has no filter.
        followupPlanDetailMapper.selectList(null);
        return BaseResponse.success();
    }

    @ApiOperation(value = "修改健康检测指标", notes = "修改健康检测指标")
    @RequestMapping(value = "/updateChronicQuotaList", method = RequestMethod.POST)
    public BaseResponse updateChronicQuotaList(
            @RequestBody
            ChronicQuotaUpdateResVO reqVO) {
        // The body is passed on unchanged and the service builds the whole response.
        return chronicQuotaService.updateChronicQuotaList(reqVO);
    }
}
