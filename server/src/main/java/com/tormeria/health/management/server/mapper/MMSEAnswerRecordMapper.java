package com.tormeria.health.management.server.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.tormeria.health.management.server.entity.MMSEAnswerRecordEntity;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @Description mmse答案记录Mapper接口
 */
@Mapper
public interface MMSEAnswerRecordMapper extends BaseMapper<MMSEAnswerRecordEntity> {
    
    /**
     * 获取mmse量表答题统计数据(包含appCode条件)
     * 
     * @param scaleId 量表id
     * @param appCode 应用标识
     * @return 统计数据
     */
    Map<String, Object> getStatisticsOverview(@Param("scaleId") Long scaleId, @Param("appCode") String appCode);
    
    /**
     * 获取mmse量表答题统计数据(不包含appCode条件)
     * 
     * @param scaleId 量表id
     * @return 统计数据
     */
    Map<String, Object> getStatisticsOverviewWithoutAppCode(@Param("scaleId") Long scaleId);
    
    /**
     * 获取mmse量表分数分布数据(包含appCode条件)
     * 
     * @param scaleId 量表id
     * @param appCode 应用标识
     * @return 分数分布数据
     */
    List<Map<String, Object>> getScoreDistribution(@Param("scaleId") Long scaleId, @Param("appCode") String appCode);
    
    /**
     * 获取mmse量表分数分布数据(不包含appCode条件)
     * 
     * @param scaleId 量表id
     * @return 分数分布数据
     */
    List<Map<String, Object>> getScoreDistributionWithoutAppCode(@Param("scaleId") Long scaleId);
    
    /**
     * 获取mmse量表答题趋势数据(包含appCode条件)
     * 
     * @param scaleId 量表id
     * @param appCode 应用标识
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @return 答题趋势数据
     */
    List<Map<String, Object>> getAnswerTrend(@Param("scaleId") Long scaleId, @Param("appCode") String appCode,
                                           @Param("startTime") Date startTime, @Param("endTime") Date endTime);
    
    /**
     * 获取mmse量表答题趋势数据(不包含appCode条件)
     * 
     * @param scaleId 量表id
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @return 答题趋势数据
     */
    List<Map<String, Object>> getAnswerTrendWithoutAppCode(@Param("scaleId") Long scaleId,
                                                         @Param("startTime") Date startTime, @Param("endTime") Date endTime);
}
