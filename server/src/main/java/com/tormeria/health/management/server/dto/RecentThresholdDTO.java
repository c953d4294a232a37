/*
 * Holds one quota reading as a mutable bean: the quota and parent ids, the value, its flag name
 * and a days string, all stored as given with no parsing or checks. equals, hashCode and toString
 * all walk the five fields in the same declared order, so two instances are equal only when every
 * field matches, nulls included.
 */
package com.tormeria.health.management.server.dto;

import io.swagger.annotations.ApiModelProperty;

public class RecentThresholdDTO {

    @ApiModelProperty(value = "指标id")
    private Integer quotaId;

    @ApiModelProperty(value = "父指标值id")
    private Integer quotaParentId;

    @ApiModelProperty(value = "指标值")
    private String quotaValue;

    @ApiModelProperty(value = "指标值标识名称")
    private String quotaFlagName;

    @ApiModelProperty(value = "测量时间")
    private String days;

    public Integer getQuotaId() {
        return this.quotaId;
    }

    public Integer getQuotaParentId() {
        return this.quotaParentId;
    }

    public String getQuotaValue() {
        return this.quotaValue;
    }

    public String getQuotaFlagName() {
        return this.quotaFlagName;
    }

    public String getDays() {
        return this.days;
    }

    public void setQuotaId(final Integer quotaId) {
        this.quotaId = quotaId;
    }

    public void setQuotaParentId(final Integer quotaParentId) {
        this.quotaParentId = quotaParentId;
    }

    public void setQuotaValue(final String quotaValue) {
        this.quotaValue = quotaValue;
    }

    public void setQuotaFlagName(final String quotaFlagName) {
        this.quotaFlagName = quotaFlagName;
    }

    public void setDays(final String days) {
        this.days = days;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof RecentThresholdDTO)) return false;
        final RecentThresholdDTO other = (RecentThresholdDTO) o;
        // Checking canEqual on the other object keeps equals symmetric if a subclass narrows the
        // types it accepts.
        if (!other.canEqual(this)) return false;
        final Object this$quotaId = this.getQuotaId();
        final Object other$quotaId = other.getQuotaId();
        // This null-safe comparison repeats for each field: null matches only null, otherwise the
        // field's equals decides, and the first mismatch ends the method.
        if (this$quotaId == null ? other$quotaId != null : !this$quotaId.equals(other$quotaId)) return false;
        final Object this$quotaParentId = this.getQuotaParentId();
        final Object other$quotaParentId = other.getQuotaParentId();
        if (this$quotaParentId == null ? other$quotaParentId != null : !this$quotaParentId.equals(other$quotaParentId))
            return false;
        final Object this$quotaValue = this.getQuotaValue();
        final Object other$quotaValue = other.getQuotaValue();
        if (this$quotaValue == null ? other$quotaValue != null : !this$quotaValue.equals(other$quotaValue))
            return false;
        final Object this$quotaFlagName = this.getQuotaFlagName();
        final Object other$quotaFlagName = other.getQuotaFlagName();
        if (this$quotaFlagName == null ? other$quotaFlagName != null : !this$quotaFlagName.equals(other$quotaFlagName))
            return false;
        final Object this$days = this.getDays();
        final Object other$days = other.getDays();
        if (this$days == null ? other$days != null : !this$days.equals(other$days)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof RecentThresholdDTO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        // Follows the same field order as equals: multiply by 59, then add the field's hash, or 43
        // for null. For quotaId 2 with a null parent id, the first step gives 61 and the second
        // gives 61*59+43=3642.
        int result = 1;
        final Object $quotaId = this.getQuotaId();
        result = result * PRIME + ($quotaId == null ? 43 : $quotaId.hashCode());
        final Object $quotaParentId = this.getQuotaParentId();
        result = result * PRIME + ($quotaParentId == null ? 43 : $quotaParentId.hashCode());
        final Object $quotaValue = this.getQuotaValue();
        result = result * PRIME + ($quotaValue == null ? 43 : $quotaValue.hashCode());
        final Object $quotaFlagName = this.getQuotaFlagName();
        result = result * PRIME + ($quotaFlagName == null ? 43 : $quotaFlagName.hashCode());
        final Object $days = this.getDays();
        result = result * PRIME + ($days == null ? 43 : $days.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Fields are concatenated directly, so a null field prints as the text null.
        return "RecentThresholdDTO(quotaId=" + this.getQuotaId() + ", quotaParentId=" + this.getQuotaParentId() + ", quotaValue=" + this.getQuotaValue() + ", quotaFlagName=" + this.getQuotaFlagName() + ", days=" + this.getDays() + ")";
    }
}
