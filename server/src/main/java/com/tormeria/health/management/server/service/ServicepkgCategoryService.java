package com.tormeria.health.management.server.service;

import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.health.management.server.entity.ServicepkgCategoryEntity;
import com.tormeria.health.management.server.vo.ManageCategoryReqVo;
import com.tormeria.health.management.server.vo.ManageCategoryResVo;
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
     * @Return: 出参 {@link  List<  ServicepkgCategoryEntity >}
     */
    List<  ServicepkgCategoryEntity > getServicepkgCategoryList(String appCode);

    /**
     * 功能描述: 根据查询条件获取服务包目录分页列表
     * @Param:  入参 {@link ManageCategoryReqVo}
     * @Return:  出参 {@link PageResult <ManageCategoryResVo>}
     */
    PageResult<ManageCategoryResVo> getManageCategoryList(ManageCategoryReqVo manageCategoryReqVo);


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
