/*
 * Carries a doctor id, a follow-up plan id and an app code, with no validation constraints.
 * Equality, hashing and the string form all use exactly these three fields.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;

public class DistributionRecordVO {

    @ApiModelProperty("医生Id")
    private String doctorId;

    @ApiModelProperty("随访计划Id")
    private String follewupPlanId;

    /**
     * Plain String with no constraint, so null and empty values are kept as given.
     */
    @ApiModelProperty("appcode")
    private String appCode;

    public String getDoctorId() {
        return this.doctorId;
    }

    public String getFollewupPlanId() {
        return this.follewupPlanId;
    }

    public String getAppCode() {
        return this.appCode;
    }

    public void setDoctorId(final String doctorId) {
        this.doctorId = doctorId;
    }

    public void setFollewupPlanId(final String follewupPlanId) {
        this.follewupPlanId = follewupPlanId;
    }

    public void setAppCode(final String appCode) {
        this.appCode = appCode;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof DistributionRecordVO)) return false;
        final DistributionRecordVO other = (DistributionRecordVO) o;
        // Checking the other object's canEqual keeps a.equals(b) and b.equals(a) in agreement when
        // a subclass narrows canEqual.
        if (!other.canEqual((Object) this)) return false;
        final Object this$doctorId = this.getDoctorId();
        final Object other$doctorId = other.getDoctorId();
        // Null-aware comparison: two null doctor ids match, but a null against a non-null does
        // not.
        if (this$doctorId == null ? other$doctorId != null : !this$doctorId.equals(other$doctorId)) return false;
        final Object this$follewupPlanId = this.getFollewupPlanId();
        final Object other$follewupPlanId = other.getFollewupPlanId();
        if (this$follewupPlanId == null ? other$follewupPlanId != null : !this$follewupPlanId.equals(other$follewupPlanId))
            return false;
        final Object this$appCode = this.getAppCode();
        final Object other$appCode = other.getAppCode();
        if (this$appCode == null ? other$appCode != null : !this$appCode.equals(other$appCode)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof DistributionRecordVO;
    }

    @Override
    public int hashCode() {
        // With all three fields null the hash is 357642: 1*59+43 = 102, then 102*59+43 = 6061,
        // then 6061*59+43 = 357642.
        final int PRIME = 59;
        int result = 1;
        final Object $doctorId = this.getDoctorId();
        result = result * PRIME + ($doctorId == null ? 43 : $doctorId.hashCode());
        final Object $follewupPlanId = this.getFollewupPlanId();
        result = result * PRIME + ($follewupPlanId == null ? 43 : $follewupPlanId.hashCode());
        final Object $appCode = this.getAppCode();
        result = result * PRIME + ($appCode == null ? 43 : $appCode.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Null fields appear as the text null, since string concatenation turns a null reference
        // into "null".
        return "DistributionRecordVO(doctorId=" + this.getDoctorId() + ", follewupPlanId=" + this.getFollewupPlanId() + ", appCode=" + this.getAppCode() + ")";
    }
}
