package com.tormeria.health.management.server.service;

import com.tormeria.health.management.common.vo.OnlineOutpatientUsageReqVo;
import com.tormeria.health.management.server.common.exception.ServicepkgInfoException;
import com.tormeria.health.management.server.vo.HealthEducationArticleResVo;
import com.tormeria.health.management.server.vo.OfflineServiceUsageReqVo;

import java.util.List;

/**
 * @ClassNmae ServicepkgServiceOrderService
 * @Description 服务包-服务项目订单-service层
 */
public interface ServicepkgServiceOrderService {

    /**
     * 功能描述: 在线问诊下单扣除可使用次数
     * @Param: 入参 {@link OnlineOutpatientUsageReqVo}
     */
    void decreaseOnlineOutpatientUsage(OnlineOutpatientUsageReqVo onlineOutpatientUsageReqVo) throws ServicepkgInfoException;

    /**
     * 功能描述: 在线问诊退款增加可使用次数
     * @Param: 入参 {@link OnlineOutpatientUsageReqVo}
     */
    void increaseOnlineOutpatientUsage(OnlineOutpatientUsageReqVo onlineOutpatientUsageReqVo) throws ServicepkgInfoException;

    /**
     * 功能描述: 线下服务下单扣除可使用次数
     * @Param: 入参 {@link OfflineServiceUsageReqVo}
     */
    void decreaseOfflineServiceUsage(OfflineServiceUsageReqVo offlineServiceUsageReqVo) throws ServicepkgInfoException;

    /**
     * 功能描述: 线下服务退款增加使用次数
     * @Param: 入参 {@link OfflineServiceUsageReqVo}
     */
    void increaseOfflineServiceUsage(OfflineServiceUsageReqVo offlineServiceUsageReqVo) throws ServicepkgInfoException;

    /**
     * 功能描述: 健康宣教文章列表
     * @Param: 入参 {@link Long} 服务包订单id
     * @Return: 出参 {@link List<HealthEducationArticleResVo>}
     */
    List<HealthEducationArticleResVo> getHealthEducationList(Long id);
}
