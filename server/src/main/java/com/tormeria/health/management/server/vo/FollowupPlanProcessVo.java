/*
 * Carries a follow-up plan's name together with its list of order detail entities as one value,
 * with Swagger annotations describing both fields for the API documentation. Equality, hashing and
 * text form all read the two fields through their getters, so the three stay consistent with each
 * other. Neither field is checked or defaulted, so either may be null.
 */
package com.tormeria.health.management.server.vo;

import com.tormeria.health.management.server.entity.FollowupPlanOrderDetailEntity;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * 随访进度
 */
public class FollowupPlanProcessVo {

    @ApiModelProperty("随访计划名称")
    private String followupPlanName;

    /**
     * The list reference is stored and returned as is. Equality and hashing follow the list's own
     * equals and hashCode, which compare elements in order, so the same entities in a different
     * order make two instances unequal.
     */
    @ApiModelProperty("随访进度详情")
    private List<FollowupPlanOrderDetailEntity> followupPlanOrderDetailEntityList;


    public String getFollowupPlanName() {
        return followupPlanName;
    }

    public List<FollowupPlanOrderDetailEntity> getFollowupPlanOrderDetailEntityList() {
        return followupPlanOrderDetailEntityList;
    }

    public void setFollowupPlanName(String followupPlanName) {
        this.followupPlanName = followupPlanName;
    }

    public void setFollowupPlanOrderDetailEntityList(List<FollowupPlanOrderDetailEntity> followupPlanOrderDetailEntityList) {
        this.followupPlanOrderDetailEntityList = followupPlanOrderDetailEntityList;
    }

    /**
     * Two instances are equal only when both fields match, with null matching only null. The
     * other.canEqual(this) call lets a subclass that narrows canEqual refuse equality with a plain
     * instance, so a.equals(b) and b.equals(a) agree.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof FollowupPlanProcessVo)) return false;
        FollowupPlanProcessVo other = (FollowupPlanProcessVo) o;
        if (!other.canEqual(this)) return false;
        Object this$followupPlanName = this.getFollowupPlanName();
        Object other$followupPlanName = other.getFollowupPlanName();
        if (this$followupPlanName == null ? other$followupPlanName != null : !this$followupPlanName.equals(other$followupPlanName))
            return false;
        Object this$followupPlanOrderDetailEntityList = this.getFollowupPlanOrderDetailEntityList();
        Object other$followupPlanOrderDetailEntityList = other.getFollowupPlanOrderDetailEntityList();
        if (this$followupPlanOrderDetailEntityList == null ? other$followupPlanOrderDetailEntityList != null : !this$followupPlanOrderDetailEntityList.equals(other$followupPlanOrderDetailEntityList))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof FollowupPlanProcessVo;
    }

    /**
     * Starts at 1 and, for each field, multiplies by 59 and adds the field's hash, or 43 for null.
     * With both fields null that is 1*59+43=102, then 102*59+43=6061.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $followupPlanName = this.getFollowupPlanName();
        result = result * PRIME + ($followupPlanName == null ? 43 : $followupPlanName.hashCode());
        Object $followupPlanOrderDetailEntityList = this.getFollowupPlanOrderDetailEntityList();
        result = result * PRIME + ($followupPlanOrderDetailEntityList == null ? 43 : $followupPlanOrderDetailEntityList.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "FollowupPlanProcessVo(followupPlanName=" + this.getFollowupPlanName() + ", followupPlanOrderDetailEntityList=" + this.getFollowupPlanOrderDetailEntityList() + ")";
    }
}
