/*
 * Holds one row of follow-up plan usage figures: the plan's id and name, whether it is marked as a
 * common plan, and how many doctors use it. An instance starts from the no-argument constructor
 * and is filled through setters, so an unset reference field reads as null and an unset num reads
 * as 0. equals, hashCode and toString each work over the same four fields in declaration order.
 */
package com.tormeria.health.management.server.dto;

import io.swagger.annotations.ApiModelProperty;

public class FollowupPlanStatisticsDTO {
    @ApiModelProperty("随访计划id")
    private String follewupPlanId;
    @ApiModelProperty("随访计划名称")
    private String follewupPlanName;
    /**
     * The annotation lists 1 and 2 as the codes, but the field is a boxed Integer, so null is a
     * third possible state and equals only another null.
     */
    @ApiModelProperty("是否已添加常用 1:已添加常用 2：未添加常用")
    private Integer usedStatus;
    /**
     * A primitive int, so a row whose count was never set reads as 0 rather than null.
     */
    @ApiModelProperty("多少位医生使用")
    private int num;

    public FollowupPlanStatisticsDTO() {
    }

    public String getFollewupPlanId() {
        return this.follewupPlanId;
    }

    public String getFollewupPlanName() {
        return this.follewupPlanName;
    }

    public Integer getUsedStatus() {
        return this.usedStatus;
    }

    public int getNum() {
        return this.num;
    }

    public void setFollewupPlanId(final String follewupPlanId) {
        this.follewupPlanId = follewupPlanId;
    }

    public void setFollewupPlanName(final String follewupPlanName) {
        this.follewupPlanName = follewupPlanName;
    }

    public void setUsedStatus(final Integer usedStatus) {
        this.usedStatus = usedStatus;
    }

    public void setNum(final int num) {
        this.num = num;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof FollowupPlanStatisticsDTO)) {
            return false;
        }
        final FollowupPlanStatisticsDTO other = (FollowupPlanStatisticsDTO) o;
        // Asking the other object's canEqual, not only this one's, keeps equality symmetric if a
        // subclass overrides canEqual to accept only its own type.
        if (!other.canEqual(this)) {
            return false;
        }
        final Object this$follewupPlanId = this.getFollewupPlanId();
        final Object other$follewupPlanId = other.getFollewupPlanId();
        // A labeled block: a break skips the trailing return false, so two nulls count as equal
        // and a null never equals a non-null value. The same pattern repeats for each reference
        // field below.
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
        final Object this$usedStatus = this.getUsedStatus();
        final Object other$usedStatus = other.getUsedStatus();
        compareUsedStatus:
        {
            if (this$usedStatus == null) {
                if (other$usedStatus == null) {
                    break compareUsedStatus;
                }
            } else if (this$usedStatus.equals(other$usedStatus)) {
                break compareUsedStatus;
            }
            return false;
        }
        // num is a primitive, so it is compared with != and needs no null check.
        if (this.getNum() != other.getNum()) {
            return false;
        }
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof FollowupPlanStatisticsDTO;
    }

    /**
     * Each field is folded in as result * 59 plus its hash, with 43 added for a null field. For
     * example, with all three reference fields null and num 0: 1 → 102 → 6061 → 357642 → 21100878.
     * Overflow wraps silently. A field added to equals must be added here as well, or equal
     * objects could hash apart.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $follewupPlanId = this.getFollewupPlanId();
        result = result * 59 + (($follewupPlanId == null) ? 43 : $follewupPlanId.hashCode());
        final Object $follewupPlanName = this.getFollewupPlanName();
        result = result * 59 + (($follewupPlanName == null) ? 43 : $follewupPlanName.hashCode());
        final Object $usedStatus = this.getUsedStatus();
        result = result * 59 + (($usedStatus == null) ? 43 : $usedStatus.hashCode());
        result = result * 59 + this.getNum();
        return result;
    }

    @Override
    public String toString() {
        // Null fields print as the text null.
        return "FollowupPlanStatisticsDTO(follewupPlanId=" + this.getFollewupPlanId() + ", follewupPlanName=" + this.getFollewupPlanName() + ", usedStatus=" + this.getUsedStatus() + ", num=" + this.getNum() + ")";
    }
}
