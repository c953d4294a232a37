/*
 * Describes one item of a follow-up plan as a mutable bean documented for Swagger. It holds a type
 * code, an interval in days, a daily send time kept as text, and two groups of content fields: one
 * for an article (id, creation time, name, URL) and one for a form (id, content, name). Nothing in
 * the class ties either group to the type code, so any mix of fields may be set or left null.
 * equals, hashCode and toString all cover the ten fields in declaration order.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

public class NewFollowupPlanDetailVo {

    /**
     * The Swagger description gives 1 for form and 2 for health education, but no check keeps the
     * value to those codes.
     */
    @ApiModelProperty("随访计划类型 1 表单 2 健康宣教")
    private Integer type;

    @ApiModelProperty("发送消息间隔日期")
    private Integer intervalDay;

    /**
     * Article id is plain text, so equality is an exact, case-sensitive String comparison.
     */
    @ApiModelProperty("文章id")
    private String articleId;

    /**
     * A java.util.Date, which is mutable. The setter stores the caller's instance and the getter
     * hands the same instance back, so changing it from outside also changes this object's
     * equality and hash.
     */
    @ApiModelProperty("文章创建时间")
    private Date articleTime;

    @ApiModelProperty("健康宣教名")
    private String contentName;

    @ApiModelProperty("健康宣教url")
    private String contentUrl;

    @ApiModelProperty("表单id")
    private Long contentId;

    @ApiModelProperty("表单内容")
    private String content;

    @ApiModelProperty("表单名")
    private String formName;

    /**
     * Kept as a String with no parsing, so two times written differently compare unequal even when
     * they name the same clock time.
     */
    @ApiModelProperty("每天定时发送时间")
    private String sendTime;

    public Integer getType() {
        return this.type;
    }

    public Integer getIntervalDay() {
        return this.intervalDay;
    }

    public String getArticleId() {
        return this.articleId;
    }

    public Date getArticleTime() {
        return this.articleTime;
    }

    public String getContentName() {
        return this.contentName;
    }

    public String getContentUrl() {
        return this.contentUrl;
    }

    public Long getContentId() {
        return this.contentId;
    }

    public String getContent() {
        return this.content;
    }

    public String getFormName() {
        return this.formName;
    }

    public String getSendTime() {
        return this.sendTime;
    }

    public void setType(final Integer type) {
        this.type = type;
    }

    public void setIntervalDay(final Integer intervalDay) {
        this.intervalDay = intervalDay;
    }

    public void setArticleId(final String articleId) {
        this.articleId = articleId;
    }

    public void setArticleTime(final Date articleTime) {
        this.articleTime = articleTime;
    }

    public void setContentName(final String contentName) {
        this.contentName = contentName;
    }

    public void setContentUrl(final String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public void setContentId(final Long contentId) {
        this.contentId = contentId;
    }

    public void setContent(final String content) {
        this.content = content;
    }

    public void setFormName(final String formName) {
        this.formName = formName;
    }

    public void setSendTime(final String sendTime) {
        this.sendTime = sendTime;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof NewFollowupPlanDetailVo)) return false;
        final NewFollowupPlanDetailVo other = (NewFollowupPlanDetailVo) o;
        // Requiring the other object's canEqual to accept this one lets a subclass that narrows
        // canEqual stay symmetric with plain instances. This holds even though the instanceof test
        // above already admits subclasses.
        if (!other.canEqual((Object) this)) return false;
        final Object this$type = this.getType();
        final Object other$type = other.getType();
        // Ten null-safe checks follow in field order. Comparison stops at the first field whose
        // values differ, and two nulls count as a match.
        if (this$type == null ? other$type != null : !this$type.equals(other$type)) return false;
        final Object this$intervalDay = this.getIntervalDay();
        final Object other$intervalDay = other.getIntervalDay();
        if (this$intervalDay == null ? other$intervalDay != null : !this$intervalDay.equals(other$intervalDay))
            return false;
        final Object this$articleId = this.getArticleId();
        final Object other$articleId = other.getArticleId();
        if (this$articleId == null ? other$articleId != null : !this$articleId.equals(other$articleId)) return false;
        final Object this$articleTime = this.getArticleTime();
        final Object other$articleTime = other.getArticleTime();
        // Date.equals compares the millisecond value from getTime, so two distinct Date objects
        // for the same instant count as equal.
        if (this$articleTime == null ? other$articleTime != null : !this$articleTime.equals(other$articleTime))
            return false;
        final Object this$contentName = this.getContentName();
        final Object other$contentName = other.getContentName();
        if (this$contentName == null ? other$contentName != null : !this$contentName.equals(other$contentName))
            return false;
        final Object this$contentUrl = this.getContentUrl();
        final Object other$contentUrl = other.getContentUrl();
        if (this$contentUrl == null ? other$contentUrl != null : !this$contentUrl.equals(other$contentUrl))
            return false;
        final Object this$contentId = this.getContentId();
        final Object other$contentId = other.getContentId();
        if (this$contentId == null ? other$contentId != null : !this$contentId.equals(other$contentId)) return false;
        final Object this$content = this.getContent();
        final Object other$content = other.getContent();
        if (this$content == null ? other$content != null : !this$content.equals(other$content)) return false;
        final Object this$formName = this.getFormName();
        final Object other$formName = other.getFormName();
        if (this$formName == null ? other$formName != null : !this$formName.equals(other$formName)) return false;
        final Object this$sendTime = this.getSendTime();
        final Object other$sendTime = other.getSendTime();
        if (this$sendTime == null ? other$sendTime != null : !this$sendTime.equals(other$sendTime)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof NewFollowupPlanDetailVo;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        // Folds in each field as result*59 plus its hash, or 43 for null, using int arithmetic
        // that wraps silently on overflow. For example, type 1 gives 1*59+1 = 60, and a null
        // intervalDay then gives 60*59+43 = 3583.
        int result = 1;
        final Object $type = this.getType();
        result = result * PRIME + ($type == null ? 43 : $type.hashCode());
        final Object $intervalDay = this.getIntervalDay();
        result = result * PRIME + ($intervalDay == null ? 43 : $intervalDay.hashCode());
        final Object $articleId = this.getArticleId();
        result = result * PRIME + ($articleId == null ? 43 : $articleId.hashCode());
        final Object $articleTime = this.getArticleTime();
        result = result * PRIME + ($articleTime == null ? 43 : $articleTime.hashCode());
        final Object $contentName = this.getContentName();
        result = result * PRIME + ($contentName == null ? 43 : $contentName.hashCode());
        final Object $contentUrl = this.getContentUrl();
        result = result * PRIME + ($contentUrl == null ? 43 : $contentUrl.hashCode());
        final Object $contentId = this.getContentId();
        result = result * PRIME + ($contentId == null ? 43 : $contentId.hashCode());
        final Object $content = this.getContent();
        result = result * PRIME + ($content == null ? 43 : $content.hashCode());
        final Object $formName = this.getFormName();
        result = result * PRIME + ($formName == null ? 43 : $formName.hashCode());
        final Object $sendTime = this.getSendTime();
        result = result * PRIME + ($sendTime == null ? 43 : $sendTime.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Includes the full form content along with every other field, so the output grows with
        // the length of content.
        return "NewFollowupPlanDetailVo(type=" + this.getType() + ", intervalDay=" + this.getIntervalDay() + ", articleId=" + this.getArticleId() + ", articleTime=" + this.getArticleTime() + ", contentName=" + this.getContentName() + ", contentUrl=" + this.getContentUrl() + ", contentId=" + this.getContentId() + ", content=" + this.getContent() + ", formName=" + this.getFormName() + ", sendTime=" + this.getSendTime() + ")";
    }
}
