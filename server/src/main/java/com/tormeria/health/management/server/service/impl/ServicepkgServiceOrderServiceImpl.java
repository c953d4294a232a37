/*
 * Keeps the used-count on a service-package order's online-inquiry and offline service lines, and
 * lists the order's health-education items. Each change first finds the service line: online lines
 * by order id and category, offline lines by their own id with a category check. It then checks
 * that the order exists and, only when a use is taken, that the order is in the GOING status. The
 * mapper's increment or decrement runs last, and an affected-row count of 0 is turned into a
 * ServicepkgInfoException.
 */
package com.tormeria.health.management.server.service.impl;

import com.tormeria.health.management.common.vo.OnlineOutpatientUsageReqVo;
import com.tormeria.health.management.server.common.enums.ServicePkgOrderStatusEnum;
import com.tormeria.health.management.server.common.enums.ServicepkgServiceEnum;
import com.tormeria.health.management.server.common.exception.ServicepkgInfoException;
import com.tormeria.health.management.server.entity.ServicepkgOrderEntity;
import com.tormeria.health.management.server.entity.ServicepkgOrderServiceInfoEntity;
import com.tormeria.health.management.server.mapper.ServicepkgOrderMapper;
import com.tormeria.health.management.server.mapper.ServicepkgOrderServiceInfoMapper;
import com.tormeria.health.management.server.service.ServicepkgServiceOrderService;
import com.tormeria.health.management.server.vo.HealthEducationArticleResVo;
import com.tormeria.health.management.server.vo.OfflineServiceUsageReqVo;

import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 服务包订单服务的使用次数：使用时已消耗次数+1（不超过总次数），退回时-1（不小于0）
 */
@Service
public class ServicepkgServiceOrderServiceImpl implements ServicepkgServiceOrderService {
    private static final Logger log = LoggerFactory.getLogger(ServicepkgServiceOrderServiceImpl.class);

    @Autowired
    private ServicepkgOrderMapper servicepkgOrderMapper;
    @Autowired
    private ServicepkgOrderServiceInfoMapper servicepkgOrderServiceInfoMapper;

    /**
     * Takes one online use: "decrease" refers to the uses left, so the consumed counter is
     * incremented.
     */
    @Override
    public void decreaseOnlineOutpatientUsage(OnlineOutpatientUsageReqVo onlineOutpatientUsageReqVo) throws ServicepkgInfoException {
        ServicepkgOrderServiceInfoEntity onlineService = getOnlineService(onlineOutpatientUsageReqVo.getServicepkgOrderId(), true);
        // The row count is the only outcome checked; 0 means the update changed nothing and the
        // caller gets the not-enough-uses message.
        if (servicepkgOrderServiceInfoMapper.increaseConsumptionServiceCount(onlineService.getId()) == 0) {
            throw new ServicepkgInfoException("在线问诊可使用次数不足");
        }
        log.info("在线问诊扣除一次可使用次数, 服务包订单id:{}", onlineOutpatientUsageReqVo.getServicepkgOrderId());
    }

    /**
     * Gives one online use back by decrementing the consumed counter; because use is false, the
     * order's status is not checked, so a use can be returned on an order that is no longer GOING.
     */
    @Override
    public void increaseOnlineOutpatientUsage(OnlineOutpatientUsageReqVo onlineOutpatientUsageReqVo) throws ServicepkgInfoException {
        ServicepkgOrderServiceInfoEntity onlineService = getOnlineService(onlineOutpatientUsageReqVo.getServicepkgOrderId(), false);
        if (servicepkgOrderServiceInfoMapper.decreaseConsumptionServiceCount(onlineService.getId()) == 0) {
            throw new ServicepkgInfoException("在线问诊没有已使用的次数");
        }
        log.info("在线问诊退回一次可使用次数, 服务包订单id:{}", onlineOutpatientUsageReqVo.getServicepkgOrderId());
    }

