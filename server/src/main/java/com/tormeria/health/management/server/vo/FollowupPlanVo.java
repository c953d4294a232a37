/*
 * Holds one row linking a service package service to a follow-up plan: the service's own id, the
 * package id, the service category's type code and name, and the follow-up plan's id and name. All
 * six fields are nullable wrappers set independently through setters. equals, hashCode and
 * toString each read every field through its getter in the same order, so two instances compare
 * and hash alike exactly when all six values match. The ids differ in type: the service id and
 * package id are Long, while the follow-up plan id is a String.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;

/**
 * 随访计划VO
 */
public class FollowupPlanVo {

    @ApiModelProperty("服务包服务id")
    private Long id;

    @ApiModelProperty("服务包信息表id")
    private Long servicepkgId;

    /**
     * Only the numeric category code is stored here. The name in serviceCategoryName is a separate
     * field, and nothing keeps the two in step.
     */
    @ApiModelProperty("服务包服务种类type")
    private Integer serviceCategoryType;

    @ApiModelProperty("服务包服务种类名称")
    private String serviceCategoryName;

    /**
     * The follow-up plan id is a String, unlike the Long id fields, so it compares by exact text;
     * "7" and "07" are different ids here.
     */
    @ApiModelProperty("随访计划id")
    private String followupPlanId;

    @ApiModelProperty("随访计划名字")
    private String followupPlanName;


    public Long getId() {
        return id;
    }

    public Long getServicepkgId() {
        return servicepkgId;
    }

    public Integer getServiceCategoryType() {
        return serviceCategoryType;
    }

    public String getServiceCategoryName() {
        return serviceCategoryName;
    }

    public String getFollowupPlanId() {
        return followupPlanId;
    }

    public String getFollowupPlanName() {
        return followupPlanName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setServicepkgId(Long servicepkgId) {
        this.servicepkgId = servicepkgId;
    }

    public void setServiceCategoryType(Integer serviceCategoryType) {
        this.serviceCategoryType = serviceCategoryType;
    }

    public void setServiceCategoryName(String serviceCategoryName) {
        this.serviceCategoryName = serviceCategoryName;
    }

    public void setFollowupPlanId(String followupPlanId) {
        this.followupPlanId = followupPlanId;
    }

    public void setFollowupPlanName(String followupPlanName) {
        this.followupPlanName = followupPlanName;
    }

    /**
     * Compares field by field in declaration order and returns false at the first mismatch. A
     * field that is null on both sides counts as equal; a field that is null on one side only does
     * not. The canEqual call on the other object keeps equality symmetric when a subclass narrows
     * canEqual.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof FollowupPlanVo)) return false;
        FollowupPlanVo other = (FollowupPlanVo) o;
        if (!other.canEqual(this)) return false;
        Object this$id = this.getId();
        Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        Object this$servicepkgId = this.getServicepkgId();
        Object other$servicepkgId = other.getServicepkgId();
        if (this$servicepkgId == null ? other$servicepkgId != null : !this$servicepkgId.equals(other$servicepkgId))
            return false;
        Object this$serviceCategoryType = this.getServiceCategoryType();
        Object other$serviceCategoryType = other.getServiceCategoryType();
        if (this$serviceCategoryType == null ? other$serviceCategoryType != null : !this$serviceCategoryType.equals(other$serviceCategoryType))
            return false;
        Object this$serviceCategoryName = this.getServiceCategoryName();
        Object other$serviceCategoryName = other.getServiceCategoryName();
        if (this$serviceCategoryName == null ? other$serviceCategoryName != null : !this$serviceCategoryName.equals(other$serviceCategoryName))
            return false;
        Object this$followupPlanId = this.getFollowupPlanId();
        Object other$followupPlanId = other.getFollowupPlanId();
        if (this$followupPlanId == null ? other$followupPlanId != null : !this$followupPlanId.equals(other$followupPlanId))
            return false;
        Object this$followupPlanName = this.getFollowupPlanName();
        Object other$followupPlanName = other.getFollowupPlanName();
        if (this$followupPlanName == null ? other$followupPlanName != null : !this$followupPlanName.equals(other$followupPlanName))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof FollowupPlanVo;
    }

    /**
     * Folds the six fields into result = result*59 + (hash, or 43 for null), starting at 1. Int
     * arithmetic wraps silently on overflow, which only changes the hash value. For example, an id
     * of 1L (whose Long hash is 1) gives 1*59+1=60 after the first step, while a null id gives
     * 102.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        Object $servicepkgId = this.getServicepkgId();
        result = result * PRIME + ($servicepkgId == null ? 43 : $servicepkgId.hashCode());
        Object $serviceCategoryType = this.getServiceCategoryType();
        result = result * PRIME + ($serviceCategoryType == null ? 43 : $serviceCategoryType.hashCode());
        Object $serviceCategoryName = this.getServiceCategoryName();
        result = result * PRIME + ($serviceCategoryName == null ? 43 : $serviceCategoryName.hashCode());
        Object $followupPlanId = this.getFollowupPlanId();
        result = result * PRIME + ($followupPlanId == null ? 43 : $followupPlanId.hashCode());
        Object $followupPlanName = this.getFollowupPlanName();
        result = result * PRIME + ($followupPlanName == null ? 43 : $followupPlanName.hashCode());
        return result;
    }

    /**
     * Builds the text from the getters in declaration order; null fields print as the word null.
     */
    @Override
    public String toString() {
        return "FollowupPlanVo(id=" + this.getId() + ", servicepkgId=" + this.getServicepkgId() + ", serviceCategoryType=" + this.getServiceCategoryType() + ", serviceCategoryName=" + this.getServiceCategoryName() + ", followupPlanId=" + this.getFollowupPlanId() + ", followupPlanName=" + this.getFollowupPlanName() + ")";
    }
}
