/*
 * Exposes REST endpoints under /api/v1/servicepkg for listing, viewing, creating, editing,
 * shelving and commenting on service packages, for patient, doctor and management clients. Apart
 * from the RabbitMQ test endpoint, each handler passes its request object or id to
 * ServicepkgInfoService and wraps the result in BaseResponse.success. Handlers that take a
 * validated request object check the BindingResult first and return BaseResponse.error with the
 * first field error's message, so the service is reached only with input that passed validation.
 * Create and edit also turn a ServicepkgInfoException into an error response.
 */
package com.tormeria.health.management.server.api;

import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.health.management.server.common.exception.ServicepkgInfoException;
import com.tormeria.health.management.server.service.ServicepkgInfoService;
import com.tormeria.health.management.server.util.RabbitMqUtils;
import com.tormeria.health.management.server.vo.CreateServicepkgInfoReqVo;
import com.tormeria.health.management.server.vo.CreateServicepkgInfoResVo;
import com.tormeria.health.management.server.vo.DoctorServicepkgInfoReqVo;
import com.tormeria.health.management.server.vo.DoctorServicepkgListReqVo;
import com.tormeria.health.management.server.vo.DoctorServicepkgListResVo;
import com.tormeria.health.management.server.vo.GetCommentResVo;
import com.tormeria.health.management.server.vo.MgrServicepkgInfoListAllResVo;
import com.tormeria.health.management.server.vo.MgrServicepkgInfoListDetailsResVo;
import com.tormeria.health.management.server.vo.MgrServicepkgInfoListReqVo;
import com.tormeria.health.management.server.vo.MgrServicepkgInfoUpdateReqVo;
import com.tormeria.health.management.server.vo.MgrServicepkgInfoUpdateResVo;
import com.tormeria.health.management.server.vo.PatientServicepkgInfoResVo;
import com.tormeria.health.management.server.vo.PatientServicepkgListReqVo;
import com.tormeria.health.management.server.vo.PatientServicepkgListResVo;
import com.tormeria.health.management.server.vo.ServicepkgInfoNameWhetherExistReqVo;
import com.tormeria.health.management.server.vo.UpdateServicepkgInfoStatusReqVo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.validation.BindingResult;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * The Swagger tag groups these endpoints in the API docs. The class keeps no per-request state,
 * only injected collaborators and one configuration flag.
 */
@Api(tags = {"服务包信息"})
@RestController
@RequestMapping("/api/v1/servicepkg")
public class ServicepkgInfoController {

    private final static Logger log = LoggerFactory.getLogger(ServicepkgInfoController.class);

    // The single service that every business handler delegates to. The controller does no data
    // access of its own.
    @Autowired
    private ServicepkgInfoService servicepkgInfoService;

    // Used only by the test endpoint, which passes it into RabbitMqUtils to publish the delayed
    // message.
    @Autowired
    private RabbitTemplate rabbitTemplate;

    /** 测试接口开关，默认关闭 */
    @Value("${projprops.rabbitMqTest:false}")
    private boolean rabbitMqTest;

    // A paged list for the patient side. Its parameters bind from the query string into the
    // request object, not from a JSON body.
    @ApiOperation(value = "获取患者端服务包列表")
    @RequestMapping(value = "/getPatientServicepkgList", method = RequestMethod.GET)
    public BaseResponse<PageResult<PatientServicepkgListResVo>> getPatientServicepkgList(@Validated PatientServicepkgListReqVo patientServicepkgListReqVo,
                                                                       BindingResult bindingResult) {
        // Because a BindingResult parameter directly follows the validated object, Spring records
        // constraint failures here instead of throwing. This check is therefore what stops invalid
        // input.
        if (bindingResult.hasErrors()) {
            // Only the first field error is reported. If two fields fail, the client sees one
            // message and learns of the other only on a later request.
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        return BaseResponse.success(servicepkgInfoService.getPatientServicepkgList(patientServicepkgListReqVo));
    }

    // Create reads a JSON body, validates it, and then calls the service.
    @ApiOperation(value = "创建一个服务包", httpMethod = "POST", notes = "创建一个服务包")
    @RequestMapping(value = "/createServicepkgInfo", method = RequestMethod.POST)
    public BaseResponse<CreateServicepkgInfoResVo> createServicepkgInfo(@RequestBody @Validated CreateServicepkgInfoReqVo createServicepkgInfoReqVo,
                                                                    BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }

        // Starts as null because the assignment happens inside the try block. The catch returns
        // early, so the null is never sent as a success payload.
        CreateServicepkgInfoResVo createServicepkgInfoResVo = null;
        try {
            createServicepkgInfoResVo = servicepkgInfoService.createServicepkgInfo(createServicepkgInfoReqVo);
        } catch (ServicepkgInfoException e) {
            // A ServicepkgInfoException becomes an error response that carries its message. Any
            // other exception propagates out of the handler.
            return BaseResponse.error(e.getMessage());
        }
        return BaseResponse.success(createServicepkgInfoResVo);
    }

