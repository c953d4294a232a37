/*
 * Exposes one GET endpoint under /api/v1/serviceCategory. It binds and validates a query-parameter
 * request object, passes it to the injected ServicepkgServiceCategoryService, and returns the
 * resulting list inside a BaseResponse.
 */
package com.tormeria.health.management.server.api;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.health.management.server.service.ServicepkgServiceCategoryService;
import com.tormeria.health.management.server.vo.ServicepkgServiceCategoryReqVo;
import com.tormeria.health.management.server.vo.ServicepkgServiceCategoryResVo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 *  服务包服务类型前端控制器
 * </p>
 *
 */

@Api(tags = "服务包服务类型信息")
@RestController
@RequestMapping("/api/v1/serviceCategory")
public class ServicepkgServiceCategoryController {

    private static final Logger log = LoggerFactory.getLogger(ServicepkgServiceCategoryController.class);

    @Autowired
    private ServicepkgServiceCategoryService servicepkgServiceCategoryService;


    @ApiOperation(value = "获取服务包服务类型", httpMethod = "GET", notes = "获取服务包服务类型")
    @RequestMapping(value = "/getServicepkgServiceCategoryListByDoctorIdAndAppCode",method = RequestMethod.GET)
    public BaseResponse<List<ServicepkgServiceCategoryResVo>> getServicepkgServiceCategoryListByDoctorIdAndAppCode(@Validated ServicepkgServiceCategoryReqVo servicepkgServiceCategoryReqVo, BindingResult bindingResult){
        if(bindingResult.hasErrors()){
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        return BaseResponse.success(servicepkgServiceCategoryService.getServicepkgServiceCategoryListByDoctorIdAndAppCode(servicepkgServiceCategoryReqVo));
    }
}
