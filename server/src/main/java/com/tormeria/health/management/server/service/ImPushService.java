/*
 * Declares the online consultation pushes, each taking an ImChatMsg whose payload type selects the
 * content: an article, a recommended doctor, or a form result as a String.
 */
package com.tormeria.health.management.server.service;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.health.management.server.im.vo.ImChatMsg;
import com.tormeria.health.management.server.vo.ArticleVo;
import com.tormeria.health.management.server.vo.ImDoctorVo;

/**
 * 在线咨询推送服务
 */
public interface ImPushService {

    BaseResponse pushArticle(ImChatMsg<ArticleVo> articleMsg);

    BaseResponse pushDoctor(ImChatMsg<ImDoctorVo> doctorMsg);

    BaseResponse pushFormResult(ImChatMsg<String> formMsg);
}