    // id has no @RequestParam, so it is optional. A missing query parameter arrives as null and
    // goes to the service unchanged, with no check here.
    @ApiOperation(value = "患者端获取服务包详情")
    @RequestMapping(value = "/getPatientServicepkgInfoByServicepkgId", method = RequestMethod.GET)
    public BaseResponse<PatientServicepkgInfoResVo> getPatientServicepkgInfoByServicepkgId(Long id) {

        return BaseResponse.success(servicepkgInfoService.getPatientServicepkgInfoByServicepkgId(id));
    }

    // Unlike the patient list, the doctor list returns a plain List rather than a PageResult.
    @ApiOperation(value = "获取医生端服务包列表")
    @RequestMapping(value = "/getDoctorServicepkgList", method = RequestMethod.GET)
    public BaseResponse<List<DoctorServicepkgListResVo>> getDoctorServicepkgList(@Validated DoctorServicepkgListReqVo doctorServicepkgListReqVo,
                                                                 BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        return BaseResponse.success(servicepkgInfoService.getDoctorServicepkgList(doctorServicepkgListReqVo));
    }

    // The detail object from the service is wrapped as is. As with the patient detail, id is
    // optional and may be null.
    @ApiOperation(value = "获取医生端服务包详情")
    @RequestMapping(value = "/getDoctorServicepkgInfo", method = RequestMethod.GET)
    public BaseResponse<DoctorServicepkgInfoReqVo> getDoctorServicepkgInfo(Long id) {

        return BaseResponse.success(servicepkgInfoService.getDoctorServicepkgInfo(id));
    }

     // The management list returns one aggregate object instead of a bare page.
     @ApiOperation(value = "管理端服务包列表", httpMethod = "GET", notes = "管理端服务包列表")
    @RequestMapping(value = "/getMgrServicepkgInfoList", method = RequestMethod.GET)
    public BaseResponse<MgrServicepkgInfoListAllResVo> getMgrServicepkgInfoList(@Validated MgrServicepkgInfoListReqVo mgrServicepkgInfoListReqVo,
                                                                                BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        return BaseResponse.success(servicepkgInfoService.getMgrServicepkgInfoList(mgrServicepkgInfoListReqVo));
    }

    // Unlike the patient and doctor detail endpoints, id is a required @RequestParam. Spring
    // rejects a request without it before this method runs.
    @ApiOperation(value = "管理端服务包列表详情", httpMethod = "GET", notes = "管理端服务包列表详情")
    @RequestMapping(value = "/getServicekgInfoById", method = RequestMethod.GET)
    public BaseResponse<MgrServicepkgInfoListDetailsResVo> getServicekgInfoById(@RequestParam Long id) {
        return BaseResponse.success(servicepkgInfoService.getMgrServicepkgInfoListDetailsById(id));
    }


    // Edit follows the same steps as create: validate, call the service, then map a
    // ServicepkgInfoException to an error response.
    @ApiOperation(value = "管理端服务包编辑", httpMethod = "POST", notes = "管理端服务包编辑")
    @RequestMapping(value = "/updateServicekgInfo", method = RequestMethod.POST)
    public BaseResponse<MgrServicepkgInfoUpdateResVo> updateServicekgInfo(@RequestBody @Validated MgrServicepkgInfoUpdateReqVo mgrServicepkgInfoUpdateReqVo,
                                                                          BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }

