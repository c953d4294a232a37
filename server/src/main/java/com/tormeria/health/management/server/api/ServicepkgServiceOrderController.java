/*
 * Exposes HTTP endpoints that change how many more times a service package's online consultation
 * and offline services can be used, plus a lookup of health-education articles. Each usage
 * endpoint follows the same steps. Spring validates the request body into a BindingResult, and the
 * first field error ends the request with an error response. Otherwise the call goes to
 * ServicepkgServiceOrderService. A ServicepkgInfoException from the service becomes an error
 * response carrying its message, so callers see business failures as ordinary error results, while
 * any other exception propagates out of the controller.
 */
package com.tormeria.health.management.server.api;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.health.management.common.vo.OnlineOutpatientUsageReqVo;
import com.tormeria.health.management.server.common.exception.ServicepkgInfoException;
import com.tormeria.health.management.server.service.ServicepkgServiceOrderService;
import com.tormeria.health.management.server.vo.HealthEducationArticleResVo;
import com.tormeria.health.management.server.vo.OfflineServiceUsageReqVo;

import io.swagger.annotations.Api;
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

/**
 * @Description: 服务包消费信息controller
 */
@Api(tags = "服务包消费信息")
@RestController
@RequestMapping("/api/v1/servicepkgServiceOrder")
public class ServicepkgServiceOrderController {

    private static final Logger log = LoggerFactory.getLogger(ServicepkgServiceOrderController.class);

    @Autowired
    private ServicepkgServiceOrderService servicepkgServiceOrderService;

    /**
     * @Description: 在线问诊下单扣除可使用次数
     * @param onlineOutpatientUsageReqVo
     * @param bindingResult
     * @return: com.tormeria.framework.response.BaseResponse
     */
    @ApiOperation("在线问诊下单扣除可使用次数")
    @RequestMapping(value = {"/decreaseOnlineOutpatientUsage", "/decreaseFollowUpOutpatientUsage"}, method = RequestMethod.POST)
    public BaseResponse decreaseOnlineOutpatientUsage(@RequestBody @Validated OnlineOutpatientUsageReqVo onlineOutpatientUsageReqVo, BindingResult bindingResult){
        // BindingResult must directly follow the validated parameter so that Spring passes
        // validation failures to this method instead of rejecting the request. Only the first
        // field error's message is reported, so a body with two invalid fields still yields a
        // single message.
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }

        try {
            // Both the online and follow-up paths land here, so the same request type and service
            // call handle both kinds of order.
            servicepkgServiceOrderService.decreaseOnlineOutpatientUsage(onlineOutpatientUsageReqVo);
        } catch (ServicepkgInfoException e) {
            // Only ServicepkgInfoException is turned into a response; other runtime failures from
            // the service are not caught here.
            return BaseResponse.error(e.getMessage());
        }

        // The success response carries no data, so the caller learns only that the deduction went
        // through.
        return BaseResponse.success();
    }

    /**
     * @Description: 在线问诊退款增加可使用次数
     * @param onlineOutpatientUsageReqVo
     * @param bindingResult
     * @return: com.tormeria.framework.response.BaseResponse
     */
    @ApiOperation("在线问诊退款增加可使用次数")
    @RequestMapping(value = {"/increaseOnlineOutpatientUsage", "/increaseFollowUpOutpatientUsage"}, method = RequestMethod.POST)
    public BaseResponse increaseOnlineOutpatientUsage(@RequestBody @Validated OnlineOutpatientUsageReqVo onlineOutpatientUsageReqVo, BindingResult bindingResult){
        // Same validation check as the deduction endpoint, so a refund with invalid fields never
        // reaches the service.
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }

        try {
            // This is the refund counterpart of the deduction, and the online and follow-up paths
            // share it just as they do for deductions.
            servicepkgServiceOrderService.increaseOnlineOutpatientUsage(onlineOutpatientUsageReqVo);
        } catch (ServicepkgInfoException e) {
            return BaseResponse.error(e.getMessage());
        }

        return BaseResponse.success();
    }

    /**
     * @Description: 线下服务下单扣除可使用次数
     * @param offlineServiceUsageReqVo
     * @param bindingResult
     * @return: com.tormeria.framework.response.BaseResponse
     */
    @ApiOperation("线下服务下单扣除可使用次数")
    @RequestMapping(value = "/decreaseOfflineServiceUsage", method = RequestMethod.POST)
    public BaseResponse decreaseOfflineServiceUsage(@RequestBody @Validated OfflineServiceUsageReqVo offlineServiceUsageReqVo, BindingResult bindingResult){
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }

        try {
            // Offline orders use their own request type and a single path, unlike the online
            // endpoints.
            servicepkgServiceOrderService.decreaseOfflineServiceUsage(offlineServiceUsageReqVo);
        } catch (ServicepkgInfoException e) {
            return BaseResponse.error(e.getMessage());
        }

        return BaseResponse.success();
    }

    /**
     * @Description: 线下服务退款增加使用次数
     * @param offlineServiceUsageReqVo
     * @param bindingResult
     * @return: com.tormeria.framework.response.BaseResponse
     */
    @ApiOperation("线下服务退款增加使用次数")
    @RequestMapping(value = "/increaseOfflineServiceUsage", method = RequestMethod.POST)
    public BaseResponse increaseOfflineServiceUsage(@RequestBody @Validated OfflineServiceUsageReqVo offlineServiceUsageReqVo, BindingResult bindingResult){
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }

        try {
            // Restores offline usage on refund, and a ServicepkgInfoException is reported the same
            // way as in the other three usage endpoints.
            servicepkgServiceOrderService.increaseOfflineServiceUsage(offlineServiceUsageReqVo);
        } catch (ServicepkgInfoException e) {
            return BaseResponse.error(e.getMessage());
        }

        return BaseResponse.success();
    }

    /**
     * @Description: 健康宣教文章列表
     * @param id
     * @return: com.tormeria.framework.response.BaseResponse<java.util.List<com.tormeria.health.management.server.vo.HealthEducationArticleResVo>>
     */
    @ApiOperation("健康宣教文章列表")
    @RequestMapping(value = "/getHealthEducationList", method = RequestMethod.GET)
    public BaseResponse<List<HealthEducationArticleResVo>> getHealthEducationList(Long id) {
        // id is bound from the query parameter of the same name and may be absent, in which case
        // null is passed to the service. No error wrapping is done here, so exceptions propagate.
        return BaseResponse.success(servicepkgServiceOrderService.getHealthEducationList(id));
    }

}
