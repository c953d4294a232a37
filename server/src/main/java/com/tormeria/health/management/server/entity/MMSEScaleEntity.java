/*
 * Maps one row of the mmse_scale table through MyBatis-Plus and exposes its columns to API docs
 * through Swagger labels. A scale's question set, score ranges, extra input fields and advanced
 * scoring setup are all held as raw text; nothing here parses or checks them. The primary key is
 * left for the database to generate, and the deleted flag is marked as the logical-delete column,
 * so MyBatis-Plus turns deletes into flag updates and filters flagged rows out of its generated
 * queries. Equality, hashing and toString each cover every one of the seventeen fields, id
 * included.
 */
package com.tormeria.health.management.server.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

/**
 * Binds the class to the mmse_scale table; fields without their own column annotation map to
 * columns by MyBatis-Plus naming rules.
 */
@TableName("mmse_scale")
public class MMSEScaleEntity {

    // 主键ID
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;

    // 应用编码
    @ApiModelProperty(value = "应用编码")
    private String appCode;

    // 量表名称
    @ApiModelProperty(value = "量表名称")
    private String servicepkgName;

    // 量表描述
    @ApiModelProperty(value = "量表描述")
    private String description;

    // 量表图片URL
    @ApiModelProperty(value = "量表图片URL")
    private String imageUrl;

    // 量表类型
    @ApiModelProperty(value = "量表类型")
    private String scaleType;

    // 问题和选项JSON
    @ApiModelProperty(value = "问题和选项JSON")
    private String questionsJson;

    // 评分说明
    @ApiModelProperty(value = "评分说明")
    private String scoreDescription;

    // 评分区间JSON
    @ApiModelProperty(value = "评分区间JSON")
    private String scoreRangesJson;

    // 额外填写项JSON定义
    @ApiModelProperty(value = "额外填写项JSON定义")
    private String extraFieldsJson;

    // 量表状态：2-使用中，3-已下架
    @ApiModelProperty(value = "量表状态：2-使用中，3-已下架")
    private Integer servicepkgStatus;

    // 创建者ID
    @ApiModelProperty(value = "创建者ID")
    private Long creatorId;

    // 创建者姓名
    @ApiModelProperty(value = "创建者姓名")
    private String creatorName;

    // 创建时间
    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    // 更新时间
    @ApiModelProperty(value = "更新时间")
    private Date updateTime;

    // 逻辑删除：0-未删除，1-已删除
    @ApiModelProperty(value = "逻辑删除：0-未删除，1-已删除")
    @TableLogic
    private Integer deleted;

    /**
     * 高级评分配置
     */
    private String advancedScoreConfig;

    /**
     * advancedScoreConfig is the only field without a Swagger label, so it shows in the API docs
     * without a description; it is held as plain text like the JSON fields.
     */
    public String getAdvancedScoreConfig() {
        return this.advancedScoreConfig;
    }

    public void setAdvancedScoreConfig(final String advancedScoreConfig) {
        this.advancedScoreConfig = advancedScoreConfig;
    }

    /**
     * The id is generated by the database, so it stays null on a new object until an insert fills
     * it in.
     */
    public Long getId() {
        return this.id;
    }

    public String getAppCode() {
        return this.appCode;
    }

    public String getServicepkgName() {
        return this.servicepkgName;
    }

