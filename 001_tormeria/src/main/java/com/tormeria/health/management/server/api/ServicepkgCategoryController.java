/*
 * Serves service-package category requests under /api/v1/servicepkgCategory: a lookup by appCode,
 * plus paged query, delete and save endpoints for the management console. Each handler delegates
 * to the injected ServicepkgCategoryService. The three handlers that take a BindingResult stop at
 * the first field error and return it as an error response, so the service only sees requests that
 * passed validation. The page query wraps its PageResult with BaseResponse.success, while the
 * other handlers return the service's BaseResponse as is.
 */
package com.tormeria.health.management.server.api;

import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.health.management.server.entity.ServicepkgCategoryEntity;
import com.tormeria.health.management.server.service.ServicepkgCategoryService;
import com.tormeria.health.management.server.vo.GetServicepkgCategoryPageReqVo;
import com.tormeria.health.management.server.vo.GetServicepkgCategoryPageResVo;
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

@RestController
@RequestMapping(value = "/api/v1/servicepkgCategory")
@Api(tags = "服务包种类api")
public class ServicepkgCategoryController {

    private static final Logger log = LoggerFactory.getLogger(ServicepkgCategoryController.class);

    /**
     * Field-injected by Spring; every handler delegates to this service, and the controller keeps
     * no state of its own.
     */
    @Autowired
    private ServicepkgCategoryService servicepkgCategoryService;

    /**
     * 通过appCode查询服务包类目
     */
    @ApiOperation(value = "通过appCode查询服务包类目", httpMethod = "GET", notes = "查找所有的服务包类目")
    @RequestMapping(value = "/getServicepkgCategoryByAppCode",method = RequestMethod.GET)

    public BaseResponse<List<ServicepkgCategoryEntity>> getServicepkgCategoryByAppCode(@RequestParam String appCode){
        // @RequestParam is required by default, so Spring rejects a request without appCode before
        // this runs; the service's response is returned unchanged.
        return servicepkgCategoryService.getServicepkgCategoryList(appCode);
    }

    // 管理台

    /**
     * 分页查询服务包类目
     */
    @ApiOperation(value = "分页查询服务包类目", httpMethod = "GET", notes = "管理类目")
    @RequestMapping(value = "/getServicepkgCategoryPage",method = RequestMethod.GET)

    public BaseResponse<PageResult<GetServicepkgCategoryPageResVo>> getServicepkgCategoryPage(@Validated GetServicepkgCategoryPageReqVo servicepkgCategoryPageReqVo, BindingResult bindingResult){
        // A BindingResult parameter follows the validated argument, so Spring records validation
        // errors here instead of throwing; this check keeps invalid paging parameters away from
        // the service.
        if (bindingResult.hasErrors()){
            // getFieldError returns only the first field error, so one message is reported even
            // when several fields fail.
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        PageResult<GetServicepkgCategoryPageResVo> pageResult = servicepkgCategoryService.getServicepkgCategoryPage(servicepkgCategoryPageReqVo);
        return BaseResponse.success(pageResult);
    }

    /**
     * 删除类目
     */
    @ApiOperation(value = "删除类目", httpMethod = "POST", notes = "删除类目")
    @RequestMapping(value = "/deleteServicepkgCategoryById",method = RequestMethod.POST)

    public BaseResponse deleteServicepkgCategoryById(@RequestBody @Validated ServicepkgCategoryDeleteReqVo servicepkgCategoryDeleteReqVo, BindingResult bindingResult){
        // Same validation gate as the page query, applied to the JSON body before anything is
        // deleted.
        if (bindingResult.hasErrors()){
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        return servicepkgCategoryService.deleteServicepkgCategoryById(servicepkgCategoryDeleteReqVo);
    }

    /**
     * 添加类目
     */
    @ApiOperation(value = "添加类目", httpMethod = "POST", notes = "添加类目")
    @RequestMapping(value = "/saveServicepkgCategory",method = RequestMethod.POST)

    public BaseResponse saveServicepkgCategory(@RequestBody @Validated SaveServicepkgCategoryReqVo saveServicepkgCategoryReqVo, BindingResult bindingResult){
        if (bindingResult.hasErrors()){
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // Whether the save succeeded is decided by the service's response, which is returned as
        // is.
        return servicepkgCategoryService.saveServicepkgCategory(saveServicepkgCategoryReqVo);
    }
}
