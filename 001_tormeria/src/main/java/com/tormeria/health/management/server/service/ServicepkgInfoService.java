package com.tormeria.health.management.server.service;

import com.tormeria.health.management.server.common.exception.ServicepkgInfoException;
import com.tormeria.health.management.server.vo.CreateServicepkgInfoReqVo;
import com.tormeria.health.management.server.vo.EditServicepkgInfoReqVo;
import com.tormeria.health.management.server.vo.GetMgrServicepkgInfoListResVo;
import com.tormeria.health.management.server.vo.GetMgrServicepkgInfoReqVo;
import com.tormeria.health.management.server.vo.GetMgrServicepkgInfoResVo;
import com.tormeria.health.management.server.vo.GetPatientServicepkgListReqVo;
import com.tormeria.health.management.server.vo.GetPatientServicepkgListResVo;
import com.tormeria.health.management.server.vo.GetServicepkgInfoResVo;
import com.tormeria.health.management.server.vo.UpdateServicepkgInfoStatusReqVo;

import java.util.List;

/**
 * @ClassNmae ServicepkgInfoService
 * @Description 服务包-信息-service层
 */
public interface ServicepkgInfoService {


    /**
     * 功能描述: 新建服务包信息
     * @Param: 入参 {@link CreateServicepkgInfoReqVo}
     * @Return: 出参 {@link Long}
     */
    Long createServicepkgInfo(CreateServicepkgInfoReqVo createServicepkgInfoReqVo) throws ServicepkgInfoException;


    /**
     * 功能描述: 根据主键获取服务包信息
     * @Param: 入参 {@link Long} servicepkgId
     * @Return: 出参 {@link GetServicepkgInfoResVo}
     */
    GetServicepkgInfoResVo getServicepkgInfoDetailsById(Long servicepkgId);


    /**
     * 功能描述: 根据服务包主键更新服务包发布状态
     * @Param: 入参 {@link UpdateServicepkgInfoStatusReqVo}
     * @Return: 出参 {@link}
     */
    void updateServicepkgInfoStatusById(UpdateServicepkgInfoStatusReqVo updateServicepkgInfoStatusReqVo);


    /**
     * 功能描述: 生成邀请码
     * @Param: 入参 {@link String} servicepkgId
     * @Return: 出参 {@link String}
     */
    String generateServicepkgInvitationCode(String servicepkgId);

    /**
     * 功能描述: 管理端获取服务包列表
     * @Param: 入参 {@link GetMgrServicepkgInfoReqVo}
     * @Return: 出参 {@link GetMgrServicepkgInfoResVo}
     */
    GetMgrServicepkgInfoResVo getMgrServicepkgInfoList(GetMgrServicepkgInfoReqVo getMgrServicepkgInfoReqVo);


    /**
     * 功能描述: 编辑服务包信息
     * @Param: 入参 {@link EditServicepkgInfoReqVo}
     * @Return: 出参 {@link Long}
     */
    Long editServicepkgInfo(EditServicepkgInfoReqVo editServicepkgInfoReqVo) throws ServicepkgInfoException;


    /**
     * 功能描述: 获取所有效的公开服务包列表项（用于服务包关联）
     * @Param: 入参 {@link String} hospitalCode, {@link String} servicepkgId
     * @Return: 出参 {@link List<GetMgrServicepkgInfoListResVo>}
     */
    List<GetMgrServicepkgInfoListResVo> getMgrServicepkgInfoListByAppCode(String hospitalCode, String servicepkgId);


    /**
     * 功能描述: 获取患者服务包列表项
     * @Param: 入参 {@link GetPatientServicepkgListReqVo}
     * @Return: 出参 {@link List<GetPatientServicepkgListResVo>}
     */
    List<GetPatientServicepkgListResVo> getPatientServicepkgList(GetPatientServicepkgListReqVo getPatientServicepkgListReqVo);

}
