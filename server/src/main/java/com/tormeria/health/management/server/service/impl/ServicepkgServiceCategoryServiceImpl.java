/*
 * Lists the service categories for an app code and turns each into a response object marked as
 * available. Only the request's app code reaches the mapper query, so the result does not depend
 * on the doctor and every returned category gets the same available flag. Spring's BeanUtils
 * copies properties with matching names from each entity, and then the flag is set on the result.
 */
package com.tormeria.health.management.server.service.impl;

import com.tormeria.health.management.server.entity.ServicepkgServiceCategoryEntity;
import com.tormeria.health.management.server.mapper.ServicepkgServiceCategoryMapper;
import com.tormeria.health.management.server.service.ServicepkgServiceCategoryService;
import com.tormeria.health.management.server.vo.ServicepkgServiceCategoryReqVo;
import com.tormeria.health.management.server.vo.ServicepkgServiceCategoryResVo;

import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @discription 服务包服务项目 ServiceImpl
 */
@Service
public class ServicepkgServiceCategoryServiceImpl implements ServicepkgServiceCategoryService {
    private static final Logger log = LoggerFactory.getLogger(ServicepkgServiceCategoryServiceImpl.class);

    /**
     * 可用
     */
    private static final Integer AVAILABLE = 1;

    @Autowired
    private ServicepkgServiceCategoryMapper servicepkgServiceCategoryMapper;

    /**
     * 获取平台下的服务包服务类型（项目中没有按执行人区分可用与否的数据，平台下的类型均为可用）
     */
    @Override
    public List<ServicepkgServiceCategoryResVo> getServicepkgServiceCategoryListByDoctorIdAndAppCode(ServicepkgServiceCategoryReqVo servicepkgServiceCategoryReqVo) {
        // Only getAppCode() is read from the request, so two requests with the same app code and
        // different doctors get the same list.
        List<ServicepkgServiceCategoryEntity> servicepkgServiceCategoryEntityList =
                servicepkgServiceCategoryMapper.getServicepkgServiceCategoryListByAppCode(servicepkgServiceCategoryReqVo.getAppCode());
        return servicepkgServiceCategoryEntityList.stream().map(servicepkgServiceCategoryEntity -> {
            ServicepkgServiceCategoryResVo servicepkgServiceCategoryResVo = new ServicepkgServiceCategoryResVo();
            // Copies properties whose names and types match from the entity into the new response
            // object.
            BeanUtils.copyProperties(servicepkgServiceCategoryEntity, servicepkgServiceCategoryResVo);
            // The flag is set after the copy, so it ends as 1 even if the copy wrote an available
            // value from the entity.
            servicepkgServiceCategoryResVo.setAvailable(AVAILABLE);
            return servicepkgServiceCategoryResVo;
        }).collect(Collectors.toList());
    }
}
