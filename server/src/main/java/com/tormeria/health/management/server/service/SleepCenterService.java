/*
 * Declares the sleep-center order service. Through MyBatis-Plus IService it offers generic
 * persistence for SleepCenterOrderEntity, and adds lookups that take a SleepCenterSearchReq and
 * return order view objects.
 */
package com.tormeria.health.management.server.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.health.management.server.entity.SleepCenterOrderEntity;
import com.tormeria.health.management.server.vo.asleep.SleepCenterOrderVo;
import com.tormeria.health.management.server.vo.asleep.SleepCenterSearchReq;

import java.util.List;

/**
 * Callers get IService's generic save, query and remove methods for SleepCenterOrderEntity
 * alongside the searches below.
 */
public interface SleepCenterService extends IService<SleepCenterOrderEntity> {

    List<SleepCenterOrderVo> searchOrder(SleepCenterSearchReq req);


    /**
     * Takes the same request type as searchOrder but returns a plain String instead of view
     * objects.
     */
    String getHttpResult(SleepCenterSearchReq req);

    /**
     * 分页信息
     */
    BaseResponse<PageResult<SleepCenterOrderVo>> searchOrderPage(PageResult<SleepCenterSearchReq> req);

    /**
     * 结果
     */
    List<SleepCenterOrderVo> getResult(SleepCenterSearchReq req);
}
