/*
 * Carries one count of follow-ups in a given status for a follow-up plan, pairing the status code
 * and the count with the plan's name and id. It is built with the no-argument constructor and
 * filled through setters, so the two int fields start at 0 and the Strings at null. equals,
 * hashCode and toString each cover the same four fields in the same order.
 */
package com.tormeria.health.management.server.dto;

import io.swagger.annotations.ApiModelProperty;

public class FollowupStatusCountDTO {
    /**
     * The annotation lists codes 1 to 4; being a primitive int, an unset status reads as 0, which
     * is not among them.
     */
    @ApiModelProperty("随访状态 1待开始 2随访中 3已结束 4已退款")
    private int followupStatus;
    @ApiModelProperty("统计数量")
    private int num;
    @ApiModelProperty("随访计划名称")
    private String follewupPlanName;
    @ApiModelProperty("随访计划Id")
    private String follewupPlanId;

    public FollowupStatusCountDTO() {
    }

    public int getFollowupStatus() {
        return this.followupStatus;
    }

    public int getNum() {
        return this.num;
    }

    public String getFollewupPlanName() {
        return this.follewupPlanName;
    }

    public String getFollewupPlanId() {
        return this.follewupPlanId;
    }

    public void setFollowupStatus(final int followupStatus) {
        this.followupStatus = followupStatus;
    }

    public void setNum(final int num) {
        this.num = num;
    }

    public void setFollewupPlanName(final String follewupPlanName) {
        this.follewupPlanName = follewupPlanName;
    }

    public void setFollewupPlanId(final String follewupPlanId) {
        this.follewupPlanId = follewupPlanId;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof FollowupStatusCountDTO)) {
            return false;
        }
        final FollowupStatusCountDTO other = (FollowupStatusCountDTO) o;
        // Checking the other object's canEqual keeps equality symmetric when a subclass narrows
        // canEqual.
        if (!other.canEqual(this)) {
            return false;
        }
        // The two primitive fields are checked first with plain !=, before the null-safe String
        // comparisons.
        if (this.getFollowupStatus() != other.getFollowupStatus()) {
            return false;
        }
        if (this.getNum() != other.getNum()) {
            return false;
        }
        final Object this$follewupPlanName = this.getFollewupPlanName();
        final Object other$follewupPlanName = other.getFollewupPlanName();
        // A break skips the return false, so two null names count as equal and null never matches
        // a non-null name.
        compareFollewupPlanName:
        {
            if (this$follewupPlanName == null) {
                if (other$follewupPlanName == null) {
                    break compareFollewupPlanName;
                }
            } else if (this$follewupPlanName.equals(other$follewupPlanName)) {
                break compareFollewupPlanName;
            }
            return false;
        }
        final Object this$follewupPlanId = this.getFollewupPlanId();
        final Object other$follewupPlanId = other.getFollewupPlanId();
        compareFollewupPlanId:
        {
            if (this$follewupPlanId == null) {
                if (other$follewupPlanId == null) {
                    break compareFollewupPlanId;
                }
            } else if (this$follewupPlanId.equals(other$follewupPlanId)) {
                break compareFollewupPlanId;
            }
            return false;
        }
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof FollowupStatusCountDTO;
    }

    /**
     * Each step is result * 59 plus the field's value, or plus 43 for a null String. For example,
     * status 2, num 5 and both Strings null give 1 → 61 → 3604 → 212679 → 12548104.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * 59 + this.getFollowupStatus();
        result = result * 59 + this.getNum();
        final Object $follewupPlanName = this.getFollewupPlanName();
        result = result * 59 + (($follewupPlanName == null) ? 43 : $follewupPlanName.hashCode());
        final Object $follewupPlanId = this.getFollewupPlanId();
        result = result * 59 + (($follewupPlanId == null) ? 43 : $follewupPlanId.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // A null plan name or id prints as the text null.
        return "FollowupStatusCountDTO(followupStatus=" + this.getFollowupStatus() + ", num=" + this.getNum() + ", follewupPlanName=" + this.getFollewupPlanName() + ", follewupPlanId=" + this.getFollewupPlanId() + ")";
    }
}
