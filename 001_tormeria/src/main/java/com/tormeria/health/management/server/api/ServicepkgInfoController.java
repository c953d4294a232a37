/*
 * Exposes HTTP endpoints under /api/v1/servicepkg for creating, editing, querying and changing the
 * status of service packages, each of which passes its bound input to the injected
 * ServicepkgInfoService and wraps the result in a BaseResponse. Only the create and edit handlers
 * catch ServicepkgInfoException: they log it and turn its message into an error response. Every
 * other handler lets exceptions propagate out of the controller. The controller holds no state
 * besides the injected service, so its endpoints can be called in any order.
 */
package com.tormeria.health.management.server.api;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.health.management.server.common.exception.ServicepkgInfoException;
import com.tormeria.health.management.server.service.ServicepkgInfoService;
import com.tormeria.health.management.server.vo.CreateServicepkgInfoReqVo;
import com.tormeria.health.management.server.vo.EditServicepkgInfoReqVo;
import com.tormeria.health.management.server.vo.GetMgrServicepkgInfoListResVo;
import com.tormeria.health.management.server.vo.GetMgrServicepkgInfoReqVo;
import com.tormeria.health.management.server.vo.GetMgrServicepkgInfoResVo;
import com.tormeria.health.management.server.vo.GetPatientServicepkgListReqVo;
import com.tormeria.health.management.server.vo.GetPatientServicepkgListResVo;
import com.tormeria.health.management.server.vo.GetServicepkgInfoResVo;
import com.tormeria.health.management.server.vo.UpdateServicepkgInfoStatusReqVo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/v1/servicepkg")
@Api(tags = "服务包信息API")
public class ServicepkgInfoController {

    /**
     * Written to only by the create and edit handlers, and only when the service throws.
     */
    private static final Logger log = LoggerFactory.getLogger(ServicepkgInfoController.class);

    /**
     * Does all the business work; each handler here only binds input and wraps output.
     */
    @Autowired
    private ServicepkgInfoService servicepkgInfoService;

    @ApiOperation("创建服务包接口")
    @PostMapping("/createServicepkgInfo")
    public BaseResponse<Long> createServicepkgInfo(@RequestBody CreateServicepkgInfoReqVo createServicepkgInfoReqVo) {
        // Set only when the service call returns, because a ServicepkgInfoException exits through
        // the catch, so success carries exactly the id the service gave back.
        Long servicepkgId = null;
        try {
            servicepkgId = servicepkgInfoService.createServicepkgInfo(createServicepkgInfoReqVo);
        } catch (ServicepkgInfoException e) {
            // Logs just the message, without the stack trace, then sends that same message to the
            // client as an error response instead of rethrowing.
            log.error("创建服务包失败:" + e.getMessage());
            return BaseResponse.error(e.getMessage());
        }
        return BaseResponse.success(servicepkgId);
    }

    @ApiOperation("编辑服务包接口")
    @PostMapping("/editServicepkgInfo")
    public BaseResponse<Long> editServicepkgInfo(@RequestBody EditServicepkgInfoReqVo editServicepkgInfoReqVo) {
        // Uses the same pattern as create: the id is assigned inside the try, and a
        // ServicepkgInfoException becomes a logged error response.
        Long servicepkgId = null;
        try {
            servicepkgId = servicepkgInfoService.editServicepkgInfo(editServicepkgInfoReqVo);
        } catch (ServicepkgInfoException e) {
            log.error("编辑服务包失败:" + e.getMessage());
            return BaseResponse.error(e.getMessage());
        }
        return BaseResponse.success(servicepkgId);
    }

    @ApiOperation("查询服务包详情")
    @GetMapping("/getServicepkgInfoDetaisById")
    public BaseResponse<GetServicepkgInfoResVo> getServicepkgInfoDetailsById(@RequestParam("id") Long id) {
        GetServicepkgInfoResVo getServicepkgInfoResVo = servicepkgInfoService.getServicepkgInfoDetailsById(id);
        return BaseResponse.success(getServicepkgInfoResVo);
    }

    @ApiOperation("修改服务包状态")
    @PostMapping("/updateServicepkgInfoStatusById")
    public BaseResponse updateServicepkgInfoStatusById(@RequestBody UpdateServicepkgInfoStatusReqVo servicepkgInfoStatusReqVo) {
        // Returns an empty success once the service returns; a failed update can only surface as a
        // propagated exception.
        servicepkgInfoService.updateServicepkgInfoStatusById(servicepkgInfoStatusReqVo);
        return BaseResponse.success();
    }

    @ApiOperation("生产服务包的邀请码")
    @GetMapping("/generateServicepkgInvitationCode")
    public BaseResponse<String> generateServicepkgInvitationCode(String servicepkgIds) {
        String invitationCode = servicepkgInfoService.generateServicepkgInvitationCode(servicepkgIds);
        return BaseResponse.success(invitationCode);
    }

    @ApiOperation("查询管理端服务包列表")
    @GetMapping("/getMgrServicepkgInfoList")
    public BaseResponse<GetMgrServicepkgInfoResVo> getMgrServicepkgInfoList(GetMgrServicepkgInfoReqVo GetMgrServicepkgInfoReqVo) {
        // The request object is filled from query parameters matched to its field names, because
        // this is a GET without @RequestBody.
        GetMgrServicepkgInfoResVo getMgrServicepkgInfoResVo = servicepkgInfoService.getMgrServicepkgInfoList(GetMgrServicepkgInfoReqVo);
        return BaseResponse.success(getMgrServicepkgInfoResVo);
    }

    @ApiOperation("查询余量设置页面的服务包列表")
    @GetMapping("/getMgrServicepkgInfoListByAppCode")
    public BaseResponse<List<GetMgrServicepkgInfoListResVo>> getMgrServicepkgInfoListByAppCode(@RequestParam("appCode") String appCode, HttpServletRequest request) {
        // Reads the caller's id from the "userId" header; if the header is absent, getHeader
        // returns null and that null is passed to the service.
        String userId = request.getHeader("userId");
        List<GetMgrServicepkgInfoListResVo> getMgrServicepkgInfoResVoList = servicepkgInfoService.getMgrServicepkgInfoListByAppCode(appCode, userId);
        return BaseResponse.success(getMgrServicepkgInfoResVoList);
    }

    @ApiOperation("获取患者端服务包列表")
    @RequestMapping(value = "/getPatientServicepkgList",method = RequestMethod.GET)
    public BaseResponse<List<GetPatientServicepkgListResVo>> getPatientServicepkgList(@Validated GetPatientServicepkgListReqVo getPatientServicepkgListReqVo, BindingResult bindingResult) {
        // Because a BindingResult follows the @Validated argument, validation failures do not
        // throw; they are checked here instead.
        if (bindingResult.hasErrors()){
            // Reports only the first field error's default message, so when several fields fail,
            // the client sees one of them.
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        return BaseResponse.success(servicepkgInfoService.getPatientServicepkgList(getPatientServicepkgListReqVo));
    }

}
