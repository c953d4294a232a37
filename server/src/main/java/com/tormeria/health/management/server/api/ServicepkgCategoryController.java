/*
 * Serves service package category upkeep under /api/v1/servicepkgCategory: listing an
 * application's categories, a paged management list, deletion and creation. Validation is handled
 * inline. Three handlers declare a BindingResult right after the validated argument, so Spring
 * passes constraint failures in instead of rejecting the request. The handler then answers with an
 * error response that carries the first field error's default message. The two list handlers wrap
 * raw service results in a success response, while delete and save return the service's
 * BaseResponse directly.
 */
package com.tormeria.health.management.server.api;

import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.health.management.server.entity.ServicepkgCategoryEntity;
import com.tormeria.health.management.server.service.ServicepkgCategoryService;
import com.tormeria.health.management.server.vo.ManageCategoryReqVo;
import com.tormeria.health.management.server.vo.ManageCategoryResVo;
import com.tormeria.health.management.server.vo.SaveServicepkgCategoryReqVo;
import com.tormeria.health.management.server.vo.ServicepkgCategoryDeleteReqVo;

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
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>服务包分类管理Controller</p>
 *
 */
@Api(tags = "服务包分类信息")
@RestController
@RequestMapping("/api/v1/servicepkgCategory")
public class ServicepkgCategoryController {
    private static final Logger log = LoggerFactory.getLogger(ServicepkgCategoryController.class);
    
    /**
     * The single service bean that all four handlers call.
     */
    @Autowired
    private ServicepkgCategoryService servicepkgCategoryService;
    
    /**
     * 查找所有的服务包类目
     * @param appCode
     * @return
     */
    @ApiOperation(value = "查找所有的服务包类目", httpMethod = "GET", notes = "查找所有的服务包类目")
    @RequestMapping(value = "/getServicepkgCategoryByAppCode", method = RequestMethod.GET)
    public BaseResponse<List<ServicepkgCategoryEntity>> getServicepkgCategoryByAppCode(@RequestParam String appCode) {
        // appCode is a required query parameter. The returned entity list, empty or not, is
        // wrapped in a success response.
        return BaseResponse.success(servicepkgCategoryService.getServicepkgCategoryList(appCode));
    }
    
    /**
     * 服务包分类列表
     * @param manageCategoryReqVo
     * @return
     */
    @ApiOperation(value = "管理类目", httpMethod = "GET", notes = "管理类目")
    @RequestMapping(value = "/getManageCategoryList", method = RequestMethod.GET)
    public BaseResponse<PageResult<ManageCategoryResVo>> getManageCategoryList(@Validated ManageCategoryReqVo manageCategoryReqVo,
                                                                               BindingResult bindingResult) {
        // Because BindingResult follows the argument, a validation failure does not abort the
        // request. This check must come first, or the service would receive an invalid query. Only
        // the first field error's message is reported, even when several fields fail.
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        
        // Without @RequestBody, the query object on this GET is bound from request parameters. The
        // service's PageResult is then wrapped as a success.
        return BaseResponse.success(servicepkgCategoryService.getManageCategoryList(manageCategoryReqVo));
    }
    
    /**
     * 删除类目
     * @param servicepkgCategoryDeleteReqVo
     * @return
     */
    @ApiOperation(value = "删除类目", httpMethod = "POST", notes = "删除类目")
    @RequestMapping(value = "/deleteServicepkgCategoryById", method = RequestMethod.POST)
    public BaseResponse deleteServicepkgCategoryById(@Validated @RequestBody ServicepkgCategoryDeleteReqVo servicepkgCategoryDeleteReqVo,
                                                                                 BindingResult bindingResult) {
        // Same early return as the list handler, so an invalid body means the delete is never
        // attempted.
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // The response is a raw BaseResponse, so its payload type is whatever the service puts in
        // it.
        return servicepkgCategoryService.deleteServicepkgCategoryById(servicepkgCategoryDeleteReqVo);
    }
    
    /**
     * 添加类目
     * @param saveServicepkgCategoryReqVo
     * @return
     */
    @ApiOperation(value = "添加类目", httpMethod = "POST", notes = "添加类目")
    @RequestMapping(value = "/saveServicepkgCategory", method = RequestMethod.POST)
    public BaseResponse<String> saveServicepkgCategory(@Validated @RequestBody SaveServicepkgCategoryReqVo saveServicepkgCategoryReqVo,
                                                                                BindingResult bindingResult) {
        // Same validation gate: a failing save body produces an error response and the service is
        // not called.
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        return servicepkgCategoryService.saveServicepkgCategory(saveServicepkgCategoryReqVo);
    }
}
