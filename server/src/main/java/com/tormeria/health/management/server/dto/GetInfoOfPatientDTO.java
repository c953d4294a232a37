/*
 * Carries one patient's latest vital-sign readings plus the community's name, contact phone and a
 * session id, as a plain mutable bean for API responses. The Swagger annotations describe each
 * documented field in the generated API model. Values go in through the setters and come out
 * through the getters. equals, hashCode and toString all read the same nine properties through
 * those getters, so two instances count as equal exactly when they would also hash alike.
 */
package com.tormeria.health.management.server.dto;

import io.swagger.annotations.ApiModelProperty;

/**
 * @description 获取签约社区中的老人体征数据dto
 */
public class GetInfoOfPatientDTO {

    /**
     * Each measurement slot holds a reference to a nested DTO and stays null until its setter is
     * called; nothing here checks that the readings belong to one patient.
     */
    @ApiModelProperty(value = "血压")
    private BloodPressureDTO bloodPressure;

    @ApiModelProperty(value = "血糖")
    private BloodGlucoseDTO bloodGlucose;

    @ApiModelProperty(value = "心率")
    private HeartRateDTO heartRate;

    @ApiModelProperty(value = "体脂")
    private BodyFatDTO bodyFat;

    @ApiModelProperty(value = "血脂")
    private BloodFatDTO bloodFat;

    @ApiModelProperty(value = "认知功能")
    private CognitionDTO cognition;

    @ApiModelProperty(value = "社区名称")
    private String communityName;

    @ApiModelProperty(value = "社区电话")
    private String concatPhone;

    private String sessionId;

    /**
     * Getters hand back the stored reference itself, not a copy, so if a nested DTO is mutable,
     * changes made through the returned object also change this one.
     */
    public BloodPressureDTO getBloodPressure() {
        return bloodPressure;
    }

    public BloodGlucoseDTO getBloodGlucose() {
        return bloodGlucose;
    }

    public HeartRateDTO getHeartRate() {
        return heartRate;
    }

    public BodyFatDTO getBodyFat() {
        return bodyFat;
    }

    public BloodFatDTO getBloodFat() {
        return bloodFat;
    }

