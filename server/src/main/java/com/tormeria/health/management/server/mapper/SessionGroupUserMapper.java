/*
 * MyBatis-Plus mapper for session group member rows, with generic CRUD inherited from BaseMapper
 * plus custom queries. Four methods carry inline SQL: three read patient, card and card-binding
 * rows from the ih_user_center and ih_card_service schemas by patient id, and one lists the active
 * members of a session. The rest are declared by signature, with @Param naming the arguments
 * wherever a method takes more than one.
 */
package com.tormeria.health.management.server.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.tormeria.health.management.server.entity.CsCard;
import com.tormeria.health.management.server.entity.SessionGroupUser;
import com.tormeria.health.management.server.entity.SessionGroupUserEntity;
import com.tormeria.health.management.server.entity.UcPatientInfo;
import com.tormeria.health.management.server.im.vo.ImGroupUser;
import com.tormeria.health.management.server.vo.SessionUnReadVO;
import com.tormeria.health.management.server.vo.UcUserCardBind;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * <p>
 *  Mapper 接口
 * </p>
 *
 */
public interface SessionGroupUserMapper extends BaseMapper<SessionGroupUser> {
    /**
     * Only rows with user_relation = 0 are returned, newest create_time first; the return type is
     * a list, so a patient can yield several rows.
     */
    @Select("SELECT * from `ih_user_center`.`uc_patient_info` WHERE patient_id = #{patientId} and user_relation = 0 ORDER BY create_time DESC")
    List<UcPatientInfo> selectPatientId(String patientId);

    /**
     * Returns whole cs_card rows for the patient, in no stated order, not a user name.
     */
    @Select("SELECT * FROM `ih_card_service`.`cs_card` WHERE `patient_id` = #{patientId}")
    List<CsCard> selectUserName(String patientId);

    /**
     * Only bind_status = 1 rows count, and ORDER BY bind_time DESC with LIMIT 1 keeps the latest
     * binding; MyBatis returns null when nothing matches.
     */
    @Select("SELECT * FROM `ih_user_center`.`uc_user_card_bind` WHERE `patient_id` = #{patientId} AND bind_status = 1 ORDER BY bind_time DESC limit 1")
    UcUserCardBind selectUserId(String patientId);

    /**
     * The sessionId argument is compared with order_id, and only status = 1 rows match; just four
     * columns are selected, so other fields of each returned SessionGroupUser stay unset.
     */
    @Select("SELECT user_id,order_id,app_code,user_type from `session_group_user` WHERE order_id = #{sessionId} and status = 1")
    List<SessionGroupUser> selectBySessionId(String sessionId);


    int insertSelective(SessionGroupUserEntity sessionGroupUser);

    SessionGroupUserEntity selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(SessionGroupUserEntity sessionGroupUser);

    List<ImGroupUser> selectByUserIdAndUserType(@Param("userId") String userId, @Param("userType") Integer userType, @Param("teamFlag") Integer teamFlag);

    List<ImGroupUser> selectDetailBySessionId(@Param("sessionId") String sessionId);

    SessionGroupUserEntity selectByPatientId(String patientId);

    void deleteDoctor(SessionGroupUserEntity sessionGroupGetDoctor);

    void updateDoctor(SessionGroupUserEntity sessionGroupUserEntity);

    int addUnReadCount(@Param("sessionId") String sessionId, @Param("userId") String userId, @Param("version") Integer version);

    int clearUnReadNum(@Param("sessionId") String sessionId, @Param("userId") String userId);

    /**
     * The Java argument doctorId is bound under the name userId and imUserTypeEnum under userType,
     * so the query must use those names.
     */
    List<SessionUnReadVO> selectGroupUnRead(@Param("userId") String doctorId,@Param("userType") Integer imUserTypeEnum,@Param("teamFlag") Integer teamFlag);

    List<String> getPatientUserUnRead();

    List<String> getManagerUserUnRead();

    List<SessionGroupUserEntity> findAllByPatientId(@Param("patientId") String patientId);


    List<SessionGroupUserEntity> findAllByPatientIdAndDoctorId(@Param("patientId") String patientId, @Param("doctorId") String doctorId);
}
