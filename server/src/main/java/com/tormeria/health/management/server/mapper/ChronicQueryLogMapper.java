package com.tormeria.health.management.server.mapper;

import com.tormeria.health.management.server.entity.ChronicQueryLogEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 查询日志
 *
 */
@Mapper
public interface ChronicQueryLogMapper {

    /**
     * delete chronic_query_log record
     *
     * @param id
     * @return effect row
     */
    int deleteByPrimaryKey(Integer id);

    /**
     * insert a chronic_query_log record
     *
     * @param entity
     * @return effect row
     */
    int insert(ChronicQueryLogEntity entity);

    /**
     * insert a chronic_query_log record, ignoring null field
     *
     * @param entity
     * @return effect row
     */
    int insertSelective(ChronicQueryLogEntity entity);

    /**
     * query chronic_query_log detail
     *
     * @param id
     * @return result data
     */
    ChronicQueryLogEntity selectByPrimaryKey(Integer id);

    /**
     * update chronic_query_log record, ignoring null field
     *
     * @param entity
     * @return effect row
     */
    int updateByPrimaryKeySelective(ChronicQueryLogEntity entity);

    /**
     * update chronic_query_log record
     *
     * @param entity
     * @return effect row
     */
    int updateByPrimaryKey(ChronicQueryLogEntity entity);

    /**
     * 根据医生和App查询日志
     * @param doctorId   医生id
     * @param appCode
     * @return
     */
    List<ChronicQueryLogEntity> selectByDoctorIdAndAppCode(@Param("doctorId") Long doctorId,@Param("appCode")String appCode);



}
