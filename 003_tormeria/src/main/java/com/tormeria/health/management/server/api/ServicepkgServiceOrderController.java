/*
 * Exposes POST endpoints under /api/v1/servicepkgServiceOrder that lower or raise a service
 * package's remaining usage count for online outpatient and offline service orders, plus a GET
 * endpoint that lists health education articles. Each POST handler takes the same path: it reads
 * the bean validation result first, calls the matching method on ServicepkgServiceOrderService
 * only if validation passed, and turns a ServicepkgInfoException into an error response. Other
 * exceptions are not caught here and leave the controller. The injected service is the only
 * collaborator used, and no request state is kept between calls.
 */
package com.tormeria.health.management.server.api;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.health.management.common.vo.OnlineOutpatientUsageReqVo;
import com.tormeria.health.management.server.common.exception.ServicepkgInfoException;
import com.tormeria.health.management.server.service.ServicepkgServiceOrderService;
import com.tormeria.health.management.server.vo.HealthEducationArticleResVo;
import com.tormeria.health.management.server.vo.OfflineServiceUsageReqVo;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/v1/servicepkgServiceOrder")
public class ServicepkgServiceOrderController {

    private final static Logger log = LoggerFactory.getLogger(ServicepkgServiceOrderController.class);

    @Autowired
    private ServicepkgServiceOrderService servicepkgServiceOrderService;


    @ApiOperation("在线问诊下单扣除可使用次数")
    @RequestMapping(value = "/decreaseOnlineOutpatientUsage", method = RequestMethod.POST)
    public BaseResponse decreaseOnlineOutpatientUsage(@Validated @RequestBody OnlineOutpatientUsageReqVo onlineOutpatientUsageReqVo,
                                                      BindingResult bindingResult){
        // BindingResult directly follows the @Validated body, so Spring records validation
        // failures here instead of throwing; only the default message of the first field error is
        // sent back, and the service is never called.
        if(bindingResult.hasErrors()){
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // Only ServicepkgInfoException is mapped to BaseResponse.error with its message; any other
        // exception thrown by the service escapes this method unchanged.
        try {
            servicepkgServiceOrderService.decreaseOnlineOutpatientUsage(onlineOutpatientUsageReqVo);
        }catch (ServicepkgInfoException e){
            return BaseResponse.error(e.getMessage());
        }
        // Success carries no payload; the caller learns only that the count change did not raise a
        // ServicepkgInfoException.
        return BaseResponse.success();
    }

    @ApiOperation("在线问诊退款增加可使用次数")
    @RequestMapping(value = "/increaseOnlineOutpatientUsage", method = RequestMethod.POST)
    public BaseResponse increaseOnlineOutpatientUsage(@Validated @RequestBody OnlineOutpatientUsageReqVo onlineOutpatientUsageReqVo,
                                                      BindingResult bindingResult){
        // Same validation gate as the decrease endpoint, since both share the
        // OnlineOutpatientUsageReqVo type and its constraints.
        if(bindingResult.hasErrors()){
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        try {
            // Mirrors the decrease call in reverse, running the service's increase logic for the
            // same request shape when an online order is refunded.
            servicepkgServiceOrderService.increaseOnlineOutpatientUsage(onlineOutpatientUsageReqVo);
        }catch (ServicepkgInfoException e){
            return BaseResponse.error(e.getMessage());
        }
        return BaseResponse.success();
    }

    @ApiOperation("线下服务下单扣除可使用次数")
    @RequestMapping(value = "/decreaseOfflineServiceUsage", method = RequestMethod.POST)
    public BaseResponse decreaseOfflineServiceUsage(@Validated @RequestBody OfflineServiceUsageReqVo offlineServiceUsageReqVo,
                                                    BindingResult bindingResult){
        if(bindingResult.hasErrors()){
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        try {
            // Offline usage uses its own request type, OfflineServiceUsageReqVo, so its validation
            // rules are separate from the online endpoints.
            servicepkgServiceOrderService.decreaseOfflineServiceUsage(offlineServiceUsageReqVo);
        }catch (ServicepkgInfoException e){
            return BaseResponse.error(e.getMessage());
        }
        return BaseResponse.success();
    }

    @ApiOperation("线下服务退款增加使用次数")
    @RequestMapping(value = "/increaseOfflineServiceUsage", method = RequestMethod.POST)
    public BaseResponse increaseOfflineServiceUsage(@Validated @RequestBody OfflineServiceUsageReqVo offlineServiceUsageReqVo,
                                                    BindingResult bindingResult){
        if(bindingResult.hasErrors()){
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        try {
            // Reverse of the offline decrease; failures are reported the same way, as an error
            // carrying the exception message.
            servicepkgServiceOrderService.increaseOfflineServiceUsage(offlineServiceUsageReqVo);
        }catch (ServicepkgInfoException e){
            return BaseResponse.error(e.getMessage());
        }
        return BaseResponse.success();
    }

    @ApiOperation("健康宣教文章列表")
    @RequestMapping(value = "/getHealthEducationList", method = RequestMethod.GET)
    public BaseResponse<List<HealthEducationArticleResVo>> getHealthEducationList(Long id){
        return BaseResponse.success(servicepkgServiceOrderService.getHealthEducationList(id));
    }

}
