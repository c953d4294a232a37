package com.tormeria.health.management.server.mapper;

import com.tormeria.health.management.server.entity.HistoryDoctorSearchEntity;
import com.tormeria.health.management.server.vo.ImDoctorVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 *  搜索历史记录
 * </p>
 *
 */
@Mapper
public interface HistoryDoctorSearchMapper {
    /**
     * delete history_doctor_search record
     *
     * @param id
     * @return effect row
     */
    int deleteByPrimaryKey(Long id);

    /**
     * insert a history_doctor_search record
     *
     * @param record
     * @return effect row
     */
    int insert(HistoryDoctorSearchEntity record);

    /**
     * insert a history_doctor_search record, ignoring null field
     *
     * @param record
     * @return effect row
     */
    int insertSelective(HistoryDoctorSearchEntity record);

    /**
     * query history_doctor_search detail
     *
     * @param id
     * @return result data
     */
    HistoryDoctorSearchEntity selectByPrimaryKey(Long id);

    /**
     * update history_doctor_search record, ignoring null field
     *
     * @param record
     * @return effect row
     */
    int updateByPrimaryKeySelective(HistoryDoctorSearchEntity record);

    /**
     * update history_doctor_search record
     *
     * @param record
     * @return effect row
     */
    int updateByPrimaryKey(HistoryDoctorSearchEntity record);

    /**
     * 根据用户id查询历史搜索医生
     *
     * @param userId userId
     * @return List<ImDoctorVo>
     */
    List<ImDoctorVo> selectByUserId(@Param("userId") Long userId);

}
