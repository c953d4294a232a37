/*
 * Wraps a blood-fat query result: a total count, an untyped data payload, a list of DayDataDTO
 * entries and a list of day strings. All four fields are set and read through plain accessors. The
 * equals, hashCode and toString methods each cover all four fields in the same order, comparing
 * the count as a primitive and the rest null-safely.
 */
package com.tormeria.health.management.server.dto;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * 查询血脂dto
 */
public class GetBloodFatDTO {
    @ApiModelProperty(value = "总记录数")
    private long totalCount;
    /**
     * Typed as Object, so the JSON output takes whatever shape the stored value has, and equality
     * rests on that value's own equals.
     */
    @ApiModelProperty(value = "数据")
    private Object data;
    /**
     * Held separately from days; nothing in this class keeps the two lists the same length or
     * aligned.
     */
    @ApiModelProperty(value = "最近五天数据")
    private List<DayDataDTO> dayDataDTOs;
    @ApiModelProperty(value = "日期")
    private List<String> days;

    public long getTotalCount() {
        return this.totalCount;
    }

    public Object getData() {
        return this.data;
    }

    public List<DayDataDTO> getDayDataDTOs() {
        return this.dayDataDTOs;
    }

    public List<String> getDays() {
        return this.days;
    }

    public void setTotalCount(final long totalCount) {
        this.totalCount = totalCount;
    }

    public void setData(final Object data) {
        this.data = data;
    }

    public void setDayDataDTOs(final List<DayDataDTO> dayDataDTOs) {
        this.dayDataDTOs = dayDataDTOs;
    }

    public void setDays(final List<String> days) {
        this.days = days;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GetBloodFatDTO)) {
            return false;
        }
        final GetBloodFatDTO other = (GetBloodFatDTO) o;
        if (!other.canEqual((Object) this)) {
            return false;
        }
        // The primitive count is compared first with !=, a cheap early exit before any object
        // comparison.
        if (this.getTotalCount() != other.getTotalCount()) {
            return false;
        }
        final Object this$data = this.getData();
        final Object other$data = other.getData();
        Label_0065: {
            if (this$data == null) {
                if (other$data == null) {
                    break Label_0065;
                }
            }
            else if (this$data.equals(other$data)) {
                break Label_0065;
            }
            return false;
        }
        final Object this$dayDataDTOs = this.getDayDataDTOs();
        final Object other$dayDataDTOs = other.getDayDataDTOs();
        Label_0102: {
            if (this$dayDataDTOs == null) {
                if (other$dayDataDTOs == null) {
                    break Label_0102;
                }
            }
            else if (this$dayDataDTOs.equals(other$dayDataDTOs)) {
                break Label_0102;
            }
            return false;
        }
        final Object this$days = this.getDays();
        final Object other$days = other.getDays();
        if (this$days == null) {
            if (other$days == null) {
                return true;
            }
        }
        else if (this$days.equals(other$days)) {
            return true;
        }
        return false;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof GetBloodFatDTO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final long $totalCount = this.getTotalCount();
        // Folds the long into an int by XOR of its high and low 32-bit halves. For totalCount 5
        // the high half is 0, which gives 5, so result becomes 1*59+5=64.
        result = result * 59 + (int) ($totalCount >>> 32 ^ $totalCount);
        final Object $data = this.getData();
        result = result * 59 + (($data == null) ? 43 : $data.hashCode());
        final Object $dayDataDTOs = this.getDayDataDTOs();
        result = result * 59 + (($dayDataDTOs == null) ? 43 : $dayDataDTOs.hashCode());
        final Object $days = this.getDays();
        result = result * 59 + (($days == null) ? 43 : $days.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // data prints through its runtime toString, and the two lists print element by element.
        return "GetBloodFatDTO(totalCount=" + getTotalCount() + ", data=" + getData() + ", dayDataDTOs=" + getDayDataDTOs() + ", days=" + getDays() + ")";
    }
}
