/*
 * Manages scale type records through MyBatis-Plus, always addressing them by their value code and
 * treating only rows with deleted = 0 as live. Listing copies each live entity into a response
 * object. Adding first rejects a value that a live row already uses. Updating and deleting load
 * the live row by value and write it back by id, with deletion only setting deleted to 1. Each
 * failure is returned as an error response with code 10006 rather than thrown, so no rollback is
 * triggered.
 */
package com.tormeria.health.management.server.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.framework.response.IError;
import com.tormeria.health.management.server.entity.MMSEScaleTypeEntity;
import com.tormeria.health.management.server.mapper.MMSEScaleTypeMapper;
import com.tormeria.health.management.server.service.MMSEScaleTypeService;
import com.tormeria.health.management.server.vo.MMSEScaleTypeAddReqVO;
import com.tormeria.health.management.server.vo.MMSEScaleTypeResVO;
import com.tormeria.health.management.server.vo.MMSEScaleTypeUpdateReqVO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * MMSE量表类型服务实现类
 */
@Service
public class MMSEScaleTypeServiceImpl extends ServiceImpl<MMSEScaleTypeMapper, MMSEScaleTypeEntity>
        implements MMSEScaleTypeService {

    private static final Logger log = LoggerFactory.getLogger(MMSEScaleTypeServiceImpl.class);

    @Override
    public BaseResponse<List<MMSEScaleTypeResVO>> getScaleTypeList() {
        LambdaQueryWrapper<MMSEScaleTypeEntity> queryWrapper = new LambdaQueryWrapper<>();
        // Soft-deleted rows are filtered out; there is no paging or ordering, so every live row is
        // returned, and an empty table yields a success response with an empty list.
        queryWrapper.eq((SFunction<MMSEScaleTypeEntity, ?>) MMSEScaleTypeEntity::getDeleted, 0);
        List<MMSEScaleTypeEntity> entities = this.list(queryWrapper);

        List<MMSEScaleTypeResVO> result = new ArrayList<>();
        for (MMSEScaleTypeEntity entity : entities) {
            MMSEScaleTypeResVO resVO = new MMSEScaleTypeResVO();
            // Only properties whose names and types match are copied.
            BeanUtils.copyProperties(entity, resVO);
            result.add(resVO);
        }

        return BaseResponse.success(result);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResponse<MMSEScaleTypeResVO> addScaleType(MMSEScaleTypeAddReqVO reqVO) {
        // 检查类型编码是否已存在
        LambdaQueryWrapper<MMSEScaleTypeEntity> queryWrapper = new LambdaQueryWrapper<>();
        // The duplicate check ignores soft-deleted rows, so a value freed by deleteScaleType can
        // be added again alongside its old deleted row.
        queryWrapper.eq(MMSEScaleTypeEntity::getValue, reqVO.getValue())
                .eq(MMSEScaleTypeEntity::getDeleted, 0);
        long count = this.count(queryWrapper);
        if (count > 0) {
            return BaseResponse.error(new IError() {
                @Override
                public String getErrCode() {
                    return String.valueOf(10006);
                }

                @Override
                public String getMsg() {
                    return "量表类型编码已存在";
                }
            });
        }

        // 保存量表类型
        MMSEScaleTypeEntity entity = new MMSEScaleTypeEntity();
        // The timestamps and deleted flag are set after the copy, so they win over any same-named
        // request properties.
        BeanUtils.copyProperties(reqVO, entity);
        entity.setCreateTime(new Date());
        entity.setUpdateTime(new Date());
        entity.setDeleted(0);
        this.save(entity);

        MMSEScaleTypeResVO resVO = new MMSEScaleTypeResVO();
        // Copied after save, so the response reflects the entity as it was saved.
        BeanUtils.copyProperties(entity, resVO);

        return BaseResponse.success(resVO);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResponse<MMSEScaleTypeResVO> updateScaleType(MMSEScaleTypeUpdateReqVO reqVO) {
        // 检查量表类型是否存在
        LambdaQueryWrapper<MMSEScaleTypeEntity> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(MMSEScaleTypeEntity::getValue, reqVO.getValue())
                .eq(MMSEScaleTypeEntity::getDeleted, 0);
        // Expects at most one live row per value, which the duplicate check in addScaleType keeps
        // true.
        MMSEScaleTypeEntity entity = this.getOne(queryWrapper);
        if (entity == null) {
            return BaseResponse.error(new IError() {
                @Override
                public String getErrCode() {
                    return String.valueOf(10006);
                }

                @Override
                public String getMsg() {
                    return "量表类型不存在";
                }
            });
        }

        // 更新量表类型
        entity.setLabel(reqVO.getLabel());
        entity.setDescription(reqVO.getDescription());
        entity.setUpdateTime(new Date());
        // Writes back by the primary key that getOne loaded, not by value.
        this.updateById(entity);

        MMSEScaleTypeResVO resVO = new MMSEScaleTypeResVO();
        BeanUtils.copyProperties(entity, resVO);

        return BaseResponse.success(resVO);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResponse<Boolean> deleteScaleType(String value) {
        // 逻辑删除MMSE量表类型
        LambdaQueryWrapper<MMSEScaleTypeEntity> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(MMSEScaleTypeEntity::getValue, value)
                .eq(MMSEScaleTypeEntity::getDeleted, 0);
        // An unknown value or one already deleted yields the error below, so deleting twice fails
        // the second time.
        MMSEScaleTypeEntity entity = this.getOne(queryWrapper);
        if (entity == null) {
            return BaseResponse.error(new IError() {
                @Override
                public String getErrCode() {
                    return String.valueOf(10006);
                }

                @Override
                public String getMsg() {
                    return "量表类型不存在";
                }
            });
        }
        // The row is kept and only flagged, which hides it from listing and lookups and frees its
        // value for reuse.
        entity.setDeleted(1);
        entity.setUpdateTime(new Date());
        this.updateById(entity);
        return BaseResponse.success(true);
    }
}
