/*
 * Groups follow-up plan detail items under a single interval in days and a single send status, as
 * a mutable bean documented for Swagger. The list is stored and returned by reference, so a caller
 * that keeps the list it set or fetched shares it with this object. equals and hashCode read that
 * list's current contents on each call.
 */
package com.tormeria.health.management.server.vo;

import com.tormeria.health.management.server.entity.FollowupPlanDetailVO;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

public class NewFollowupPlanContentList {

    @ApiModelProperty("间隔天数")
    private Integer spaceDay;

    /**
     * The Swagger description lists codes 1, 2 and 3 for pending, pushed and cancelled. The setter
     * accepts any Integer, including null.
     */
    @ApiModelProperty("随访详情订单推送状态 1 待推送 2 已推送 3 已取消")
    private Integer sendStatus;

    @ApiModelProperty("随访计划详情")
    private List<FollowupPlanDetailVO> followupPlanDetailEntityList;

    public Integer getSpaceDay() {
        return this.spaceDay;
    }

    public Integer getSendStatus() {
        return this.sendStatus;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through it changes
     * this object's equality and hash.
     */
    public List<FollowupPlanDetailVO> getFollowupPlanDetailEntityList() {
        return this.followupPlanDetailEntityList;
    }

    public void setSpaceDay(final Integer spaceDay) {
        this.spaceDay = spaceDay;
    }

    public void setSendStatus(final Integer sendStatus) {
        this.sendStatus = sendStatus;
    }

    public void setFollowupPlanDetailEntityList(final List<FollowupPlanDetailVO> followupPlanDetailEntityList) {
        this.followupPlanDetailEntityList = followupPlanDetailEntityList;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof NewFollowupPlanContentList)) return false;
        final NewFollowupPlanContentList other = (NewFollowupPlanContentList) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$spaceDay = this.getSpaceDay();
        final Object other$spaceDay = other.getSpaceDay();
        if (this$spaceDay == null ? other$spaceDay != null : !this$spaceDay.equals(other$spaceDay)) return false;
        final Object this$sendStatus = this.getSendStatus();
        final Object other$sendStatus = other.getSendStatus();
        if (this$sendStatus == null ? other$sendStatus != null : !this$sendStatus.equals(other$sendStatus))
            return false;
        final Object this$followupPlanDetailEntityList = this.getFollowupPlanDetailEntityList();
        final Object other$followupPlanDetailEntityList = other.getFollowupPlanDetailEntityList();
        // List equality compares size and then each element in order using the element type's
        // equals, so the same items in a different order do not match.
        if (this$followupPlanDetailEntityList == null ? other$followupPlanDetailEntityList != null : !this$followupPlanDetailEntityList.equals(other$followupPlanDetailEntityList))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof NewFollowupPlanContentList;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        // Uses the same 59-and-43 scheme as equals-compatible beans here: with all three fields
        // null, the result runs 102, 6061, 357642. A list's hash changes with its elements, so an
        // instance altered after going into a hash set may no longer be found there.
        int result = 1;
        final Object $spaceDay = this.getSpaceDay();
        result = result * PRIME + ($spaceDay == null ? 43 : $spaceDay.hashCode());
        final Object $sendStatus = this.getSendStatus();
        result = result * PRIME + ($sendStatus == null ? 43 : $sendStatus.hashCode());
        final Object $followupPlanDetailEntityList = this.getFollowupPlanDetailEntityList();
        result = result * PRIME + ($followupPlanDetailEntityList == null ? 43 : $followupPlanDetailEntityList.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "NewFollowupPlanContentList(spaceDay=" + this.getSpaceDay() + ", sendStatus=" + this.getSendStatus() + ", followupPlanDetailEntityList=" + this.getFollowupPlanDetailEntityList() + ")";
    }
}
