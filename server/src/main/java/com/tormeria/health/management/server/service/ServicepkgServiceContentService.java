package com.tormeria.health.management.server.service;

import com.tormeria.health.management.server.vo.GetMgrOfflineServiceScheduleResVo;
import com.tormeria.health.management.server.vo.UpdateOfflineServiceWorkTimeReqVo;

/**
 * @ClassNmae ServicepkgServiceContentService
 * @Description 服务包-服务项目内容-service层
 */
public interface ServicepkgServiceContentService {


    /**
     * 功能描述: 管理端根据项目ID获取线下服务时间排班表
     * @Param: 入参 {@link Long} servicepkgId, {@link Integer} week
     * @Return: 出参 {@link GetMgrOfflineServiceScheduleResVo}
     */
    GetMgrOfflineServiceScheduleResVo getMgrOfflineServiceSchedule(Long servicepkgId, Integer week);


    /**
     * 功能描述: 更改线下服务工作时间
     * @Param: 入参 {@link UpdateOfflineServiceWorkTimeReqVo}
     * @Return: 出参 {@link }
     */
    void updateOfflineServiceWorkTime(UpdateOfflineServiceWorkTimeReqVo updateOfflineServiceWorkTimeReqVo);
}
