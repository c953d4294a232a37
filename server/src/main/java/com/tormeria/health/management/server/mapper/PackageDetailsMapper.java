/*
 * MyBatis mapper with a single parameterless query that returns package rows as PackageEntity
 * objects.
 */
package com.tormeria.health.management.server.mapper;

import com.tormeria.health.management.server.vo.ml.model.PackageEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName: PackageDetailsMapper
 */
@Mapper
public interface PackageDetailsMapper {
    List<PackageEntity> getList();
}
