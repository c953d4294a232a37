package com.tormeria.health.management.server.service;

import com.tormeria.health.management.server.entity.ServicepkgServiceScheduleEntity;
import com.tormeria.health.management.server.vo.ClearAvailableCountReqVo;
import com.tormeria.health.management.server.vo.SaveServicepkgServiceScheduleReqVo;

import java.util.List;

/**
 * @ClassNmae ServicepkgServiceScheduleService
 * @Description 服务包-服务项目排班信息-service层
 */
public interface ServicepkgServiceScheduleService {

    /**
     * 功能描述: 保存服务包服务项目排班记录
     * @Param: 入参 {@link List<SaveServicepkgServiceScheduleReqVo>}
     * @Return: 出参 {@link }
     */
    void saveServicepkgServiceSchedule(List<SaveServicepkgServiceScheduleReqVo> servicepkgServiceScheduleReqVoList);


    /**
     * 功能描述: 清空线下服务信息根据排班主键
     * @Param: 入参 {@link ClearAvailableCountReqVo}
     * @Return: 出参 {@link}
     */
    void clearAvailableCountByIds(ClearAvailableCountReqVo clearAvailableCountReqVo);


    /**
     * 功能描述: 根据日期、服务包订单主键、项目类型获取排班记录信息
     * @Param: 入参 {@link String} date, {@link Long} servicepkgOrderId, {@link Integer} serviceType
     * @Return: 出参 {@link ServicepkgServiceScheduleEntity}
     */
    ServicepkgServiceScheduleEntity getByDateAndOrderIdAndType(String date, Long servicepkgOrderId, Integer serviceType);
}
