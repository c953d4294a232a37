package com.tormeria.health.management.server.mapper;

import com.tormeria.health.management.server.entity.ChronicQuotaEntity;
import com.tormeria.health.management.server.vo.ChronicQuotaResVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 慢病指标配置
 *
 */
public interface ChronicQuotaMapper {

    /**
     * delete chronic_quota record
     *
     * @param id
     * @return effect row
     */
    int deleteByPrimaryKey(Integer id);

    /**
     * insert a chronic_quota record
     *
     * @param record
     * @return effect row
     */
    int insert(ChronicQuotaEntity record);

    /**
     * insert a chronic_quota record, ignoring null field
     *
     * @param record
     * @return effect row
     */
    int insertSelective(ChronicQuotaEntity record);

    /**
     * query chronic_quota detail
     *
     * @param id
     * @return result data
     */
    ChronicQuotaEntity selectByPrimaryKey(Integer id);

    /**
     * update chronic_quota record, ignoring null field
     *
     * @param record
     * @return effect row
     */
    int updateByPrimaryKeySelective(ChronicQuotaEntity record);

    /**
     * update chronic_quota record
     *
     * @param record
     * @return effect row
     */
    int updateByPrimaryKey(ChronicQuotaEntity record);

    /**
     * 根据appCode查询出慢病指标列表
     * @param appCode
     * @return
     */
    List<ChronicQuotaResVO> getChronicQuotaListByAppCodeAndOranId(@Param("appCode") String appCode);

    /**
     * 查询出默认的慢病指标列表
     * @return
     */
    List<ChronicQuotaResVO> getChronicQuotaListByDefault();
}
