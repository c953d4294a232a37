package com.tormeria.health.management.server.service.impl;

import com.tormeria.health.management.server.service.ServicepkgServiceCategoryService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * @discription 服务包服务项目 ServiceImpl
 */
@Service
public class ServicepkgServiceCategoryServiceImpl implements ServicepkgServiceCategoryService {
    private static final Logger log = LoggerFactory.getLogger(ServicepkgServiceCategoryServiceImpl.class);
}
