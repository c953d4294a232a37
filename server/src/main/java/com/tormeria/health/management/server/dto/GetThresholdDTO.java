/*
 * Groups threshold entities by kind of measurement: blood pressure, blood sugar, heart rate, body
 * fat, blood fat and cognition. Each group is a list of ThresholdQuotaEntity, so one kind can hold
 * several threshold rows. The bean stores the lists by reference through its setters and returns
 * them unchanged through its getters. equals and hashCode use list equality, so they depend on
 * element order and on the entities' own equals and hashCode.
 */
package com.tormeria.health.management.server.dto;

import com.tormeria.health.management.server.entity.ThresholdQuotaEntity;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * No class-level description accompanies this type, unlike the sibling DTOs; only its fields carry
 * Swagger text.
 */
public class GetThresholdDTO {
    /**
     * Each list stays null until set, and null is distinct from an empty list in both equals and
     * hashCode.
     */
    @ApiModelProperty(value = "血压")
    private List<ThresholdQuotaEntity> bloodPressure;

    @ApiModelProperty(value = "血糖")
    private List<ThresholdQuotaEntity> bloodSugar;

    @ApiModelProperty(value = "心率")
    private List<ThresholdQuotaEntity> heartRate;

    @ApiModelProperty(value = "体脂")
    private List<ThresholdQuotaEntity> bodyFat;

    @ApiModelProperty(value = "血脂")
    private List<ThresholdQuotaEntity> bloodFat;

    @ApiModelProperty(value = "认知")
    private List<ThresholdQuotaEntity> cognitive;

    /**
     * Getters return the very list held by this object, so adding or removing entries through the
     * result changes this DTO, including its hash.
     */
    public List<ThresholdQuotaEntity> getBloodPressure() {
        return bloodPressure;
    }

    public List<ThresholdQuotaEntity> getBloodSugar() {
        return bloodSugar;
    }

    public List<ThresholdQuotaEntity> getHeartRate() {
        return heartRate;
    }

    public List<ThresholdQuotaEntity> getBodyFat() {
        return bodyFat;
    }

    public List<ThresholdQuotaEntity> getBloodFat() {
        return bloodFat;
    }

    public List<ThresholdQuotaEntity> getCognitive() {
        return cognitive;
    }

    /**
     * Setters keep the caller's list without copying it, so later changes the caller makes to that
     * list show up here too.
     */
    public void setBloodPressure(final List<ThresholdQuotaEntity> bloodPressure) {
        this.bloodPressure = bloodPressure;
    }

    public void setBloodSugar(final List<ThresholdQuotaEntity> bloodSugar) {
        this.bloodSugar = bloodSugar;
    }

    public void setHeartRate(final List<ThresholdQuotaEntity> heartRate) {
        this.heartRate = heartRate;
    }

    public void setBodyFat(final List<ThresholdQuotaEntity> bodyFat) {
        this.bodyFat = bodyFat;
    }

    public void setBloodFat(final List<ThresholdQuotaEntity> bloodFat) {
        this.bloodFat = bloodFat;
    }

    public void setCognitive(final List<ThresholdQuotaEntity> cognitive) {
        this.cognitive = cognitive;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof GetThresholdDTO)) return false;
        final GetThresholdDTO other = (GetThresholdDTO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$bloodPressure = this.getBloodPressure();
        final Object other$bloodPressure = other.getBloodPressure();
        // List equality compares element by element in order, so two lists holding the same
        // thresholds in a different order are unequal.
        if (this$bloodPressure == null ? other$bloodPressure != null : !this$bloodPressure.equals(other$bloodPressure))
            return false;
        final Object this$bloodSugar = this.getBloodSugar();
        final Object other$bloodSugar = other.getBloodSugar();
        if (this$bloodSugar == null ? other$bloodSugar != null : !this$bloodSugar.equals(other$bloodSugar))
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
        final Object this$cognitive = this.getCognitive();
        final Object other$cognitive = other.getCognitive();
        if (this$cognitive == null ? other$cognitive != null : !this$cognitive.equals(other$cognitive)) return false;
        // True only when all six lists match pairwise, with null matching only null.
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof GetThresholdDTO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $bloodPressure = this.getBloodPressure();
        // A null list contributes 43, while an empty list contributes its List hash of 1, so those
        // two cases also hash differently.
        result = result * PRIME + ($bloodPressure == null ? 43 : $bloodPressure.hashCode());
        final Object $bloodSugar = this.getBloodSugar();
        result = result * PRIME + ($bloodSugar == null ? 43 : $bloodSugar.hashCode());
        final Object $heartRate = this.getHeartRate();
        result = result * PRIME + ($heartRate == null ? 43 : $heartRate.hashCode());
        final Object $bodyFat = this.getBodyFat();
        result = result * PRIME + ($bodyFat == null ? 43 : $bodyFat.hashCode());
        final Object $bloodFat = this.getBloodFat();
        result = result * PRIME + ($bloodFat == null ? 43 : $bloodFat.hashCode());
        final Object $cognitive = this.getCognitive();
        result = result * PRIME + ($cognitive == null ? 43 : $cognitive.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Each list prints through its own toString, which in turn prints every entity, so output
        // length grows with the number of thresholds.
        return "GetThresholdDTO(bloodPressure=" + this.getBloodPressure() + ", bloodSugar=" + this.getBloodSugar() + ", heartRate=" + this.getHeartRate() + ", bodyFat=" + this.getBodyFat() + ", bloodFat=" + this.getBloodFat() + ", cognitive=" + this.getCognitive() + ")";
    }
}
