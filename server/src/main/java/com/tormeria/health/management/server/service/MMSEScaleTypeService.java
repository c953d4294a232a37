package com.tormeria.health.management.server.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.health.management.server.entity.MMSEScaleTypeEntity;
import com.tormeria.health.management.server.vo.MMSEScaleTypeAddReqVO;
import com.tormeria.health.management.server.vo.MMSEScaleTypeResVO;
import com.tormeria.health.management.server.vo.MMSEScaleTypeUpdateReqVO;

import java.util.List;

/**
 * MMSE量表类型配置Service
 *
 */
public interface MMSEScaleTypeService extends IService<MMSEScaleTypeEntity> {
    /**获取MMSE量表类型列表
     *
     * @return 量表类型列表
     */
    BaseResponse<List<MMSEScaleTypeResVO>> getScaleTypeList();

    /**添加MMSE量表类型项
     *
     * @param addReq 添加请求
     * @return 添加后的量表类型
     */
    BaseResponse<MMSEScaleTypeResVO> addScaleType(MMSEScaleTypeAddReqVO addReq);

    /**更新MMSE量表类型项
     *
     * @param updateReq 更新请求
     * @return 更新后的量表类型
     */
    BaseResponse<MMSEScaleTypeResVO> updateScaleType(MMSEScaleTypeUpdateReqVO updateReq);

    /**删除MMSE量表类型项
     *
     * @param scaleTypeId 量表类型ID
     * @return 是否删除成功
     */
    BaseResponse<Boolean> deleteScaleType(String scaleTypeId);
}