    public String getDescription() {
        return this.description;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getScaleType() {
        return this.scaleType;
    }

    /**
     * Returns the stored text as is; any JSON parsing is up to the caller, and invalid content is
     * not caught here.
     */
    public String getQuestionsJson() {
        return this.questionsJson;
    }

    public String getScoreDescription() {
        return this.scoreDescription;
    }

    /**
     * Raw text of the score ranges; the class does not check that the ranges are well formed.
     */
    public String getScoreRangesJson() {
        return this.scoreRangesJson;
    }

    /**
     * Raw text defining the extra fields; no structure is enforced here.
     */
    public String getExtraFieldsJson() {
        return this.extraFieldsJson;
    }

    /**
     * Per its label, 2 means in use and 3 means delisted, but the getter returns whatever number
     * was stored, including null.
     */
    public Integer getServicepkgStatus() {
        return this.servicepkgStatus;
    }

    public Long getCreatorId() {
        return this.creatorId;
    }

    public String getCreatorName() {
        return this.creatorName;
    }

    /**
     * Returns the stored Date object itself, and Date is mutable, so changing it changes this
     * entity's equality and hash.
     */
    public Date getCreateTime() {
        return this.createTime;
    }

    public Date getUpdateTime() {
        return this.updateTime;
    }

    /**
     * Per its label, 0 means not deleted and 1 means deleted; because the field is the
     * logical-delete column, normal framework reads see only undeleted rows.
     */
    public Integer getDeleted() {
        return this.deleted;
    }

    /**
     * Setting the id changes equals and hashCode, so an entity held in a hash-based collection
     * before insert can no longer be found there once its id is set.
     */
    public void setId(final Long id) {
        this.id = id;
    }

    public void setAppCode(final String appCode) {
        this.appCode = appCode;
    }

    public void setServicepkgName(final String servicepkgName) {
        this.servicepkgName = servicepkgName;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    public void setImageUrl(final String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setScaleType(final String scaleType) {
        this.scaleType = scaleType;
    }

    public void setQuestionsJson(final String questionsJson) {
        this.questionsJson = questionsJson;
    }

    public void setScoreDescription(final String scoreDescription) {
        this.scoreDescription = scoreDescription;
    }

    public void setScoreRangesJson(final String scoreRangesJson) {
        this.scoreRangesJson = scoreRangesJson;
    }

    public void setExtraFieldsJson(final String extraFieldsJson) {
        this.extraFieldsJson = extraFieldsJson;
    }

    /**
     * Accepts any Integer; keeping to the documented 2 or 3 is the caller's job.
     */
    public void setServicepkgStatus(final Integer servicepkgStatus) {
        this.servicepkgStatus = servicepkgStatus;
    }

    public void setCreatorId(final Long creatorId) {
        this.creatorId = creatorId;
    }

    public void setCreatorName(final String creatorName) {
        this.creatorName = creatorName;
    }

    public void setCreateTime(final Date createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(final Date updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Writing the flag directly bypasses the framework's logical-delete handling, so the value is
     * stored only if this object is saved through an update.
     */
    public void setDeleted(final Integer deleted) {
        this.deleted = deleted;
    }

    /**
     * Checks all seventeen fields in declaration order and returns false at the first mismatch;
     * null equals null, and null never equals a value.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof MMSEScaleEntity)) return false;
        final MMSEScaleEntity other = (MMSEScaleEntity)o;
        // Delegating to the other object's canEqual keeps the result symmetric when a subclass
        // narrows what it accepts.
        if (!other.canEqual((Object)this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$appCode = this.getAppCode();
        final Object other$appCode = other.getAppCode();
        if (this$appCode == null ? other$appCode != null : !this$appCode.equals(other$appCode)) return false;
        final Object this$servicepkgName = this.getServicepkgName();
        final Object other$servicepkgName = other.getServicepkgName();
        if (this$servicepkgName == null ? other$servicepkgName != null : !this$servicepkgName.equals(other$servicepkgName))
            return false;
        final Object this$description = this.getDescription();
        final Object other$description = other.getDescription();
        if (this$description == null ? other$description != null : !this$description.equals(other$description))
            return false;
        final Object this$imageUrl = this.getImageUrl();
        final Object other$imageUrl = other.getImageUrl();
        if (this$imageUrl == null ? other$imageUrl != null : !this$imageUrl.equals(other$imageUrl)) return false;
        final Object this$scaleType = this.getScaleType();
        final Object other$scaleType = other.getScaleType();
        if (this$scaleType == null ? other$scaleType != null : !this$scaleType.equals(other$scaleType)) return false;
        final Object this$questionsJson = this.getQuestionsJson();
        final Object other$questionsJson = other.getQuestionsJson();
        // JSON is compared as text, so two documents with the same content but different spacing
        // or key order count as different.
        if (this$questionsJson == null ? other$questionsJson != null : !this$questionsJson.equals(other$questionsJson))
            return false;
        final Object this$scoreDescription = this.getScoreDescription();
        final Object other$scoreDescription = other.getScoreDescription();
        if (this$scoreDescription == null ? other$scoreDescription != null : !this$scoreDescription.equals(other$scoreDescription))
            return false;
        final Object this$scoreRangesJson = this.getScoreRangesJson();
        final Object other$scoreRangesJson = other.getScoreRangesJson();
        if (this$scoreRangesJson == null ? other$scoreRangesJson != null : !this$scoreRangesJson.equals(other$scoreRangesJson))
            return false;
        final Object this$extraFieldsJson = this.getExtraFieldsJson();
        final Object other$extraFieldsJson = other.getExtraFieldsJson();
        if (this$extraFieldsJson == null ? other$extraFieldsJson != null : !this$extraFieldsJson.equals(other$extraFieldsJson))
            return false;
        final Object this$servicepkgStatus = this.getServicepkgStatus();
        final Object other$servicepkgStatus = other.getServicepkgStatus();
        if (this$servicepkgStatus == null ? other$servicepkgStatus != null : !this$servicepkgStatus.equals(other$servicepkgStatus))
            return false;
        final Object this$creatorId = this.getCreatorId();
        final Object other$creatorId = other.getCreatorId();
        if (this$creatorId == null ? other$creatorId != null : !this$creatorId.equals(other$creatorId)) return false;
        final Object this$creatorName = this.getCreatorName();
        final Object other$creatorName = other.getCreatorName();
        if (this$creatorName == null ? other$creatorName != null : !this$creatorName.equals(other$creatorName))
            return false;
        final Object this$createTime = this.getCreateTime();
        final Object other$createTime = other.getCreateTime();
        // Date equality compares millisecond timestamps, so two times one millisecond apart make
        // the entities unequal.
        if (this$createTime == null ? other$createTime != null : !this$createTime.equals(other$createTime))
            return false;
        final Object this$updateTime = this.getUpdateTime();
        final Object other$updateTime = other.getUpdateTime();
        if (this$updateTime == null ? other$updateTime != null : !this$updateTime.equals(other$updateTime))
            return false;
        final Object this$deleted = this.getDeleted();
        final Object other$deleted = other.getDeleted();
        if (this$deleted == null ? other$deleted != null : !this$deleted.equals(other$deleted)) return false;
        final Object this$advancedScoreConfig = this.getAdvancedScoreConfig();
        final Object other$advancedScoreConfig = other.getAdvancedScoreConfig();
        // advancedScoreConfig is the final field checked; reaching the end means every field
        // matched.
        if (this$advancedScoreConfig == null ? other$advancedScoreConfig != null : !this$advancedScoreConfig.equals(other$advancedScoreConfig))
            return false;
        return true;
    }

    /**
     * A subclass adding its own fields should override this so it won't equal a plain instance.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof MMSEScaleEntity;
    }

    /**
     * Hashes the same seventeen fields as equals, so equal entities always hash alike; each step
     * is result * 59 plus the field hash, using 43 for null, and int overflow just wraps around.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $appCode = this.getAppCode();
        result = result * PRIME + ($appCode == null ? 43 : $appCode.hashCode());
        final Object $servicepkgName = this.getServicepkgName();
        result = result * PRIME + ($servicepkgName == null ? 43 : $servicepkgName.hashCode());
        final Object $description = this.getDescription();
        result = result * PRIME + ($description == null ? 43 : $description.hashCode());
        final Object $imageUrl = this.getImageUrl();
        result = result * PRIME + ($imageUrl == null ? 43 : $imageUrl.hashCode());
        final Object $scaleType = this.getScaleType();
        result = result * PRIME + ($scaleType == null ? 43 : $scaleType.hashCode());
        final Object $questionsJson = this.getQuestionsJson();
        result = result * PRIME + ($questionsJson == null ? 43 : $questionsJson.hashCode());
        final Object $scoreDescription = this.getScoreDescription();
        result = result * PRIME + ($scoreDescription == null ? 43 : $scoreDescription.hashCode());
        final Object $scoreRangesJson = this.getScoreRangesJson();
        result = result * PRIME + ($scoreRangesJson == null ? 43 : $scoreRangesJson.hashCode());
        final Object $extraFieldsJson = this.getExtraFieldsJson();
        result = result * PRIME + ($extraFieldsJson == null ? 43 : $extraFieldsJson.hashCode());
        final Object $servicepkgStatus = this.getServicepkgStatus();
        result = result * PRIME + ($servicepkgStatus == null ? 43 : $servicepkgStatus.hashCode());
        final Object $creatorId = this.getCreatorId();
        result = result * PRIME + ($creatorId == null ? 43 : $creatorId.hashCode());
        final Object $creatorName = this.getCreatorName();
        result = result * PRIME + ($creatorName == null ? 43 : $creatorName.hashCode());
        final Object $createTime = this.getCreateTime();
        result = result * PRIME + ($createTime == null ? 43 : $createTime.hashCode());
        final Object $updateTime = this.getUpdateTime();
        result = result * PRIME + ($updateTime == null ? 43 : $updateTime.hashCode());
        final Object $deleted = this.getDeleted();
        result = result * PRIME + ($deleted == null ? 43 : $deleted.hashCode());
        final Object $advancedScoreConfig = this.getAdvancedScoreConfig();
        result = result * PRIME + ($advancedScoreConfig == null ? 43 : $advancedScoreConfig.hashCode());
        return result;
    }

    /**
     * Prints every field in full, including the complete question and score JSON text, so logging
     * an entity can produce very long lines.
     */
    @Override
    public String toString() {
        return "MMSEScaleEntity(id=" + this.getId() + ", appCode=" + this.getAppCode() + ", servicepkgName=" + this.getServicepkgName() + ", description=" + this.getDescription() + ", imageUrl=" + this.getImageUrl() + ", scaleType=" + this.getScaleType() + ", questionsJson=" + this.getQuestionsJson() + ", scoreDescription=" + this.getScoreDescription() + ", scoreRangesJson=" + this.getScoreRangesJson() + ", extraFieldsJson=" + this.getExtraFieldsJson() + ", servicepkgStatus=" + this.getServicepkgStatus() + ", creatorId=" + this.getCreatorId() + ", creatorName=" + this.getCreatorName() + ", createTime=" + this.getCreateTime() + ", updateTime=" + this.getUpdateTime() + ", deleted=" + this.getDeleted() + ", advancedScoreConfig=" + this.getAdvancedScoreConfig() + ")";
    }
}
