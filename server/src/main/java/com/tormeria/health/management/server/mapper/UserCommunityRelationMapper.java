package com.tormeria.health.management.server.mapper;

import com.tormeria.health.management.server.entity.UserCommunityRelationEntity;
import com.tormeria.health.management.server.vo.CommunityVO;
import com.tormeria.health.management.server.vo.PatientInfoVO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 用户与社区关系
 */
@Mapper
public interface UserCommunityRelationMapper {

    /**
     * Returns the affected row count, as MyBatis does for insert statements.
     */
    int insertSelective(UserCommunityRelationEntity record);

    /**
     * 患者已绑定的社区关系
     *
     * @param patientId 患者id
     * @return 关系，未绑定为null
     */
    UserCommunityRelationEntity selectByPatientIdAndCommunityId(@Param("patientId") String patientId);

    /**
     * 用户所在的社区
     *
     * @param userId 用户id
     * @return 社区列表
     */
    List<CommunityVO> selectByUserId(@Param("userId") String userId);

    /**
     * 社区下的患者
     *
     * @param communityId 社区id
     * @param patientName 患者姓名，模糊查询
     * @return 患者列表
     */
    List<PatientInfoVO> selectPatient(@Param("communityId") Integer communityId, @Param("patientName") String patientName);
}
