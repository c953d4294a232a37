/*
 * Declares the MyBatis calls for service-package comments: by-id create, read, update and delete,
 * a package's latest comment, its comment count and full comment list, the last comment of an
 * online service order, and the comment on one service-use record. Single-object lookups return
 * null when nothing matches, and MyBatis raises an error if such a statement yields several rows.
 * selectCommentCount returns a primitive int, so a null result from its statement cannot be
 * unboxed and fails.
 */
package com.tormeria.health.management.server.mapper;

import com.tormeria.health.management.server.entity.ServicepkgCommentEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ServicepkgCommentMapper {
    int deleteByPrimaryKey(Long id);

    int insertSelective(ServicepkgCommentEntity record);

    /**
     * Returns null when no comment has this id.
     */
    ServicepkgCommentEntity selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(ServicepkgCommentEntity record);


    /**
     * 根据服务包id获取最新的评论
     * @Description
     * @Param [servicepkgId]
     * @return com.tormeria.health.management.server.entity.ServicepkgCommentEntity
     */
    ServicepkgCommentEntity selectByServicepkgId(Long servicepkgId);

    /**
     * 获取服务包评论数量
     * @Description
     * @Param [servicepkgId]
     * @return int
     */
    int selectCommentCount(Long servicepkgId);

    /**
     * 根据服务包id获取评论列表
     * @Description
     * @Param [servicepkgId]
     * @return java.util.List<com.tormeria.health.management.server.entity.ServicepkgCommentEntity>
     */
    List<ServicepkgCommentEntity> selectCommentListByServicepkgId(Long servicepkgId);

    /**
     * 根据线上订单id获取最后一个评价
     * @Description
     * @Param [servicepkgServiceOrderId]
     * @return com.tormeria.health.management.server.entity.ServicepkgCommentEntity
     */
    ServicepkgCommentEntity selectLastByServicepkgServiceOrderId(Long servicepkgServiceOrderId);

    /**
     * 通过服务使用记录id获取评论
     * @Description
     * @Param [serviceUseRecordId]
     * @return com.tormeria.health.management.server.entity.ServicepkgCommentEntity
     */
    ServicepkgCommentEntity selectByServiceUseRecordId(@Param("serviceUseRecordId") Long serviceUseRecordId);
}
