package com.tormeria.health.management.server.service;

/**
 * @ClassNmae ServicepkgServiceCategoryService
 * @Description 服务包-服务项目分类-service层
 */
public interface ServicepkgServiceCategoryService {
}
