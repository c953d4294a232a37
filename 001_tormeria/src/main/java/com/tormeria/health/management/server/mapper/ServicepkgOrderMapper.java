package com.tormeria.health.management.server.mapper;

import com.tormeria.health.management.server.entity.ServicepkgOrderEntity;
import com.tormeria.health.management.server.vo.GetMgrServicepkgInfoReqVo;
import com.tormeria.health.management.server.vo.GetMgrServicepkgOrderReqVo;
import com.tormeria.health.management.server.vo.OrderPayCallback;
import com.tormeria.health.management.server.vo.PatientServicepkgOrderListReqVo;
import com.github.pagehelper.Page;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface ServicepkgOrderMapper {
    int deleteByPrimaryKey(Long id);

    int insertSelective(ServicepkgOrderEntity record);

    ServicepkgOrderEntity selectByPrimaryKey(Long id);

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
    List<ServicepkgOrderEntity> selectPatientServicepkgOrderList(PatientServicepkgOrderListReqVo query);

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

    ServicepkgOrderEntity selectByUserId(@Param("userId") String userId);
}
