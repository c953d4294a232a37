package com.tormeria.health.management.server.service;

import com.tormeria.framework.page.PageResult;
import com.tormeria.health.management.server.common.exception.ServicepkgInfoException;
import com.tormeria.health.management.server.vo.CreateServicepkgInfoReqVo;
import com.tormeria.health.management.server.vo.CreateServicepkgInfoResVo;
import com.tormeria.health.management.server.vo.DoctorServicepkgInfoReqVo;
import com.tormeria.health.management.server.vo.DoctorServicepkgListReqVo;
import com.tormeria.health.management.server.vo.DoctorServicepkgListResVo;
import com.tormeria.health.management.server.vo.GetCommentResVo;
import com.tormeria.health.management.server.vo.MgrServicepkgInfoListAllResVo;
import com.tormeria.health.management.server.vo.MgrServicepkgInfoListDetailsResVo;
import com.tormeria.health.management.server.vo.MgrServicepkgInfoListReqVo;
import com.tormeria.health.management.server.vo.MgrServicepkgInfoUpdateReqVo;
import com.tormeria.health.management.server.vo.MgrServicepkgInfoUpdateResVo;
import com.tormeria.health.management.server.vo.PatientServicepkgInfoResVo;
import com.tormeria.health.management.server.vo.PatientServicepkgListReqVo;
import com.tormeria.health.management.server.vo.PatientServicepkgListResVo;
import com.tormeria.health.management.server.vo.ServicepkgInfoNameWhetherExistReqVo;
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
     * @Return: 出参 {@link CreateServicepkgInfoResVo}
     */
    CreateServicepkgInfoResVo createServicepkgInfo(CreateServicepkgInfoReqVo createServicepkgInfoReqVo) throws ServicepkgInfoException;


    /**
     * 功能描述: 根据主键获取服务包信息
     * @Param: 入参 {@link Long} servicepkgId
     * @Return: 出参 {@link MgrServicepkgInfoListDetailsResVo}
     */
    MgrServicepkgInfoListDetailsResVo getMgrServicepkgInfoListDetailsById(Long servicepkgId);


    /**
     * 功能描述: 根据服务包主键更新服务包发布状态
     * @Param: 入参 {@link UpdateServicepkgInfoStatusReqVo}
     * @Return: 出参 {@link}
     */
    void updateServicepkgInfoStatus(UpdateServicepkgInfoStatusReqVo updateServicepkgInfoStatusReqVo);

    /**
     * 功能描述: 管理端获取服务包列表
     * @Param: 入参 {@link MgrServicepkgInfoListReqVo}
     * @Return: 出参 {@link MgrServicepkgInfoListAllResVo}
     */
    MgrServicepkgInfoListAllResVo getMgrServicepkgInfoList(MgrServicepkgInfoListReqVo mgrServicepkgInfoListReqVo);


    /**
     * 功能描述: 编辑服务包信息
     * @Param: 入参 {@link MgrServicepkgInfoUpdateReqVo}
     * @Return: 出参 {@link MgrServicepkgInfoUpdateResVo}
     */
    MgrServicepkgInfoUpdateResVo updateServicekgInfo(MgrServicepkgInfoUpdateReqVo mgrServicepkgInfoUpdateReqVo) throws ServicepkgInfoException;


    /**
     * 功能描述: 获取患者服务包列表项
     * @Param: 入参 {@link PatientServicepkgListReqVo}
     * @Return: 出参 {@link PageResult<PatientServicepkgListResVo>}
     */
    PageResult<PatientServicepkgListResVo> getPatientServicepkgList(PatientServicepkgListReqVo patientServicepkgListReqVo);

    /**
     * 功能描述: 患者端获取服务包详情
     */
    PatientServicepkgInfoResVo getPatientServicepkgInfoByServicepkgId(Long id);

    /**
     * 功能描述: 获取医生端服务包列表
     */
    List<DoctorServicepkgListResVo> getDoctorServicepkgList(DoctorServicepkgListReqVo doctorServicepkgListReqVo);

    /**
     * 功能描述: 获取医生端服务包详情
     */
    DoctorServicepkgInfoReqVo getDoctorServicepkgInfo(Long id);

    /**
     * 功能描述: 判断服务包名称是否存在
     */
    String getServicepkgInfoNameWhetherExist(ServicepkgInfoNameWhetherExistReqVo servicepkgInfoNameWhetherExistReqVo);

    /**
     * 功能描述: 根据服务包ID查最新评论
     */
    GetCommentResVo getCommentById(Long servicepkgId);

    /**
     * 功能描述: 根据服务包ID查全部评论
     */
    List<GetCommentResVo> getCommentListByServicepkgId(Long servicepkgId);

}
