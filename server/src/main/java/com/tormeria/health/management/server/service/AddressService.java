/*
 * Declares address operations: single-row create, read, update and delete by primary key, listing
 * a patient's addresses, switching the default address, location search, and batch lookup by a
 * list of ids.
 */
package com.tormeria.health.management.server.service;

import com.tormeria.health.management.server.entity.AddressInfoEntity;
import com.tormeria.health.management.server.vo.GetAddressListVo;
import com.tormeria.health.management.server.vo.SearchLocalReqVo;
import com.tormeria.health.management.server.vo.SearchLocaltionResVo;

import java.util.List;

public interface AddressService {


    int deleteByPrimaryKey(Long id);

    int insertSelective(AddressInfoEntity address);

    AddressInfoEntity selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(AddressInfoEntity address);

    List<AddressInfoEntity> getAddressListByPatientId(GetAddressListVo getAddressListVo);


    /**
     * Takes the whole address entity as input, not just an id.
     */
    int updateDefaultAddress(AddressInfoEntity addressInfoEntity);

    List<SearchLocaltionResVo>      searchLocation(SearchLocalReqVo searchLocalReqVo);


    List<AddressInfoEntity> selectByAddressIds(List<Long> list);
}
