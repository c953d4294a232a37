package com.tormeria.health.management.server.mapper;

import com.tormeria.health.management.server.entity.ServicepkgCommentEntity;

import org.apache.ibatis.annotations.Mapper;

/**
 * 服务包评价表数据接口
 *
 */
@Mapper
public interface ServicepkgCommentMapper {
    /**
     * delete record_template_servicepkg_comment
     *
     * @param id
     * @return rows
     */
    int deleteByPrimaryKey(Long id);

    /**
     * insert record_template_servicepkg_comment
     *
     * @param record
     * @return rows
     */
    int insertSelective(ServicepkgCommentEntity record);

    /**
     * select by primary key
     *
     * @param id
     * @return entity
     */
    ServicepkgCommentEntity selectByPrimaryKey(Long id);

    /**
     * update record_template_servicepkg_comment
     *
     * @param record
     * @return rows
     */
    int updateByPrimaryKeySelective(ServicepkgCommentEntity record);
}
