/*
 * Declares the MyBatis calls for service-package orders. They cover creation and by-id access, and
 * lookups by order sequence number, user, patient or online service order. Status and payment
 * updates follow payment and refund requests. Sales, usage, backlog and total counts serve the
 * manager, doctor and patient views, and a daily billing query runs per platform. Many filters
 * take several values as one comma-separated String, such as saleStatus, orderStatus and
 * hospitalIds, while selectUseCount takes a List<Integer>. Paged listings return PageHelper Pages,
 * which are filled when a page is started before the call.
 */
package com.tormeria.health.management.server.mapper;

import com.tormeria.health.management.server.entity.ServicepkgOrderEntity;
import com.tormeria.health.management.server.vo.GetMgrServicepkgInfoReqVo;
import com.tormeria.health.management.server.vo.GetMgrServicepkgOrderReqVo;
import com.tormeria.health.management.server.vo.OrderPayCallback;
import com.tormeria.health.management.server.vo.PatientServicepkgOrderListReqVo;
import com.tormeria.health.management.server.vo.PatientServicepkgOrderListResVo;
import com.tormeria.health.management.common.vo.PatientOnlineOutpatientCardReqVo;
import com.tormeria.health.management.server.vo.BillReqVo;
import com.tormeria.health.management.server.vo.BillResVo;
import com.tormeria.health.management.server.vo.DoctorServicepkgOrdeHistoryListReqVo;
import com.tormeria.health.management.server.vo.DoctorServicepkgOrdeListReqVo;
import com.tormeria.health.management.server.vo.DoctorServicepkgOrdeListResVo;
import com.tormeria.health.management.server.vo.MgrOrderListVo;
import com.tormeria.health.management.server.vo.MgrServicepkgInfoOrderReqVo;
import com.tormeria.health.management.server.vo.ServicepkgRefundRequestVo;
import com.tormeria.health.management.server.vo.SaleAmountVo;
import com.github.pagehelper.Page;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * The two inline queries, by patient ids and by user id, keep only orders whose order_status is
 * not 1, 10 or 30. Rows with a null order_status drop out too, since a comparison with NULL is
 * never true. The patient-id query trims its string and splits it on commas, allowing spaces
 * around each comma: " 3, 5 ,7 " becomes 3, 5 and 7, giving patient_id in (?,?,?). An empty string
 * gives one empty element, and a null string fails inside trim(). Integer counts arrive boxed, so
 * they can be null if a statement returns no row.
 */
@Mapper
public interface ServicepkgOrderMapper {
    /**
     * Returns the deleted-row count that MyBatis reports.
     */
    int deleteByPrimaryKey(Long id);

    int insertSelective(ServicepkgOrderEntity record);

    /**
     * Returns null when no order has this id, so callers that read fields of the result must check
     * for it.
     */
    ServicepkgOrderEntity selectByPrimaryKey(Long id);

    /**
     * Returns the updated-row count. Several other calls here change orders by order sequence
     * number rather than by id.
     */
    int updateByPrimaryKeySelective(ServicepkgOrderEntity record);

    /**
     * 根据线上订单id获取服务包订单
     * @Description
     * @Param [servicepkgServiceOrderId]
     * @return com.tormeria.health.management.server.entity.ServicepkgOrderEntity
     */
    ServicepkgOrderEntity selectByServicepkgServiceOrderId(Long servicepkgServiceOrderId);

    /**
     * 根据服务包id查询销售数量
     * @Description
     * @Param [servicepkgId]
     * @return java.lang.Integer
     */
    Integer selectCountByServicepkgId(Long servicepkgId);

    /**
     * 查询服务包已售数量
     * @Description
     * @Param [query]
     * @return java.lang.Integer
     */
    Integer selectSaleServicepkgInfoCount(GetMgrServicepkgInfoReqVo query);

    /**
     * 根据订单流水号更新状态
     * @Description
     * @Param [orderSeq, orderStatus]
     * @return int
     */
    int updateByOrderSeq(@Param("orderSeq") String orderSeq, @Param("orderStatus") Integer orderStatus);

    /**
     * 根据主单流水号查询主单
     * @Description
     * @Param [masterSeq]
     * @return com.tormeria.health.management.server.entity.ServicepkgOrderEntity
     */
    ServicepkgOrderEntity selectByOrderSeq(String masterSeq);


    /**
     * 支付完成后更新支付信息
     * @Description
     * @Param [orderPayCallback]
     * @return int
     */
    int updateServicepkgOrderPayInfo(OrderPayCallback orderPayCallback);

    /** 根据病人id列表查询已购买列表
     * @Description
     * @Param [patientIds]
     * @return java.util.List<com.tormeria.health.management.server.entity.ServicepkgOrderEntity>
     */
    @Select("<script>select * from servicepkg_order where patient_id in "
            + "<foreach item='patientId' collection='patientIds.trim().split(\"\\\\s*,\\\\s*\")' open='(' separator=',' close=')'>#{patientId}</foreach>"
            + " and order_status!=1 and order_status!=10 and order_status!=30</script>")
    List<ServicepkgOrderEntity> getServicePkgByPatientIds(@Param("patientIds") String patientIds);

    /**
     * 根据用户id查询该用在成功使用的服务包列表
     * @Description
     * @Param [userId]
     * @return java.util.List<com.tormeria.health.management.server.entity.ServicepkgOrderEntity>
     */
    @Select("select * from servicepkg_order where user_id = #{userId} and order_status!=1 and order_status!=10 and order_status!=30")
    List<ServicepkgOrderEntity> getervicePkgListByUserId(Long userId);


