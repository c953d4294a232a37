/*
 * Declares the MyBatis calls for service-package records: create, read, update and delete by id,
 * and lookup by app code and name. It also covers status changes for one or several ids, manager
 * and patient listings, and online and total counts. The package-name argument of the name lookup
 * is bound as name, not packageName. The ids and hospitalIds arguments each travel as a single
 * String, so a statement receives several ids as one text value. PageHelper fills the Page
 * returned by the manager listing when a page is started on the same thread before the call.
 */
package com.tormeria.health.management.server.mapper;

import com.tormeria.health.management.server.entity.ServicepkgInfoEntity;
import com.tormeria.health.management.server.vo.GetMgrServicepkgInfoReqVo;
import com.tormeria.health.management.server.vo.GetPatientServicepkgListReqVo;
import com.github.pagehelper.Page;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ServicepkgInfoMapper {
    int deleteByPrimaryKey(Long id);

    int insertSelective(ServicepkgInfoEntity record);

    /**
     * Returns null when no row has this id.
     */
    ServicepkgInfoEntity selectByPrimaryKey(Long id);

    /**
     * Returns the updated-row count that MyBatis reports for the statement.
     */
    int updateByPrimaryKeySelective(ServicepkgInfoEntity record);

    /**
     * 根据appCode和名称查询servicepkg_info服务包
     * @Description
     * @Param [appCode, packageName]
     * @return com.tormeria.health.management.server.entity.ServicepkgInfoEntity
     */
    ServicepkgInfoEntity selectByAppCodeAndName(@Param("appCode") String appCode, @Param("name") String packageName);

    /**
     * 根据id或id列表更新服务包状态
     * @Description
     * @Param [servicepkgStatus, ids]
     * @return void
     */
    void updateServicepkgInfoStatusById(@Param("servicepkgStatus") Integer servicepkgStatus, @Param("ids") String ids);


    /**
     * 获取机构挂接服务包列表
     * @Description
     * @Param [query]
     * @return com.github.pagehelper.Page<com.tormeria.health.management.server.entity.ServicepkgInfoEntity>
     */
    Page<ServicepkgInfoEntity> selectMgrServicepkgInfoList(GetMgrServicepkgInfoReqVo query);

    /**
     * 获取上架服务包数量
     * @Description
     * @Param [query]
     * @return java.lang.Integer
     */
    Integer selectOnlineServicepkgInfoCount(GetMgrServicepkgInfoReqVo query);

    /**
     * 获取服务包数量
     * @Description
     * @Param [query]
     * @return java.lang.Integer
     */
    Integer selectServicepkgInfoCount(GetMgrServicepkgInfoReqVo query);

    /**
     * 获取机构挂接服务包列表每月下单数排序
     * @Description
     * @Param [accountInfoAppCode, collect]
     * @return java.util.List<com.tormeria.health.management.server.entity.ServicepkgInfoEntity>
     */
    List<ServicepkgInfoEntity> getMgrServicepkgInfoListByAppCodeAndHospitalIds(@Param("appCode") String accountInfoAppCode, @Param("hospitalIds") String collect);

    /**
     * 获取患者服务包列表
     * @Description
     * @Param [query]
     * @return java.util.List<com.tormeria.health.management.server.entity.ServicepkgInfoEntity>
     */
    List<ServicepkgInfoEntity> selectPatientServicepkgList(GetPatientServicepkgListReqVo query);
}