        MgrServicepkgInfoUpdateResVo mgrServicepkgInfoUpdateResVo = null;
        try {
             mgrServicepkgInfoUpdateResVo = servicepkgInfoService.updateServicekgInfo(mgrServicepkgInfoUpdateReqVo);
        } catch (ServicepkgInfoException e) {
            return BaseResponse.error(e.getMessage());
        }
        return BaseResponse.success(mgrServicepkgInfoUpdateResVo);
    }

    // A test endpoint that publishes a delayed order message. It runs only when the
    // projprops.rabbitMqTest property enables it.
    @ApiOperation(value = "测试", httpMethod = "GET", notes = "测试")
    @RequestMapping(value = "/rabbitMqTest", method = RequestMethod.GET)
    public BaseResponse rabbitMqTest(String orderId, Integer orderExpireTime) {
        // When the property is unset, the flag defaults to false. A call such as GET
        // /rabbitMqTest?orderId=1 then returns an error and publishes nothing.
        if (!rabbitMqTest) {
            return BaseResponse.error("测试接口未开启");
        }
        // orderId and orderExpireTime are passed straight through. Neither is checked for null
        // here.
        RabbitMqUtils.senderDelayedOrderOutTradeNo(rabbitTemplate, orderId, orderExpireTime);
        return BaseResponse.success();
    }

    // Changes a package's listing status. There is no try/catch and no return data, so success is
    // returned whenever the service call completes without throwing.
    @ApiOperation(value = "服务包上架下架", httpMethod = "POST", notes = "服务包上架下架")
    @RequestMapping(value = "/updateServicepkgInfoStatus", method = RequestMethod.POST)
    public BaseResponse updateServicepkgInfoStatus(@RequestBody @Validated UpdateServicepkgInfoStatusReqVo updateServicepkgInfoStatusReqVo,
                                                                          BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        servicepkgInfoService.updateServicepkgInfoStatus(updateServicepkgInfoStatusReqVo);
        return BaseResponse.success();
    }

    // Checks whether a package name already exists.
    @ApiOperation(value = "判断服务包名称是否存在", httpMethod = "GET", notes = "判断服务包名称是否存在")
    @RequestMapping(value = "/getServicepkgInfoNameWhetherExist", method = RequestMethod.GET)
    public BaseResponse<String> getServicepkgInfoNameWhetherExist(@Validated ServicepkgInfoNameWhetherExistReqVo servicepkgInfoNameWhetherExistReqVo,
                                                                   BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // The service's String answer is sent as the success payload. The client reads the result
        // from the response data, not from whether the response is a success or an error.
        String result = servicepkgInfoService.getServicepkgInfoNameWhetherExist(servicepkgInfoNameWhetherExistReqVo);
        return BaseResponse.success(result);
    }

    // Both comment endpoints take a required servicepkgId query parameter. This one returns a
    // single GetCommentResVo, and the next returns the full list.
    @ApiOperation(value = "服务包评论", notes = "根据服务包ID查评论")
    @GetMapping("/getCommentById")
    public BaseResponse<GetCommentResVo> getCommentById(@RequestParam("servicepkgId")Long servicepkgId){

        GetCommentResVo getCommentResVo = servicepkgInfoService.getCommentById(servicepkgId);
        return BaseResponse.success(getCommentResVo);
    }

    @ApiOperation(value = "全部评论")
    @GetMapping("/getCommentListByServicepkgId")
    public BaseResponse<List<GetCommentResVo>> getCommentListByServicepkgId(@RequestParam("servicepkgId")Long servicepkgId){

        // The list from the service is wrapped without filtering or paging, so every comment it
        // returns goes to the client in one response.
        List<GetCommentResVo> getCommentList = servicepkgInfoService.getCommentListByServicepkgId(servicepkgId);
        return BaseResponse.success(getCommentList);
    }



}