    @Override
    public void decreaseOfflineServiceUsage(OfflineServiceUsageReqVo offlineServiceUsageReqVo) throws ServicepkgInfoException {
        // Offline services are found by the order-service line id, not by the order id; the order
        // is found through that line.
        ServicepkgOrderServiceInfoEntity offlineService = getOfflineService(offlineServiceUsageReqVo.getServicepkgOrderServiceId(), true);
        if (servicepkgOrderServiceInfoMapper.increaseConsumptionServiceCount(offlineService.getId()) == 0) {
            throw new ServicepkgInfoException("线下服务可使用次数不足");
        }
    }

    @Override
    public void increaseOfflineServiceUsage(OfflineServiceUsageReqVo offlineServiceUsageReqVo) throws ServicepkgInfoException {
        // A return also skips the status check, and a row count of 0 means nothing had been used.
        ServicepkgOrderServiceInfoEntity offlineService = getOfflineService(offlineServiceUsageReqVo.getServicepkgOrderServiceId(), false);
        if (servicepkgOrderServiceInfoMapper.decreaseConsumptionServiceCount(offlineService.getId()) == 0) {
            throw new ServicepkgInfoException("线下服务没有已使用的次数");
        }
    }

    @Override
    public List<HealthEducationArticleResVo> getHealthEducationList(Long id) {
        // Rows of the health-education category for the given id are mapped to articles that carry
        // only id, title and url.
        return servicepkgOrderServiceInfoMapper.selectServicepkgOrderServiceByIdAndType(id, ServicepkgServiceEnum.HEALTH_EDUCATION.getValue())
                .stream().map(healthEducation -> {
                    HealthEducationArticleResVo article = new HealthEducationArticleResVo();
                    article.setId(healthEducation.getId());
                    article.setTitle(healthEducation.getTitle());
                    article.setUrl(healthEducation.getUrl());
                    return article;
                }).collect(Collectors.toList());
    }

    /**
     * 服务包订单的在线问诊服务；使用时订单须在进行中
     */
    private ServicepkgOrderServiceInfoEntity getOnlineService(Long servicepkgOrderId, boolean use) throws ServicepkgInfoException {
        // The order is checked before the service lookup, so a missing order is reported before a
        // missing online service.
        checkOrder(servicepkgOrderId, use);
        ServicepkgOrderServiceInfoEntity onlineService = servicepkgOrderServiceInfoMapper.selectOnlineAvailableCount(
                servicepkgOrderId, ServicepkgServiceEnum.ONLINE_INQUIRY.getValue());
        if (null == onlineService) {
            throw new ServicepkgInfoException("该服务包没有在线问诊服务");
        }
        return onlineService;
    }

    /**
     * 服务包订单的线下服务；使用时订单须在进行中
     */
    private ServicepkgOrderServiceInfoEntity getOfflineService(Long servicepkgOrderServiceId, boolean use) throws ServicepkgInfoException {
        ServicepkgOrderServiceInfoEntity offlineService = servicepkgOrderServiceInfoMapper.selectByPrimaryKey(servicepkgOrderServiceId);
        // A line of any other category is rejected with the same message as a missing line, so an
        // online line id cannot take an offline use.
        if (null == offlineService || !ServicepkgServiceEnum.OFFLINE_SERVICE.getValue().equals(offlineService.getServiceCategoryType())) {
            throw new ServicepkgInfoException("没有此线下服务");
        }
        // The order is checked here, after the line is loaded, because its id is only known from
        // the line.
        checkOrder(offlineService.getServicepkgOrderId(), use);
        return offlineService;
    }

    private void checkOrder(Long servicepkgOrderId, boolean use) throws ServicepkgInfoException {
        ServicepkgOrderEntity servicepkgOrderEntity = servicepkgOrderMapper.selectByPrimaryKey(servicepkgOrderId);
        if (null == servicepkgOrderEntity) {
            throw new ServicepkgInfoException("没有此服务包订单");
        }
        // The status check applies only when use is true; any status other than GOING rejects a
        // use.
        if (use && !ServicePkgOrderStatusEnum.GOING.getValue().equals(servicepkgOrderEntity.getOrderStatus())) {
            throw new ServicepkgInfoException("服务包订单不在进行中");
        }
    }
}
