/*
 * MyBatis mapper that inserts package order detail rows and reads back the detail rows belonging
 * to one order id.
 */
package com.tormeria.health.management.server.mapper;

import com.tormeria.health.management.server.vo.ml.model.PackageOrderDetailEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName: PackageOrderDetailMapper
 */
@Mapper
public interface PackageOrderDetailMapper {

    void insertOrderDetail(PackageOrderDetailEntity vo);

    List<PackageOrderDetailEntity> selectOrderDetail(String orderId);
}
