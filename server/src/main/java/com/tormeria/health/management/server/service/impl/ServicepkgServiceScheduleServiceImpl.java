/*
 * Saves offline schedule rows in a batch, clears their available counts by id, and looks up a
 * single row. For each request item, properties are copied into a new entity, and the item's
 * schedule id decides between insert and update. The other two methods pass their arguments
 * straight to the mapper.
 */
package com.tormeria.health.management.server.service.impl;

import com.tormeria.health.management.server.entity.ServicepkgServiceScheduleEntity;
import com.tormeria.health.management.server.mapper.ServicepkgServiceScheduleMapper;
import com.tormeria.health.management.server.service.ServicepkgServiceScheduleService;
import com.tormeria.health.management.server.vo.ClearAvailableCountReqVo;
import com.tormeria.health.management.server.vo.SaveServicepkgServiceScheduleReqVo;

import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @discription 服务包服务日期安排 ServiceImpl
 */
@Service
public class ServicepkgServiceScheduleServiceImpl implements ServicepkgServiceScheduleService {
    @Autowired
    private ServicepkgServiceScheduleMapper servicepkgServiceScheduleMapper;
    /**
     * @Discription 批量保存服务包-服务日程安排
     * @param saveServicepkgServiceScheduleReqVoList
     */
    @Override
    public void saveServicepkgServiceSchedule(List<SaveServicepkgServiceScheduleReqVo> saveServicepkgServiceScheduleReqVoList) {
        // Items are saved one by one in list order, and each gets its own mapper call.
        saveServicepkgServiceScheduleReqVoList.stream().forEach(saveOfflineServiceScheduleReqVo -> {
            ServicepkgServiceScheduleEntity servicepkgServiceScheduleEntity = new ServicepkgServiceScheduleEntity();
            BeanUtils.copyProperties(saveOfflineServiceScheduleReqVo, servicepkgServiceScheduleEntity);
            // The request names its key servicepkgServiceScheduleId, so the property copy does not
            // fill id and it is set by hand here.
            servicepkgServiceScheduleEntity.setId(saveOfflineServiceScheduleReqVo.getServicepkgServiceScheduleId());
            // A null id means a new row to insert; any other id updates the existing row with that
            // key.
            if(servicepkgServiceScheduleEntity.getId() == null) {
                servicepkgServiceScheduleMapper.insertSelective(servicepkgServiceScheduleEntity);
            } else {
                servicepkgServiceScheduleMapper.updateByPrimaryKeySelective(servicepkgServiceScheduleEntity);
            }
        });
    }

    /**
     * @Discription 批量清空可预约数
     * @param clearAvailableCountReqVo
     */
    @Override
    public void clearAvailableCountByIds(ClearAvailableCountReqVo clearAvailableCountReqVo) {
        // The whole id list goes to the mapper in one call, and what an empty or null list does is
        // left to the mapper.
        servicepkgServiceScheduleMapper.clearAvailableCountByIds(clearAvailableCountReqVo.getOfflineServiceScheduleIds());
    }

    @Override
    public ServicepkgServiceScheduleEntity getByDateAndOrderIdAndType(String stringDate, Long id, Integer type) {
        // Passes through the date string, id and time-range type in the order the mapper expects
        // them.
        return servicepkgServiceScheduleMapper.getByDateAndOrderIdAndType(stringDate, id,type);
    }
}
