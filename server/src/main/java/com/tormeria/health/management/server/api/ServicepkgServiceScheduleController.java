/*
 * REST endpoints under /api/v1/servicepkgServiceSchedule for the admin side to manage
 * offline-service schedules of service packages. Both POST handlers take a JSON body, pass it
 * unchanged to the injected ServicepkgServiceScheduleService, and answer with a bare success
 * response. Nothing here catches errors, so an exception from the service leaves the handler and
 * skips the success reply.
 */
package com.tormeria.health.management.server.api;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.health.management.server.service.ServicepkgServiceScheduleService;
import com.tormeria.health.management.server.vo.ClearAvailableCountReqVo;
import com.tormeria.health.management.server.vo.SaveServicepkgServiceScheduleReqVo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 服务包线下服务排班表 前端控制器
 * </p>
 */
@RestController
@RequestMapping("/api/v1/servicepkgServiceSchedule")
@Api(tags = "服务包线下服务排班API")
public class ServicepkgServiceScheduleController {

    private static final Logger log = LoggerFactory.getLogger(ServicepkgServiceScheduleController.class);

    /**
     * Field-injected by Spring, so the service is present only when the controller is built by the
     * container.
     */
    @Autowired
    private ServicepkgServiceScheduleService servicepkgServiceScheduleService;

    /**
     * Takes a whole list of schedule entries in one request, which the operation label says are
     * saved or updated; the reply carries no data, only success.
     */
    @PostMapping("/saveServicepkgServiceSchedule")
    @ApiOperation(value = "保存或者更新管理端取线下服务的排班")
    public BaseResponse saveServicepkgServiceSchedule(@RequestBody List<SaveServicepkgServiceScheduleReqVo> saveOfflineServiceScheduleReqVoList) {
        servicepkgServiceScheduleService.saveServicepkgServiceSchedule(saveOfflineServiceScheduleReqVoList);
        return BaseResponse.success();
    }

    /**
     * Clears the remaining capacity (余量) of the schedules described by the request body; as with
     * saving, the reply is only the success flag.
     */
    @PostMapping("/clearAvailableCountByIds")
    @ApiOperation(value = "清空余量")
    public BaseResponse clearAvailableCountByIds(@RequestBody ClearAvailableCountReqVo clearAvailableCountReqVo) {
        servicepkgServiceScheduleService.clearAvailableCountByIds(clearAvailableCountReqVo);
        return BaseResponse.success();
    }
}
