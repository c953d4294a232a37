/*
 * Declares the MyBatis calls for patient addresses: by-id create, read, update and delete, plus
 * lookups scoped to one patient, hospital and app code. The address list keeps rows with status 1,
 * most recently updated first. The default-address query matches address_status 0 and returns a
 * list, so several defaults or none can come back. Each filter uses SQL equality, so a null field
 * in the request vo matches no row and yields an empty list.
 */
package com.tormeria.health.management.server.mapper;

import com.tormeria.health.management.server.entity.AddressInfoEntity;
import com.tormeria.health.management.server.vo.GetAddressListVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.springframework.stereotype.Component;

@Mapper
@Component
public interface AddressInfoMapper {
    int deleteByPrimaryKey(Long id);

    int insertSelective(AddressInfoEntity record);

    /**
     * Returns null when no address has this id.
     */
    AddressInfoEntity selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(AddressInfoEntity record);
    /**
     * 获取地址列表
     * @param vo
     * @return
     */
    @Select("select * from address_info where patient_id=#{vo.patientId} and hospital_id=#{vo.hospitalId} and app_code=#{vo.appCode} and status=1 order by update_time desc")
    List<AddressInfoEntity> getAddressListByPatientId(@Param("vo")GetAddressListVo vo);
    /**
     * 获取默认地址
     * @param vo
     * @return
     */
    @Select("select * from address_info where patient_id=#{vo.patientId} and hospital_id=#{vo.hospitalId} and app_code=#{vo.appCode} and address_status=0")
    List<AddressInfoEntity> getDefAddressListByPatientId(@Param("vo")GetAddressListVo vo);

    /**
     * 根据地址id列表查询地址信息
     * @Description  遍历地址id集合查询地址信息
     * @Param [addressIdList]
     * @return java.util.List<com.tormeria.health.management.server.entity.AddressInfoEntity>
     */
    List<AddressInfoEntity> selectByAddressIds(@Param("addressIdList") List<Long> addressIdList);

}