    /**
     * 根据订单流水号查询订单信息
     * @Description
     * @Param [code]
     * @return com.tormeria.health.management.server.entity.ServicepkgOrderEntity
     */
    ServicepkgOrderEntity selectServicepkgOrderEntity(@Param("orderSeq") String code);

    /**
     * 获取患者服务包订单列表
     * @Description
     * @Param [query]
     * @return java.util.List<com.tormeria.health.management.server.entity.ServicepkgOrderEntity>
     */
    Page<PatientServicepkgOrderListResVo> selectPatientServicepkgOrderList(PatientServicepkgOrderListReqVo query);

    /**
     * 获取机构服务包订单列表
     * @Description
     * @Param [query]
     * @return com.github.pagehelper.Page<com.tormeria.health.management.server.entity.ServicepkgOrderEntity>
     */
    Page<ServicepkgOrderEntity> getMgrServicepkgOrderList(GetMgrServicepkgOrderReqVo query);

    /**
     * 查询当前在抖进行中的订单数量
     * @Description
     * @Param [query]
     * @return java.lang.Integer
     */
    Integer selectGoingOrderCount(GetMgrServicepkgOrderReqVo query);

    /**
     * 根据服务包订单状态列表查询
     * @Description
     * @Param [orderStatus]
     * @return java.util.List<com.tormeria.health.management.server.entity.ServicepkgOrderEntity>
     */
    List<ServicepkgOrderEntity> selectOrderStatusList(Integer orderStatus);

    /**
     * Looks up by a String userId, whereas the inline user query takes a Long. It returns one
     * entity, so MyBatis fails when several orders match and returns null when none do.
     */
    ServicepkgOrderEntity selectByUserId(@Param("userId") String userId);

    /**
     * 服务包的所有订单id
     */
    List<Long> selectByServicepkgId(@Param("servicepkgId") Long servicepkgId);

    /**
     * 服务包销量（订单状态在 saleStatus 中，逗号分隔）
     */
    SaleAmountVo selectSaleAmount(@Param("saleStatus") String saleStatus, @Param("servicepkgId") Long servicepkgId);

    /**
     * 平台下有权限医院的服务包销售总数（订单状态在 saleStatus 中，逗号分隔）
     */
    Integer selectSaleTotal(@Param("appCode") String appCode, @Param("saleStatus") String saleStatus, @Param("hospitalIds") String hospitalIds);

    /**
     * 服务包使用数量（订单状态在 statusList 中）
     */
    Integer selectUseCount(@Param("servicepkgId") Long servicepkgId, @Param("statusList") List<Integer> statusList);

    /**
     * 根据订单流水号更新状态和支付时间（0元订单直接支付成功）
     */
    int updateOrderByOrderSeq(@Param("orderSeq") String orderSeq, @Param("orderStatus") Integer orderStatus, @Param("payTime") Date payTime);

    /**
     * 医生端服务包订单列表
     */
    List<DoctorServicepkgOrdeListResVo> selectDoctorServicepkgOrdeList(DoctorServicepkgOrdeListReqVo query);

    /**
     * 医生端服务包订单历史记录列表
     */
    List<DoctorServicepkgOrdeListResVo> selectDoctorServicepkgOrdeHistoryList(DoctorServicepkgOrdeHistoryListReqVo query);

    /**
     * 管理端服务包订单列表
     */
    Page<MgrOrderListVo> getMgrOrderListVo(MgrServicepkgInfoOrderReqVo query);

    /**
     * 管理端订单总数（订单状态在 orderStatus 中，逗号分隔；医院在 hospitalIds 中，逗号分隔）
     */
    Integer servicePkgOrderTotalCount(@Param("orderStatus") String orderStatus, @Param("appCode") String appCode, @Param("hospitalIds") String hospitalIds);

    /**
     * 管理端待审核订单数
     */
    Integer toBeAuditedCount(@Param("orderStatus") Integer orderStatus, @Param("appCode") String appCode, @Param("hospitalIds") String hospitalIds);

    /**
     * 管理端进行中订单数
     */
    Integer onGoingCount(@Param("orderStatus") Integer orderStatus, @Param("appCode") String appCode, @Param("hospitalIds") String hospitalIds);

    /**
     * 申请退款：更新订单状态、退款原因和退款发起者
     */
    int updateRefund(ServicepkgRefundRequestVo servicepkgRefundRequestVo);

    /**
     * 更新退款发起者、退款原因和订单状态
     */
    int updateRefundOperatorAndReason(@Param("orderSeq") String orderSeq, @Param("refundOperator") Integer refundOperator,
                                      @Param("refundReason") String refundReason, @Param("orderStatus") Integer orderStatus);

    /**
     * 健康服务卡列表
     */
    List<ServicepkgOrderEntity> selectHealthServiceCardList(@Param("userId") String userId, @Param("hospitalId") String hospitalId,
                                                            @Param("orderStatus") Integer orderStatus);

    /**
     * 患者在线问诊健康服务卡
     */
    List<ServicepkgOrderEntity> selectPatientServicepkgCard(PatientOnlineOutpatientCardReqVo query);

    /**
     * 对账：某日某平台的订单账单
     */
    List<BillResVo> queryBillByDateAndAppCode(BillReqVo billReqVo);
}
