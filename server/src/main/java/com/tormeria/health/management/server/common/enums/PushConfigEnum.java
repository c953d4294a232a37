/*
 * Bundles each mini-program notification scenario as a scene key, message template code, title
 * hint, body text and jump path. A bundle can be looked up by template code or by scene key. Both
 * lookups scan the constants in declaration order and return the first match. They return null for
 * null, empty or unknown input.
 */
package com.tormeria.health.management.server.common.enums;

import org.apache.commons.lang.StringUtils;

/**
 * @Description:微信推送配置
 */
public enum PushConfigEnum {
    // 1-健康宣教信息推送
    HEALTH_EDUCATION_SEND("HEALTH_EDUCATION_SEND","inquiry_common_notify","健康宣教文章已推送","您的健康宣教已推送，请进入小程序查看详情","pages/hospitalArticle/pages/index/index?articleId={0}&type={1}"),
    //2-随访表单推送
    FORM_SEND("FORM_SEND","inquiry_common_notify","随访表单待填写","您有随访表单待填写，请进入小程序查看详情","form/pages/forms/forms?followupOrderDetailId="),
    //3-随访开始提醒
    DOCTOR_START_FOLLOWUP("DOCTOR_START_FOLLOWUP","inquiry_common_notify","随访计划已开始","您的随访计划已开始，请进入小程序查看详情",""),
    //4-病人端随访计划到期
    FOLLOWUP_END("FOLLOWUP_END","inquiry_common_notify","随访计划已结束","您的随访计划已结束，请进入小程序查看详情","")
    ;

    PushConfigEnum(String scenes, String templateCode, String hint, String promptContent, String jumpUrl) {
        this.scenes = scenes;
        this.templateCode = templateCode;
        this.hint = hint;
        this.promptContent = promptContent;
        this.jumpUrl = jumpUrl;
    }

    public String getScenes() {
        return scenes;
    }

    public String getTemplateCode() {
        return templateCode;
    }

    public String getHint() {
        return hint;
    }

    public String getPromptContent() {
        return promptContent;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    //    使用场景
    private String scenes;
    //    消息模板ID
    private String templateCode;
    //    提示消息
    private String hint;
    //    提示信息
    private String promptContent;
    //    跳转路径
    private String jumpUrl;

    /**
     * Every constant has the same template code, so this lookup always returns
     * HEALTH_EDUCATION_SEND, the first one declared, for that code. Use getPushConfigByScenes to
     * tell the scenarios apart.
     */
    public static PushConfigEnum getPushConfigEnum(String templateCode){

        if (StringUtils.isEmpty(templateCode)){
            return null;
        }

        for( PushConfigEnum pushConfigEnum : PushConfigEnum.values()){
            if (pushConfigEnum.getTemplateCode().equals(templateCode)) {
                return pushConfigEnum;
            }
        }

        return null;
    }

    /**
     * Each scene key equals its constant's name, so a known key gives the same result as valueOf.
     * An unknown key returns null here, where valueOf would throw.
     */
    public static PushConfigEnum getPushConfigByScenes(String scenes){

        if (StringUtils.isEmpty(scenes)){
            return null;
        }

        for( PushConfigEnum pushConfigEnum : PushConfigEnum.values()){
            if (pushConfigEnum.getScenes().equals(scenes)) {
                return pushConfigEnum;
            }
        }

        return null;
    }


}
