package com.tormeria.health.management.server.service;

/**
 * @ClassNmae ServicepkgServiceOrderService
 * @Description 服务包-服务项目订单-service层
 */
public interface ServicepkgServiceOrderService {
}
