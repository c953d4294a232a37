/*
 * Data access for package order records. It inserts a record, looks one up by order number and
 * updates it. It also lists a patient's orders, runs a paged search and counts matches.
 */
package com.tormeria.health.management.server.mapper;

import com.tormeria.health.management.server.vo.ml.GetOrderListReq;
import com.tormeria.health.management.server.vo.ml.QueryOutPatientOrdersReq;
import com.tormeria.health.management.server.vo.ml.model.PackageOrderRecordEntity;
import com.github.pagehelper.Page;

import java.util.List;

/**
 * @ClassName: PackageOrderRecordMapper
 * @Description: 订单数据层
 */
public interface PackageOrderRecordMapper {
    void insertSelective(PackageOrderRecordEntity packageOrderRecordEntity);

    PackageOrderRecordEntity selectByPrimaryKey(String orderNo);

    void updateOrderRecord(PackageOrderRecordEntity packageOrderRecordEntity);

    List<PackageOrderRecordEntity> getMyRegistrationList(QueryOutPatientOrdersReq vo);

    /**
     * Returns a PageHelper Page, which is paged only when PageHelper paging is started before the
     * call.
     */
    Page<PackageOrderRecordEntity> selectPageByOrderRecordReqVo(GetOrderListReq record);

    /**
     * Takes the same GetOrderListReq type as the paged search, so one filter object can feed both
     * queries.
     */
    Long getCount(GetOrderListReq orderIds);

}
