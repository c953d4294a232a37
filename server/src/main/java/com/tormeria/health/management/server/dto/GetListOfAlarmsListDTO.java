/*
 * Describes one row of an alarm list: which patient, their name, a day string and how many alarms
 * it counts. It is a plain mutable bean whose equals and hashCode cover all four properties,
 * comparing the three strings null-safely and the count numerically.
 */
package com.tormeria.health.management.server.dto;

import io.swagger.annotations.ApiModelProperty;

/**
 * @description 告警列表DTO
 */
public class GetListOfAlarmsListDTO {

    @ApiModelProperty(value = "患者id")
    private String patientId;

    @ApiModelProperty(value = "患者姓名")
    private String patientName;

    /**
     * quotaDay is kept as free text, so two spellings of the same moment compare as unequal.
     */
    @ApiModelProperty(value = "日期时间")
    private String quotaDay;

    /**
     * number is a primitive int, so a row whose count was never set reads as 0 rather than null.
     */
    @ApiModelProperty(value = "告警数量")
    private int number;

    public String getPatientId() {
        return patientId;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getQuotaDay() {
        return quotaDay;
    }

    public int getNumber() {
        return number;
    }

    public void setPatientId(final String patientId) {
        this.patientId = patientId;
    }

    public void setPatientName(final String patientName) {
        this.patientName = patientName;
    }

    public void setQuotaDay(final String quotaDay) {
        this.quotaDay = quotaDay;
    }

    public void setNumber(final int number) {
        this.number = number;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof GetListOfAlarmsListDTO)) return false;
        final GetListOfAlarmsListDTO other = (GetListOfAlarmsListDTO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$patientId = this.getPatientId();
        final Object other$patientId = other.getPatientId();
        if (this$patientId == null ? other$patientId != null : !this$patientId.equals(other$patientId)) return false;
        final Object this$patientName = this.getPatientName();
        final Object other$patientName = other.getPatientName();
        if (this$patientName == null ? other$patientName != null : !this$patientName.equals(other$patientName))
            return false;
        final Object this$quotaDay = this.getQuotaDay();
        final Object other$quotaDay = other.getQuotaDay();
        if (this$quotaDay == null ? other$quotaDay != null : !this$quotaDay.equals(other$quotaDay)) return false;
        // The count is compared with != because it is a primitive; the strings before it use
        // null-safe equals.
        if (this.getNumber() != other.getNumber()) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof GetListOfAlarmsListDTO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $patientId = this.getPatientId();
        result = result * PRIME + ($patientId == null ? 43 : $patientId.hashCode());
        final Object $patientName = this.getPatientName();
        result = result * PRIME + ($patientName == null ? 43 : $patientName.hashCode());
        final Object $quotaDay = this.getQuotaDay();
        result = result * PRIME + ($quotaDay == null ? 43 : $quotaDay.hashCode());
        // The int is added directly with no null substitute; for example, with all three strings
        // null and number 0, result goes 1 → 102 → 6061 → 357642 → 21100878.
        result = result * PRIME + this.getNumber();
        return result;
    }

    @Override
    public String toString() {
        // Prints all four properties; null strings appear as "null".
        return "GetListOfAlarmsListDTO(patientId=" + this.getPatientId() + ", patientName=" + this.getPatientName() + ", quotaDay=" + this.getQuotaDay() + ", number=" + this.getNumber() + ")";
    }
}
