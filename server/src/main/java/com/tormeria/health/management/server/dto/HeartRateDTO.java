/*
 * Holds one heart-rate reading for display: when it was measured, the rate as text, a flag saying
 * whether the rate falls inside its limits, and a quotaStatus value. Fields are set one by one
 * after the no-argument constructor. equals, hashCode and toString use the four fields in the same
 * order, so two readings are equal only when every field matches.
 */
package com.tormeria.health.management.server.dto;

import io.swagger.annotations.ApiModelProperty;

public class HeartRateDTO {
    /**
     * The measurement time is a String, so equals compares text. Two different renderings of the
     * same moment are unequal.
     */
    @ApiModelProperty("测量时间")
    private String days;
    /**
     * The rate is held as text, so "72" and "72.0" are different values here, and callers must
     * parse it before doing arithmetic.
     */
    @ApiModelProperty("心率")
    private String heartRate;
    /**
     * The annotation gives 0 for within limits, 1 for above and -1 for below. As a boxed Integer
     * it can also be null, which equals only another null.
     */
    @ApiModelProperty("心率是否超标 0 合格 1 大于 -1 小于")
    private Integer heartRateFlag;
    /**
     * quotaStatus has no annotation, yet it takes part in equals and hashCode like the annotated
     * fields, so two readings that differ only here are unequal.
     */
    private Integer quotaStatus;

    public HeartRateDTO() {
    }

    public String getDays() {
        return this.days;
    }

    public String getHeartRate() {
        return this.heartRate;
    }

    public Integer getHeartRateFlag() {
        return this.heartRateFlag;
    }

    public Integer getQuotaStatus() {
        return this.quotaStatus;
    }

    public void setDays(final String days) {
        this.days = days;
    }

    public void setHeartRate(final String heartRate) {
        this.heartRate = heartRate;
    }

    public void setHeartRateFlag(final Integer heartRateFlag) {
        this.heartRateFlag = heartRateFlag;
    }

    public void setQuotaStatus(final Integer quotaStatus) {
        this.quotaStatus = quotaStatus;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof HeartRateDTO)) {
            return false;
        }
        final HeartRateDTO other = (HeartRateDTO) o;
        // Deferring to the other object's canEqual keeps equality symmetric if a subclass
        // overrides canEqual.
        if (!other.canEqual(this)) {
            return false;
        }
        final Object this$days = this.getDays();
        final Object other$days = other.getDays();
        // A break jumps past the return false, so two null times are equal and null never equals a
        // set time. Each later field follows the same pattern.
        compareDays:
        {
            if (this$days == null) {
                if (other$days == null) {
                    break compareDays;
                }
            } else if (this$days.equals(other$days)) {
                break compareDays;
            }
            return false;
        }
        final Object this$heartRate = this.getHeartRate();
        final Object other$heartRate = other.getHeartRate();
        compareHeartRate:
        {
            if (this$heartRate == null) {
                if (other$heartRate == null) {
                    break compareHeartRate;
                }
            } else if (this$heartRate.equals(other$heartRate)) {
                break compareHeartRate;
            }
            return false;
        }
        final Object this$heartRateFlag = this.getHeartRateFlag();
        final Object other$heartRateFlag = other.getHeartRateFlag();
        compareHeartRateFlag:
        {
            if (this$heartRateFlag == null) {
                if (other$heartRateFlag == null) {
                    break compareHeartRateFlag;
                }
            } else if (this$heartRateFlag.equals(other$heartRateFlag)) {
                break compareHeartRateFlag;
            }
            return false;
        }
        final Object this$quotaStatus = this.getQuotaStatus();
        final Object other$quotaStatus = other.getQuotaStatus();
        compareQuotaStatus:
        {
            if (this$quotaStatus == null) {
                if (other$quotaStatus == null) {
                    break compareQuotaStatus;
                }
            } else if (this$quotaStatus.equals(other$quotaStatus)) {
                break compareQuotaStatus;
            }
            return false;
        }
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof HeartRateDTO;
    }

    /**
     * Folds each field as result * 59 plus its hash, adding 43 for null. Example: days null,
     * heartRate "72" (hash 1755), flag 0 and quotaStatus null give 1 → 102 → 7773 → 458607 →
     * 27057856.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $days = this.getDays();
        result = result * 59 + (($days == null) ? 43 : $days.hashCode());
        final Object $heartRate = this.getHeartRate();
        result = result * 59 + (($heartRate == null) ? 43 : $heartRate.hashCode());
        final Object $heartRateFlag = this.getHeartRateFlag();
        result = result * 59 + (($heartRateFlag == null) ? 43 : $heartRateFlag.hashCode());
        final Object $quotaStatus = this.getQuotaStatus();
        result = result * 59 + (($quotaStatus == null) ? 43 : $quotaStatus.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Null fields print as the text null.
        return "HeartRateDTO(days=" + this.getDays() + ", heartRate=" + this.getHeartRate() + ", heartRateFlag=" + this.getHeartRateFlag() + ", quotaStatus=" + this.getQuotaStatus() + ")";
    }
}
