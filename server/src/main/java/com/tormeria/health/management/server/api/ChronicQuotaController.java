/*
 * A single read endpoint under /api/v1/chronicQuota that lists health-check quotas by passing a
 * validated query object to ChronicQuotaService and returning its response.
 */
package com.tormeria.health.management.server.api;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.health.management.server.service.ChronicQuotaService;
import com.tormeria.health.management.server.vo.ChronicQuotaReqVO;
import com.tormeria.health.management.server.vo.ChronicQuotaResVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "健康检测指标管理")
@RestController
@RequestMapping("/api/v1/chronicQuota")
@CrossOrigin(origins = "*")
public class ChronicQuotaController {

    @Autowired
    private ChronicQuotaService chronicQuotaService;

    @ApiOperation(value = "健康检测指标查询", httpMethod = "POST", notes = "健康检测指标查询")
    @GetMapping("/getChronicQuotaList")
    public BaseResponse<List<ChronicQuotaResVO>> getChronicQuotaList(@Validated ChronicQuotaReqVO chronicQuotaReqVO) {
        return chronicQuotaService.getChronicQuotaList(chronicQuotaReqVO);
    }
}
