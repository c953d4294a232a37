/*
 * Holds one task entry as a mutable bean whose fields are set and read through plain accessors.
 * equals, hashCode and toString all use the eight fields in the same declared order. Because
 * equality and the hash follow whatever the setters last stored, an instance should not be changed
 * while it sits in a hash-based collection. Fields left unset stay null, except intervalDay, which
 * starts at 0.
 */
package com.tormeria.health.management.server.dto;

import io.swagger.annotations.ApiModelProperty;

public class TaskListDTO {
    private String id;
    /**
     * days is a String and intervalDay an int, and nothing in this class converts one to the other
     * or keeps them in step, so callers must fill each one separately.
     */
    @ApiModelProperty(value = "几天后")
    private String days;
    @ApiModelProperty(value = "任务类型")
    private Integer type;
    @ApiModelProperty(value = "文章ID")
    private String articleId;
    @ApiModelProperty(value = "量表ID")
    private Long contentId;
    @ApiModelProperty(value = "任务详情")
    private String contentName;
    @ApiModelProperty(value = "任务url")
    private String contentUrl;
    /**
     * Primitive, so it is never null; an unset value reads as 0 and counts as a real 0 in equals
     * and hashCode.
     */
    private int intervalDay;

    public String getId() {
        return this.id;
    }

    public String getDays() {
        return this.days;
    }

    public Integer getType() {
        return this.type;
    }

    public String getArticleId() {
        return this.articleId;
    }

    public Long getContentId() {
        return this.contentId;
    }

    public String getContentName() {
        return this.contentName;
    }

    public String getContentUrl() {
        return this.contentUrl;
    }

    public int getIntervalDay() {
        return this.intervalDay;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setDays(final String days) {
        this.days = days;
    }

    public void setType(final Integer type) {
        this.type = type;
    }

    public void setArticleId(final String articleId) {
        this.articleId = articleId;
    }

    public void setContentId(final Long contentId) {
        this.contentId = contentId;
    }

    public void setContentName(final String contentName) {
        this.contentName = contentName;
    }

    public void setContentUrl(final String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public void setIntervalDay(final int intervalDay) {
        this.intervalDay = intervalDay;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false before any field is read.
        if (!(o instanceof TaskListDTO)) return false;
        final TaskListDTO other = (TaskListDTO) o;
        // The other object's canEqual is asked, so a subclass that narrows canEqual is refused
        // from both sides and equals stays symmetric.
        if (!other.canEqual(this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        // Each reference field uses the same null-safe test: both null counts as equal, one null
        // as unequal, and otherwise the field's own equals decides; the first mismatch returns at
        // once.
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$days = this.getDays();
        final Object other$days = other.getDays();
        if (this$days == null ? other$days != null : !this$days.equals(other$days)) return false;
        final Object this$type = this.getType();
        final Object other$type = other.getType();
        // type is a boxed Integer, so it is compared with equals; == would compare identity and
        // can fail for equal values outside the small cached range.
        if (this$type == null ? other$type != null : !this$type.equals(other$type)) return false;
        final Object this$articleId = this.getArticleId();
        final Object other$articleId = other.getArticleId();
        if (this$articleId == null ? other$articleId != null : !this$articleId.equals(other$articleId)) return false;
        final Object this$contentId = this.getContentId();
        final Object other$contentId = other.getContentId();
        if (this$contentId == null ? other$contentId != null : !this$contentId.equals(other$contentId)) return false;
        final Object this$contentName = this.getContentName();
        final Object other$contentName = other.getContentName();
        if (this$contentName == null ? other$contentName != null : !this$contentName.equals(other$contentName))
            return false;
        final Object this$contentUrl = this.getContentUrl();
        final Object other$contentUrl = other.getContentUrl();
        if (this$contentUrl == null ? other$contentUrl != null : !this$contentUrl.equals(other$contentUrl))
            return false;
        // The primitive int is compared directly with != instead of the null-safe test used for
        // the boxed fields.
        if (this.getIntervalDay() != other.getIntervalDay()) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof TaskListDTO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        // Starts at 1 and, for each field in equals order, multiplies by 59 and adds that field's
        // hash, or 43 for null, with int overflow wrapping; an unset id makes the first step
        // 1*59+43=102.
        int result = 1;
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $days = this.getDays();
        result = result * PRIME + ($days == null ? 43 : $days.hashCode());
        final Object $type = this.getType();
        result = result * PRIME + ($type == null ? 43 : $type.hashCode());
        final Object $articleId = this.getArticleId();
        result = result * PRIME + ($articleId == null ? 43 : $articleId.hashCode());
        final Object $contentId = this.getContentId();
        result = result * PRIME + ($contentId == null ? 43 : $contentId.hashCode());
        final Object $contentName = this.getContentName();
        result = result * PRIME + ($contentName == null ? 43 : $contentName.hashCode());
        final Object $contentUrl = this.getContentUrl();
        result = result * PRIME + ($contentUrl == null ? 43 : $contentUrl.hashCode());
        // intervalDay adds its raw value, so two objects that differ only by intervalDay 0 versus
        // 1 get hashes exactly 1 apart.
        result = result * PRIME + this.getIntervalDay();
        return result;
    }

    @Override
    public String toString() {
        return "TaskListDTO(id=" + this.getId() + ", days=" + this.getDays() + ", type=" + this.getType() + ", articleId=" + this.getArticleId() + ", contentId=" + this.getContentId() + ", contentName=" + this.getContentName() + ", contentUrl=" + this.getContentUrl() + ", intervalDay=" + this.getIntervalDay() + ")";
    }
}
