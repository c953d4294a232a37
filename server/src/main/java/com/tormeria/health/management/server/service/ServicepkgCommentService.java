package com.tormeria.health.management.server.service;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.health.management.server.vo.CreateCommentVo;
import com.tormeria.health.management.server.vo.GetCommentResVo;

import java.util.List;

/**
 * @ClassNmae ServicepkgCommentService
 * @Description 服务包评论-service层
 */
public interface ServicepkgCommentService {


    /**
     * 功能描述: 根据ID获取评论详情
     * @Param: 入参 {@link Long} servicepkgCommentId
     * @Return: 出参 {@link GetCommentResVo}
     */
    GetCommentResVo getCommentById(Long servicepkgCommentId);


    /**
     * 功能描述: 根据服务包ID获取评论列表
     * @Param: 入参 {@link Long} servicepkgId
     * @Return: 出参 {@link List<GetCommentResVo>}
     */
    List<GetCommentResVo> getCommentListByServicepkgId(Long servicepkgId);


    /**
     * 功能描述: 保存评论数据
     * @Param: 入参 {@link CreateCommentVo}
     * @Return: 出参 {@link BaseResponse}
     */
    BaseResponse saveComment(CreateCommentVo createCommentVo);
}
