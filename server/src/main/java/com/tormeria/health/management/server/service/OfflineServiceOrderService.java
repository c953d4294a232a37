package com.tormeria.health.management.server.service;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.health.management.server.common.exception.OfflineServiceOrderException;
import com.tormeria.health.management.server.entity.OfflineServiceOrderEntity;
import com.tormeria.health.management.server.vo.ChangeAboutOfflineServiceOrderVo;
import com.tormeria.health.management.server.vo.CreateAppointmentReqVo;
import com.tormeria.health.management.server.vo.EndOfflineServiceReqVo;
import com.tormeria.health.management.server.vo.GetDoctorOfflineServiceDetailResVo;
import com.tormeria.health.management.server.vo.GetDoctorOfflineServiceListReqVo;
import com.tormeria.health.management.server.vo.GetDoctorOfflineServiceListResVo;
import com.tormeria.health.management.server.vo.GetDoctorOfflineServiceOrderDateThisMonthListReqVo;
import com.tormeria.health.management.server.vo.GetDoctorOfflineServiceOrderNoReqVo;
import com.tormeria.health.management.server.vo.GetDoctorOfflineServiceOrderNoResVo;
import com.tormeria.health.management.server.vo.GetMgrOfflineServiceOrderResVo;
import com.tormeria.health.management.server.vo.GetOfflineServiceOrderDetailResVo;
import com.tormeria.health.management.server.vo.GetPageMgrOfflineServiceOrderListReqVo;
import com.tormeria.health.management.server.vo.OfflineServiceOrderDoctorRelationVo;
import com.tormeria.health.management.server.vo.OfflineServicePictureRecordReqVo;
import com.tormeria.health.management.server.vo.StartOfflineServiceReqVo;

import java.util.List;

/**
 * @ClassNmae OfflineServiceOrderService
 * @Description 服务包订单线下服务订单-service层
 */
public interface OfflineServiceOrderService {

    /**
     * 功能描述: 获取医生线下服务记录列表项
     * @Param: 入参 {@link GetDoctorOfflineServiceListReqVo}
     * @Return: 出参 {@link List<GetDoctorOfflineServiceListResVo>}
     */
    List<GetDoctorOfflineServiceListResVo> getDoctorOfflineServiceOrderList(GetDoctorOfflineServiceListReqVo getDoctorOfflineServiceListReqVo);


    /**
     * 功能描述: 获取医生线下服务记录详情
     * @Param: 入参 {@link Long} offlineServiceOrderId
     * @Return: 出参 {@link GetDoctorOfflineServiceDetailResVo}
     */
    GetDoctorOfflineServiceDetailResVo getDoctorOfflineOrderServiceDetail(Long offlineServiceOrderId);


    /**
     * 功能描述: 获取医生线下服务数量
     * @Param: 入参 {@link GetDoctorOfflineServiceOrderNoReqVo}
     * @Return: 出参 {@link GetDoctorOfflineServiceOrderNoResVo}
     */
    GetDoctorOfflineServiceOrderNoResVo getDoctorOfflineServiceOrderNo(GetDoctorOfflineServiceOrderNoReqVo getDoctorOfflineServiceOrderNoReqVo);


    /**
     * 功能描述: 获取医生线下服务时间列表
     * @Param: 入参 {@link GetDoctorOfflineServiceOrderDateThisMonthListReqVo}
     * @Return: 出参 {@link List<String>}
     */
    List<String> getDoctorOfflineServiceOrderDateThisMonthList(GetDoctorOfflineServiceOrderDateThisMonthListReqVo getDoctorOfflineServiceOrderDateThisMonthListReqVo) throws OfflineServiceOrderException;


    /**
     * 功能描述: 创建患者预约单
     * @Param: 入参 {@link CreateAppointmentReqVo}
     * @Return: 出参 {@link BaseResponse< OfflineServiceOrderEntity >}
     */
    BaseResponse<OfflineServiceOrderEntity> createPatientAppointment(CreateAppointmentReqVo createAppointmentReqVo);


    /**
     * 功能描述: 管理端获取线下服务订单列表项
     * @Param: 入参 {@link GetPageMgrOfflineServiceOrderListReqVo}
     * @Return: 出参 {@link GetMgrOfflineServiceOrderResVo}
     */
    GetMgrOfflineServiceOrderResVo getPageMgrOfflineServiceOrderList(GetPageMgrOfflineServiceOrderListReqVo getPageMgrOfflineServiceOrderListReqVo);


    /**
     * 功能描述: 医生开始线下服务
     * @Param: 入参 {@link StartOfflineServiceReqVo}
     * @Return: 出参 {@link Long}
     */
    Long startOfflineService(StartOfflineServiceReqVo startOfflineServiceReqVo) throws OfflineServiceOrderException;


    /**
     * 功能描述: 医生结束线下服务
     * @Param: 入参 {@link EndOfflineServiceReqVo}
     * @Return: 出参 {@link Long}
     */
    Long endOfflineService(EndOfflineServiceReqVo endOfflineServiceReqVo) throws OfflineServiceOrderException;


    /**
     * 功能描述: 根据线下服务主键获取线下服务记录主要信息
     * @Param: 入参 {@link Long} offlineServiceOrderId
     * @Return: 出参 {@link GetOfflineServiceOrderDetailResVo}
     */
    GetOfflineServiceOrderDetailResVo getOfflineServiceOrderDetailById(Long offlineServiceOrderId) throws OfflineServiceOrderException;


    /**
     * 功能描述: 添加线下服务医生分配记录
     * @Param: 入参 {@link OfflineServiceOrderDoctorRelationVo}
     * @Return: 出参 {@link }
     */
    void addDoctorForOfflineService(OfflineServiceOrderDoctorRelationVo offlineServiceOrderDoctorRelationVo);


    /**
     * 功能描述: 删除线下服务医生分配记录
     * @Param: 入参 {@link Long} offlineServiceDoctorRelationId
     * @Return: 出参 {@link }
     */
    void deleteOfflineServiceDoctorById(Long offlineServiceDoctorRelationId);

    /**
     * 功能描述: 取消线下服务(患者端)
     * @Param: 入参 {@link Long} offlineServiceRecordId
     * @Return: 出参 {@link }
     */
    BaseResponse cancelOfflineServiceOrder(Long offlineServiceRecordId);


    /**
     * 功能描述: 变更线下服务相关(地址、日期)，仅备注信息可更改
     * @Param: 入参 {@link ChangeAboutOfflineServiceOrderVo}
     * @Return: 出参 {@link}
     */
    BaseResponse changeAboutOfflineServiceOrder(ChangeAboutOfflineServiceOrderVo changeAboutOfflineServiceOrderVo);

    /**
     * Saves a picture record for an offline service and returns a Long. Unlike the start and end
     * methods, it declares no OfflineServiceOrderException, so an implementation cannot throw that
     * checked exception from here.
     */
    Long saveOfflineServicePictureRecord(OfflineServicePictureRecordReqVo offlineServicePictureRecordReqVo);

    /**
     * Takes the same request object as the save method. Like that method, it declares no checked
     * exception, so callers handle no OfflineServiceOrderException here.
     */
    Long deleteOfflineServicePictureRecord(OfflineServicePictureRecordReqVo offlineServicePictureRecordReqVo);

    /**
     * Management-side cancel that takes the same offline service record id as the patient-side
     * cancelOfflineServiceOrder. It returns a BaseResponse instead of throwing
     * OfflineServiceOrderException, so callers read the outcome from the response.
     */
    BaseResponse cancelMgrOfflineServiceOrder(Long offlineServiceRecordId);
}
