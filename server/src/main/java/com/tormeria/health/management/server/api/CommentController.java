/*
 * Serves service-package comment endpoints under api/v1/comment, each passing straight to
 * ServicepkgCommentService. The two reads wrap the service result in a success response.
 * saveComment returns the service's own BaseResponse unchanged, so the service decides whether a
 * save reports success or an error.
 */
package com.tormeria.health.management.server.api;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.health.management.server.service.ServicepkgCommentService;
import com.tormeria.health.management.server.vo.CreateCommentVo;
import com.tormeria.health.management.server.vo.GetCommentResVo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/***
 * @Description： 健康管理服务包评论提供api
 */
@RestController
@RequestMapping("api/v1/comment")
@Api(tags = "评论接口")
public class CommentController {

    private static final Logger log = LoggerFactory.getLogger(CommentController.class);

    @Autowired
    private ServicepkgCommentService servicepkgCommentService;

    @ApiOperation("服务包评价")
    @GetMapping(value = "/getCommentById")
    public BaseResponse<GetCommentResVo> getCommentById(@RequestParam("id")Long id) {
        // Whatever the service returns, including null, is wrapped as success; no not-found error
        // is raised here.
        GetCommentResVo getCommentResVo = servicepkgCommentService.getCommentById(id);
        return BaseResponse.success(getCommentResVo);
    }

    @ApiOperation("全部评论")
    @GetMapping(value = "/getCommentListByServicepkgId")
    public BaseResponse<List<GetCommentResVo>> getCommentListByServicepkgId(@RequestParam("id")Long id) {
        // Although the parameter is named id, it is passed to the service as the service-package
        // id to list comments for.
        List<GetCommentResVo> getCommentList = servicepkgCommentService.getCommentListByServicepkgId(id);
        return BaseResponse.success(getCommentList);
    }

    @ApiOperation("保存评论")
    @PostMapping(value = "/saveComment")
    public BaseResponse saveComment(@RequestBody CreateCommentVo vo) {
        return servicepkgCommentService.saveComment(vo);
    }
}
