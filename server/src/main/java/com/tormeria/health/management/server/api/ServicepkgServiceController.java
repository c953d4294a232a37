/*
 * Lets the management side read and change offline-service schedules under
 * /api/v1/servicepkgService, each handler being a direct pass-through to
 * ServicepkgServiceContentService. Neither handler validates input or catches exceptions, so any
 * service failure propagates to the framework.
 */
package com.tormeria.health.management.server.api;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.health.management.server.service.ServicepkgServiceContentService;
import com.tormeria.health.management.server.vo.GetMgrOfflineServiceScheduleResVo;
import com.tormeria.health.management.server.vo.UpdateOfflineServiceWorkTimeReqVo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/v1/servicepkgService")
@Api(tags = "服务包服务API")
public class ServicepkgServiceController {

    private static final Logger log = LoggerFactory.getLogger(ServicepkgServiceController.class);

    @Autowired
    private ServicepkgServiceContentService servicepkgServiceContentService;

    @GetMapping("/getMgrOfflineServiceSchedule")
    @ApiOperation("查询管理端取线下服务的排班")
    public BaseResponse<GetMgrOfflineServiceScheduleResVo> getMgrOfflineServiceSchedule(@RequestParam("servicepkgId") Long servicepkgId, @RequestParam("week") Integer week) {
        GetMgrOfflineServiceScheduleResVo getMgrOfflineServiceScheduleResVo = servicepkgServiceContentService.getMgrOfflineServiceSchedule(servicepkgId, week);
        return  BaseResponse.success(getMgrOfflineServiceScheduleResVo);
    }

    @PostMapping("/updateOfflineServiceWorkTime")
    @ApiOperation("修改线下服务的work time")
    public BaseResponse<GetMgrOfflineServiceScheduleResVo> updateOfflineServiceWorkTime(@RequestBody UpdateOfflineServiceWorkTimeReqVo updateOfflineServiceWorkTimeReqVo) {
        servicepkgServiceContentService.updateOfflineServiceWorkTime(updateOfflineServiceWorkTimeReqVo);
        // The response body carries no schedule, so a caller that needs the updated schedule must
        // call getMgrOfflineServiceSchedule again.
        return  BaseResponse.success();
    }
}
