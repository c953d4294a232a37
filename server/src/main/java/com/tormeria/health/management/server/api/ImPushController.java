/*
 * Exposes push endpoints under /api/v1/imMessage that hand an article message, a doctor message or
 * a questionnaire-result message to ImPushService, returning its BaseResponse unchanged. A GET
 * endpoint also runs the unread-message push task on demand.
 */
package com.tormeria.health.management.server.api;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.health.management.server.im.vo.ImChatMsg;
import com.tormeria.health.management.server.service.ImPushService;
import com.tormeria.health.management.server.task.UnreadMessagePushTask;
import com.tormeria.health.management.server.vo.ArticleVo;
import com.tormeria.health.management.server.vo.ImDoctorVo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "im会话消息推送")
@RestController
@RequestMapping("/api/v1/imMessage")
public class ImPushController {

    private static final Logger log = LoggerFactory.getLogger(ImPushController.class);

    @Autowired
    private ImPushService imPushService;
    @Autowired
    UnreadMessagePushTask unreadMessagePushTask;

    @PostMapping("/pushArticle")
    @ApiOperation(value = "文章信息推送")
    public BaseResponse pushArticle(@RequestBody @Validated ImChatMsg<ArticleVo> articleMsg){
        return imPushService.pushArticle(articleMsg);
    }

    @PostMapping("/pushDoctor")
    @ApiOperation(value = "医生信息推送")
    public BaseResponse pushDoctor(@RequestBody @Validated ImChatMsg<ImDoctorVo> doctorMsg){
        return imPushService.pushDoctor(doctorMsg);
    }

    @GetMapping("/pushMessage")
    @ApiOperation(value = "医生信息推送")
    public BaseResponse pushMessage(){
        unreadMessagePushTask.push();
        return BaseResponse.success();
    }

    @PostMapping("/pushFormResult")
    @ApiOperation(value = "患者填写问卷结果推送")
    public BaseResponse pushFormResult(@RequestBody @Validated ImChatMsg<String> formMsg){
        return imPushService.pushFormResult(formMsg);
    }

}
