package com.tormeria.health.management.server.service;

import com.tormeria.health.management.server.vo.ServicepkgServiceCategoryReqVo;
import com.tormeria.health.management.server.vo.ServicepkgServiceCategoryResVo;

import java.util.List;

/**
 * @ClassNmae ServicepkgServiceCategoryService
 * @Description 服务包-服务项目分类-service层
 */
public interface ServicepkgServiceCategoryService {

    /**
     * 功能描述: 获取某平台下服务包服务类型列表
     * @Param: 入参 {@link ServicepkgServiceCategoryReqVo}
     * @Return: 出参 {@link List<ServicepkgServiceCategoryResVo>}
     */
    List<ServicepkgServiceCategoryResVo> getServicepkgServiceCategoryListByDoctorIdAndAppCode(ServicepkgServiceCategoryReqVo servicepkgServiceCategoryReqVo);
}
