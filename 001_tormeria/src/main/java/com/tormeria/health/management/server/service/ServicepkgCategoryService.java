package com.tormeria.health.management.server.service;

import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.health.management.server.entity.ServicepkgCategoryEntity;
import com.tormeria.health.management.server.vo.GetServicepkgCategoryPageReqVo;
import com.tormeria.health.management.server.vo.GetServicepkgCategoryPageResVo;
import com.tormeria.health.management.server.vo.SaveServicepkgCategoryReqVo;
import com.tormeria.health.management.server.vo.ServicepkgCategoryDeleteReqVo;

import java.util.List;

/**
 * @ClassNmae ServicepkgCategoryService
 * @Description 服务包目录-service层
 */
public interface ServicepkgCategoryService {

    /**
     * 功能描述: 根据医院ID获取服务包目录列表
     * @Param: 入参 {@link String} appCode
     * @Return: 出参 {@link  BaseResponse< List<  ServicepkgCategoryEntity > >}
     */
    BaseResponse< List<  ServicepkgCategoryEntity > > getServicepkgCategoryList(String appCode);

    /**
     * 功能描述: 根据查询条件获取服务包目录分页列表
     * @Param:  入参 {@link GetServicepkgCategoryPageReqVo}
     * @Return:  出参 {@link PageResult <GetServicepkgCategoryPageResVo>}
     */
    PageResult<GetServicepkgCategoryPageResVo> getServicepkgCategoryPage(GetServicepkgCategoryPageReqVo getServicepkgCategoryPageReqVo);


    /**
     * 功能描述: 根据目录ID删除目录
     * @Param:  入参 {@link ServicepkgCategoryDeleteReqVo}
     * @Return:  出参 {@link }
     */
    BaseResponse deleteServicepkgCategoryById(ServicepkgCategoryDeleteReqVo servicepkgCategoryDeleteReqVo);



    /**
     * 功能描述: 保存目录信息
     * @Param:  入参 {@link SaveServicepkgCategoryReqVo}
     * @Return:  出参 {@link }
     */
    BaseResponse saveServicepkgCategory(SaveServicepkgCategoryReqVo saveServicepkgCategoryReqVo);

}
