/*
 * Carries one follow-up plan entry: a status and a count, both held as Strings, together with the
 * plan's name and id. An instance is created with the no-argument constructor and filled through
 * setters. equals and hashCode compare and hash the four fields with null-safe checks, and
 * toString prints them in declaration order. Because every field is text, equality is exact string
 * equality throughout.
 */
package com.tormeria.health.management.server.dto;

import io.swagger.annotations.ApiModelProperty;

public class HospitalFollowupPlanDTO {
    /**
     * The status is free text with no codes listed, so "1" and " 1" are different statuses in
     * equals.
     */
    @ApiModelProperty("随访计划状态")
    private String followupPlanStatus;
    /**
     * The count is kept as a String, unlike the int counts in the other follow-up DTOs. equals
     * therefore compares text, so "05" and "5" are unequal, and any arithmetic needs a parse
     * first, which fails on non-numeric text.
     */
    @ApiModelProperty("数量")
    private String num;
    @ApiModelProperty("随访计划名称")
    private String follewupPlanName;
    @ApiModelProperty("随访计划Id")
    private String follewupPlanId;

    public HospitalFollowupPlanDTO() {
    }

    public String getFollowupPlanStatus() {
        return this.followupPlanStatus;
    }

    public String getNum() {
        return this.num;
    }

    public String getFollewupPlanName() {
        return this.follewupPlanName;
    }

    public String getFollewupPlanId() {
        return this.follewupPlanId;
    }

    public void setFollowupPlanStatus(final String followupPlanStatus) {
        this.followupPlanStatus = followupPlanStatus;
    }

    public void setNum(final String num) {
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
        if (!(o instanceof HospitalFollowupPlanDTO)) {
            return false;
        }
        final HospitalFollowupPlanDTO other = (HospitalFollowupPlanDTO) o;
        // Deferring to the other object's canEqual keeps equality symmetric when a subclass
        // narrows which types it accepts.
        if (!other.canEqual(this)) {
            return false;
        }
        final Object this$followupPlanStatus = this.getFollowupPlanStatus();
        final Object other$followupPlanStatus = other.getFollowupPlanStatus();
        // A break skips the return false, so two nulls are treated as equal and null never equals
        // a set value. The three blocks that follow repeat the pattern.
        compareFollowupPlanStatus:
        {
            if (this$followupPlanStatus == null) {
                if (other$followupPlanStatus == null) {
                    break compareFollowupPlanStatus;
                }
            } else if (this$followupPlanStatus.equals(other$followupPlanStatus)) {
                break compareFollowupPlanStatus;
            }
            return false;
        }
        final Object this$num = this.getNum();
        final Object other$num = other.getNum();
        compareNum:
        {
            if (this$num == null) {
                if (other$num == null) {
                    break compareNum;
                }
            } else if (this$num.equals(other$num)) {
                break compareNum;
            }
            return false;
        }
        final Object this$follewupPlanName = this.getFollewupPlanName();
        final Object other$follewupPlanName = other.getFollewupPlanName();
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
        return other instanceof HospitalFollowupPlanDTO;
    }

    /**
     * Each field adds its String hash, or 43 when null, after the running result is multiplied by
     * 59. Example: num "5" (hash 53) with the other three null gives 1 → 102 → 6071 → 358232 →
     * 21135731. Overflow wraps silently.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $followupPlanStatus = this.getFollowupPlanStatus();
        result = result * 59 + (($followupPlanStatus == null) ? 43 : $followupPlanStatus.hashCode());
        final Object $num = this.getNum();
        result = result * 59 + (($num == null) ? 43 : $num.hashCode());
        final Object $follewupPlanName = this.getFollewupPlanName();
        result = result * 59 + (($follewupPlanName == null) ? 43 : $follewupPlanName.hashCode());
        final Object $follewupPlanId = this.getFollewupPlanId();
        result = result * 59 + (($follewupPlanId == null) ? 43 : $follewupPlanId.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Null fields print as the text null.
        return "HospitalFollowupPlanDTO(followupPlanStatus=" + this.getFollowupPlanStatus() + ", num=" + this.getNum() + ", follewupPlanName=" + this.getFollewupPlanName() + ", follewupPlanId=" + this.getFollewupPlanId() + ")";
    }
}
