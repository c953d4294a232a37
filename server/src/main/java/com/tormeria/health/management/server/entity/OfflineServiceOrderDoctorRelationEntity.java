package com.tormeria.health.management.server.entity;

import com.tormeria.health.management.server.vo.OfflineServiceOrderDoctorRelationVo;

/**
 * 线下服务订单与医生关联实体（表 offline_service_order_doctor_relation），字段同 {@link OfflineServiceOrderDoctorRelationVo}
 */
public class OfflineServiceOrderDoctorRelationEntity extends OfflineServiceOrderDoctorRelationVo {
}
