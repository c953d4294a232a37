package com.tormeria.health.management.server.mapper;

import com.tormeria.health.management.server.entity.ServicepkgInfoEntity;
import com.tormeria.health.management.server.vo.DoctorServicepkgListReqVo;
import com.tormeria.health.management.server.vo.DoctorServicepkgListResVo;
import com.tormeria.health.management.server.vo.MgrServicepkgInfoListReqVo;
import com.tormeria.health.management.server.vo.MgrServicepkgInfoListVo;
import com.tormeria.health.management.server.vo.PatientServicepkgListReqVo;
import com.tormeria.health.management.server.vo.PatientServicepkgListResVo;
import com.github.pagehelper.Page;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 服务包信息表数据接口
 *
 */
@Mapper
public interface ServicepkgInfoMapper {
    /**
     * delete record_template_servicepkg_info
     *
     * @param id
     * @return rows
     */
    int deleteByPrimaryKey(Long id);

    /**
     * insert record_template_servicepkg_info
     *
     * @param record
     * @return rows
     */
    int insertSelective(ServicepkgInfoEntity record);

    /**
     * select by primary key
     *
     * @param id
     * @return entity
     */
    ServicepkgInfoEntity selectByPrimaryKey(Long id);

    /**
     * update record_template_servicepkg_info
     *
     * @param record
     * @return rows
     */
    int updateByPrimaryKeySelective(ServicepkgInfoEntity record);

    /**
     * 患者端获取服务包分页列表
     * @param reqVo 参数 
     * @return 服务包首页列表
     */
    Page<PatientServicepkgListResVo> selectPatientServicepkgList(PatientServicepkgListReqVo reqVo);

    /**
     * 管理后台获取服务包详细分页列表
     * @param reqVo 列表参数
     * @return 列表
     */
    Page<MgrServicepkgInfoListVo> selectMgrServicepkgInfoList(MgrServicepkgInfoListReqVo reqVo);

    /**
     * 获取服务包数量
     * @return 数量
     */
    Integer selectPackageTotal(@Param("appCode") String appCode, @Param("hospitalIds") String hospitalIds);

    /**
     * 官网后台上线的服务包数量
     * @return
     */
    Integer selectOnlineServicePackageTotal(@Param("appCode") String appCode, @Param("servicepkgStatus") Integer servicepkgStatus, @Param("hospitalIds") String hospitalIds);

    /**
     * 查询医生显示的服务包列表
     * @return 列表
     */
    List<DoctorServicepkgListResVo> selectDoctorServicepkgList(DoctorServicepkgListReqVo reqVo);

    /**
     * 通过name和appcode查询服务包
     * @param name 服务包名称
     * @param appCode appcode
     * @return entity
     */
    ServicepkgInfoEntity selectServicepkgInfoEntity(@Param("name") String name, @Param("appCode") String appCode);
}
