/*
 * Pairs a list of DayDataDTO entries with a list of day strings for one chart. Both lists are kept
 * as plain references, and equals and hashCode compare them by value.
 */
package com.tormeria.health.management.server.dto;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

public class ThresholdChartDTO {
    @ApiModelProperty(value = "最近8天数据")
    private List<DayDataDTO> dayDataDTOs;
    @ApiModelProperty(value = "日期")
    private List<String> days;

    public List<DayDataDTO> getDayDataDTOs() {
        return this.dayDataDTOs;
    }

    public List<String> getDays() {
        return this.days;
    }

    public void setDayDataDTOs(final List<DayDataDTO> dayDataDTOs) {
        this.dayDataDTOs = dayDataDTOs;
    }

    public void setDays(final List<String> days) {
        this.days = days;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ThresholdChartDTO)) return false;
        final ThresholdChartDTO other = (ThresholdChartDTO) o;
        if (!other.canEqual(this)) return false;
        final Object this$dayDataDTOs = this.getDayDataDTOs();
        final Object other$dayDataDTOs = other.getDayDataDTOs();
        // Both lists compare by List.equals, so order matters and each element is compared with
        // its own equals.
        if (this$dayDataDTOs == null ? other$dayDataDTOs != null : !this$dayDataDTOs.equals(other$dayDataDTOs))
            return false;
        final Object this$days = this.getDays();
        final Object other$days = other.getDays();
        if (this$days == null ? other$days != null : !this$days.equals(other$days)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof ThresholdChartDTO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        // With both lists null the hash is 1*59+43=102, then 102*59+43=6061; an empty list adds
        // the empty list's hash, 1, instead of 43.
        int result = 1;
        final Object $dayDataDTOs = this.getDayDataDTOs();
        result = result * PRIME + ($dayDataDTOs == null ? 43 : $dayDataDTOs.hashCode());
        final Object $days = this.getDays();
        result = result * PRIME + ($days == null ? 43 : $days.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ThresholdChartDTO(dayDataDTOs=" + this.getDayDataDTOs() + ", days=" + this.getDays() + ")";
    }
}
