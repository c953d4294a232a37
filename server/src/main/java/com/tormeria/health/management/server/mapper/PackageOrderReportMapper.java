/*
 * MyBatis mapper that stores PDF report rows for package orders, lists them by order id, and
 * deletes them by the criteria in a DeletePdfReq.
 */
package com.tormeria.health.management.server.mapper;

import com.tormeria.health.management.server.vo.ml.DeletePdfReq;
import com.tormeria.health.management.server.vo.ml.model.PackageReportEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName: PackageOrderReportMapper
 */
@Mapper
public interface PackageOrderReportMapper {

    void insertpdf(PackageReportEntity packageReportEntity);

    List<PackageReportEntity> selectOrderPdf(String orderId);

    void deletePdf(DeletePdfReq reqVo);
}