    public CognitionDTO getCognition() {
        return cognition;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getConcatPhone() {
        return concatPhone;
    }

    public String getSessionId() {
        return sessionId;
    }

    /**
     * Setters store whatever they are given, null included, with no validation; a null later reads
     * as "missing" in equals and hashCode rather than causing an error.
     */
    public void setBloodPressure(final BloodPressureDTO bloodPressure) {
        this.bloodPressure = bloodPressure;
    }

    public void setBloodGlucose(final BloodGlucoseDTO bloodGlucose) {
        this.bloodGlucose = bloodGlucose;
    }

    public void setHeartRate(final HeartRateDTO heartRate) {
        this.heartRate = heartRate;
    }

    public void setBodyFat(final BodyFatDTO bodyFat) {
        this.bodyFat = bodyFat;
    }

    public void setBloodFat(final BloodFatDTO bloodFat) {
        this.bloodFat = bloodFat;
    }

    public void setCognition(final CognitionDTO cognition) {
        this.cognition = cognition;
    }

    public void setCommunityName(final String communityName) {
        this.communityName = communityName;
    }

    public void setConcatPhone(final String concatPhone) {
        this.concatPhone = concatPhone;
    }

    public void setSessionId(final String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public boolean equals(final Object o) {
        // The identity shortcut skips all nine field comparisons when an object is compared with
        // itself.
        if (o == this) return true;
        // The instanceof test also rejects null, because null is never an instance of any type.
        if (!(o instanceof GetInfoOfPatientDTO)) return false;
        final GetInfoOfPatientDTO other = (GetInfoOfPatientDTO) o;
        // Asking the other object whether it accepts this one keeps equals symmetric if a subclass
        // overrides canEqual to refuse plain instances of this class.
        if (!other.canEqual((Object) this)) return false;
        final Object this$bloodPressure = this.getBloodPressure();
        final Object other$bloodPressure = other.getBloodPressure();
        // Two nulls count as equal; otherwise the comparison uses the nested DTO's own equals,
        // which falls back to identity if that type doesn't override it.
        if (this$bloodPressure == null ? other$bloodPressure != null : !this$bloodPressure.equals(other$bloodPressure))
            return false;
        final Object this$bloodGlucose = this.getBloodGlucose();
        final Object other$bloodGlucose = other.getBloodGlucose();
        if (this$bloodGlucose == null ? other$bloodGlucose != null : !this$bloodGlucose.equals(other$bloodGlucose))
            return false;
        final Object this$heartRate = this.getHeartRate();
        final Object other$heartRate = other.getHeartRate();
        if (this$heartRate == null ? other$heartRate != null : !this$heartRate.equals(other$heartRate)) return false;
        final Object this$bodyFat = this.getBodyFat();
        final Object other$bodyFat = other.getBodyFat();
        if (this$bodyFat == null ? other$bodyFat != null : !this$bodyFat.equals(other$bodyFat)) return false;
        final Object this$bloodFat = this.getBloodFat();
        final Object other$bloodFat = other.getBloodFat();
        if (this$bloodFat == null ? other$bloodFat != null : !this$bloodFat.equals(other$bloodFat)) return false;
        final Object this$cognition = this.getCognition();
        final Object other$cognition = other.getCognition();
        if (this$cognition == null ? other$cognition != null : !this$cognition.equals(other$cognition)) return false;
        final Object this$communityName = this.getCommunityName();
        final Object other$communityName = other.getCommunityName();
        if (this$communityName == null ? other$communityName != null : !this$communityName.equals(other$communityName))
            return false;
        final Object this$concatPhone = this.getConcatPhone();
        final Object other$concatPhone = other.getConcatPhone();
        if (this$concatPhone == null ? other$concatPhone != null : !this$concatPhone.equals(other$concatPhone))
            return false;
        final Object this$sessionId = this.getSessionId();
        final Object other$sessionId = other.getSessionId();
        if (this$sessionId == null ? other$sessionId != null : !this$sessionId.equals(other$sessionId)) return false;
        // Reached only when all nine properties have matched, including the session id and the
        // contact phone.
        return true;
    }

    /**
     * Subclasses that add state can override this to return false for foreign types, so equality
     * with them stays symmetric.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof GetInfoOfPatientDTO;
    }

    @Override
    public int hashCode() {
        // Each property folds into result as result * 59 + its hash, so the order of properties
        // affects the value; int overflow simply wraps around.
        final int PRIME = 59;
        int result = 1;
        final Object $bloodPressure = this.getBloodPressure();
        // A null property contributes the fixed 43, so with all nine null the result is nine
        // rounds of r = r * 59 + 43, starting from 1.
        result = result * PRIME + ($bloodPressure == null ? 43 : $bloodPressure.hashCode());
        final Object $bloodGlucose = this.getBloodGlucose();
        result = result * PRIME + ($bloodGlucose == null ? 43 : $bloodGlucose.hashCode());
        final Object $heartRate = this.getHeartRate();
        result = result * PRIME + ($heartRate == null ? 43 : $heartRate.hashCode());
        final Object $bodyFat = this.getBodyFat();
        result = result * PRIME + ($bodyFat == null ? 43 : $bodyFat.hashCode());
        final Object $bloodFat = this.getBloodFat();
        result = result * PRIME + ($bloodFat == null ? 43 : $bloodFat.hashCode());
        final Object $cognition = this.getCognition();
        result = result * PRIME + ($cognition == null ? 43 : $cognition.hashCode());
        final Object $communityName = this.getCommunityName();
        result = result * PRIME + ($communityName == null ? 43 : $communityName.hashCode());
        final Object $concatPhone = this.getConcatPhone();
        result = result * PRIME + ($concatPhone == null ? 43 : $concatPhone.hashCode());
        final Object $sessionId = this.getSessionId();
        result = result * PRIME + ($sessionId == null ? 43 : $sessionId.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Nested DTOs print through their own toString and null properties print as "null"; the
        // session id and phone number appear in the output too.
        return "GetInfoOfPatientDTO(bloodPressure=" + this.getBloodPressure() + ", bloodGlucose=" + this.getBloodGlucose() + ", heartRate=" + this.getHeartRate() + ", bodyFat=" + this.getBodyFat() + ", bloodFat=" + this.getBloodFat() + ", cognition=" + this.getCognition() + ", communityName=" + this.getCommunityName() + ", concatPhone=" + this.getConcatPhone() + ", sessionId=" + this.getSessionId() + ")";
    }
}
