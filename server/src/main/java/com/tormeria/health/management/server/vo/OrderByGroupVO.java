/*
 * Holds seven String values as a mutable bean documented for Swagger: doctor id, doctor user id,
 * patient group id, follow-up plan id and name, an app code and a message. Callers fill it through
 * the setters and read it back through the getters. equals, hashCode and toString treat all seven
 * fields alike, comparing and hashing the text exactly.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;

public class OrderByGroupVO {

    /**
     * Kept apart from doctorUserId. equals and hashCode treat the two as independent values that
     * must both match.
     */
    @ApiModelProperty("医生Id")
    private String doctorId;

    @ApiModelProperty("医生用户Id")
    private String doctorUserId;

    @ApiModelProperty("患者组id")
    private String patientGroupId;

    @ApiModelProperty("随访计划id")
    private String followupPlanId;

    /**
     * The field and its accessors are spelled follewupPlanName. JavaBeans-style tools derive the
     * property name from getFollewupPlanName and setFollewupPlanName, so renaming either side
     * changes the name they see.
     */
    @ApiModelProperty("随访计划名称")
    private String follewupPlanName;

    @ApiModelProperty("appcode")
    private String appCode;

    /**
     * Free-text message that takes part in equality and hashing like the ids, so two instances
     * differing only in this text are not equal.
     */
    @ApiModelProperty("留言")
    private String words;

    public String getDoctorId() {
        return this.doctorId;
    }

    public String getDoctorUserId() {
        return this.doctorUserId;
    }

    public String getPatientGroupId() {
        return this.patientGroupId;
    }

    public String getFollowupPlanId() {
        return this.followupPlanId;
    }

    public String getFollewupPlanName() {
        return this.follewupPlanName;
    }

    public String getAppCode() {
        return this.appCode;
    }

    public String getWords() {
        return this.words;
    }

    public void setDoctorId(final String doctorId) {
        this.doctorId = doctorId;
    }

    public void setDoctorUserId(final String doctorUserId) {
        this.doctorUserId = doctorUserId;
    }

    public void setPatientGroupId(final String patientGroupId) {
        this.patientGroupId = patientGroupId;
    }

    public void setFollowupPlanId(final String followupPlanId) {
        this.followupPlanId = followupPlanId;
    }

    public void setFollewupPlanName(final String follewupPlanName) {
        this.follewupPlanName = follewupPlanName;
    }

    public void setAppCode(final String appCode) {
        this.appCode = appCode;
    }

    public void setWords(final String words) {
        this.words = words;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof OrderByGroupVO)) return false;
        final OrderByGroupVO other = (OrderByGroupVO) o;
        // The instanceof check lets subclasses through. Asking the other side's canEqual too means
        // a subclass that overrides canEqual can refuse plain instances, and equality then stays
        // symmetric.
        if (!other.canEqual((Object) this)) return false;
        final Object this$doctorId = this.getDoctorId();
        final Object other$doctorId = other.getDoctorId();
        // Null-safe comparison: two nulls match, and a null against a value does not. The method
        // returns false at the first differing field.
        if (this$doctorId == null ? other$doctorId != null : !this$doctorId.equals(other$doctorId)) return false;
        final Object this$doctorUserId = this.getDoctorUserId();
        final Object other$doctorUserId = other.getDoctorUserId();
        if (this$doctorUserId == null ? other$doctorUserId != null : !this$doctorUserId.equals(other$doctorUserId))
            return false;
        final Object this$patientGroupId = this.getPatientGroupId();
        final Object other$patientGroupId = other.getPatientGroupId();
        if (this$patientGroupId == null ? other$patientGroupId != null : !this$patientGroupId.equals(other$patientGroupId))
            return false;
        final Object this$followupPlanId = this.getFollowupPlanId();
        final Object other$followupPlanId = other.getFollowupPlanId();
        if (this$followupPlanId == null ? other$followupPlanId != null : !this$followupPlanId.equals(other$followupPlanId))
            return false;
        final Object this$follewupPlanName = this.getFollewupPlanName();
        final Object other$follewupPlanName = other.getFollewupPlanName();
        if (this$follewupPlanName == null ? other$follewupPlanName != null : !this$follewupPlanName.equals(other$follewupPlanName))
            return false;
        final Object this$appCode = this.getAppCode();
        final Object other$appCode = other.getAppCode();
        if (this$appCode == null ? other$appCode != null : !this$appCode.equals(other$appCode)) return false;
        final Object this$words = this.getWords();
        final Object other$words = other.getWords();
        if (this$words == null ? other$words != null : !this$words.equals(other$words)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof OrderByGroupVO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        // For example, doctorId "a" gives 1*59+97 = 156, since "a".hashCode() is 97. A null
        // doctorUserId then gives 156*59+43 = 9247, and the remaining five fields continue the
        // same way.
        int result = 1;
        final Object $doctorId = this.getDoctorId();
        result = result * PRIME + ($doctorId == null ? 43 : $doctorId.hashCode());
        final Object $doctorUserId = this.getDoctorUserId();
        result = result * PRIME + ($doctorUserId == null ? 43 : $doctorUserId.hashCode());
        final Object $patientGroupId = this.getPatientGroupId();
        result = result * PRIME + ($patientGroupId == null ? 43 : $patientGroupId.hashCode());
        final Object $followupPlanId = this.getFollowupPlanId();
        result = result * PRIME + ($followupPlanId == null ? 43 : $followupPlanId.hashCode());
        final Object $follewupPlanName = this.getFollewupPlanName();
        result = result * PRIME + ($follewupPlanName == null ? 43 : $follewupPlanName.hashCode());
        final Object $appCode = this.getAppCode();
        result = result * PRIME + ($appCode == null ? 43 : $appCode.hashCode());
        final Object $words = this.getWords();
        result = result * PRIME + ($words == null ? 43 : $words.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints every field, including the message text, and any null appears as the text null.
        return "OrderByGroupVO(doctorId=" + this.getDoctorId() + ", doctorUserId=" + this.getDoctorUserId() + ", patientGroupId=" + this.getPatientGroupId() + ", followupPlanId=" + this.getFollowupPlanId() + ", follewupPlanName=" + this.getFollewupPlanName() + ", appCode=" + this.getAppCode() + ", words=" + this.getWords() + ")";
    }
}
