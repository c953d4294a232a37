package com.tormeria.health.management.server.dto;

import io.swagger.annotations.ApiModelProperty;

/**
 * 空腹血糖
 */
public class FastingBloodGlucoseDTO {
    @ApiModelProperty(value = "测量时间")
    private String days;
    @ApiModelProperty(value = "空腹血糖")
    private String fastingBloodGlucose;
    /**
     * The flag is a primitive int, so a DTO whose flag was never set reads 0, the same code as a
     * qualified reading. It can never be null, unlike the other fields.
     */
    @ApiModelProperty(value = "空腹血糖 是否超标 0 合格 1 糖耐量降低 2 糖尿病")
    private int fastingBloodGlucoseFlag;
    @ApiModelProperty(value = "年份")
    private String year;
    @ApiModelProperty(value = "月份和日期")
    private String monthAndDay;

    public String getDays() {
        return this.days;
    }

    public String getFastingBloodGlucose() {
        return this.fastingBloodGlucose;
    }

    public int getFastingBloodGlucoseFlag() {
        return this.fastingBloodGlucoseFlag;
    }

    public String getYear() {
        return this.year;
    }

    public String getMonthAndDay() {
        return this.monthAndDay;
    }

    public void setDays(final String days) {
        this.days = days;
    }

    public void setFastingBloodGlucose(final String fastingBloodGlucose) {
        this.fastingBloodGlucose = fastingBloodGlucose;
    }

    public void setFastingBloodGlucoseFlag(final int fastingBloodGlucoseFlag) {
        this.fastingBloodGlucoseFlag = fastingBloodGlucoseFlag;
    }

    public void setYear(final String year) {
        this.year = year;
    }

    public void setMonthAndDay(final String monthAndDay) {
        this.monthAndDay = monthAndDay;
    }

    /**
     * Two DTOs are equal only when all five fields match, and a null field matches only null.
     * Readings are compared as text, so "5.0" and "5.00" are different.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof FastingBloodGlucoseDTO)) {
            return false;
        }
        final FastingBloodGlucoseDTO other = (FastingBloodGlucoseDTO) o;
        // The reverse canEqual call keeps equals symmetric if a subclass narrows canEqual.
        if (!other.canEqual((Object) this)) {
            return false;
        }
        final Object this$days = this.getDays();
        final Object other$days = other.getDays();
        Label_0065: {
            if (this$days == null) {
                if (other$days == null) {
                    break Label_0065;
                }
            }
            else if (this$days.equals(other$days)) {
                break Label_0065;
            }
            return false;
        }
        final Object this$fastingBloodGlucose = this.getFastingBloodGlucose();
        final Object other$fastingBloodGlucose = other.getFastingBloodGlucose();
        Label_0102: {
            if (this$fastingBloodGlucose == null) {
                if (other$fastingBloodGlucose == null) {
                    break Label_0102;
                }
            }
            else if (this$fastingBloodGlucose.equals(other$fastingBloodGlucose)) {
                break Label_0102;
            }
            return false;
        }
        if (this.getFastingBloodGlucoseFlag() != other.getFastingBloodGlucoseFlag()) {
            return false;
        }
        final Object this$year = this.getYear();
        final Object other$year = other.getYear();
        Label_0148: {
            if (this$year == null) {
                if (other$year == null) {
                    break Label_0148;
                }
            }
            else if (this$year.equals(other$year)) {
                break Label_0148;
            }
            return false;
        }
        final Object this$monthAndDay = this.getMonthAndDay();
        final Object other$monthAndDay = other.getMonthAndDay();
        if (this$monthAndDay == null) {
            if (other$monthAndDay == null) {
                return true;
            }
        }
        else if (this$monthAndDay.equals(other$monthAndDay)) {
            return true;
        }
        return false;
    }

    /**
     * A subclass that adds fields must override this, or a base instance may equal it.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof FastingBloodGlucoseDTO;
    }

    /**
     * Uses exactly the fields equals compares, so equal objects hash alike. A null field adds 43,
     * and the flag is added as is. With every field null and flag 0 the result is
     * ((((1*59+43)*59+43)*59+0)*59+43)*59+43 = 1244804699. Larger values wrap silently.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $days = this.getDays();
        result = result * 59 + (($days == null) ? 43 : $days.hashCode());
        final Object $fastingBloodGlucose = this.getFastingBloodGlucose();
        result = result * 59 + (($fastingBloodGlucose == null) ? 43 : $fastingBloodGlucose.hashCode());
        result = result * 59 + this.getFastingBloodGlucoseFlag();
        final Object $year = this.getYear();
        result = result * 59 + (($year == null) ? 43 : $year.hashCode());
        final Object $monthAndDay = this.getMonthAndDay();
        result = result * 59 + (($monthAndDay == null) ? 43 : $monthAndDay.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints every field; nulls appear as "null".
        return "FastingBloodGlucoseDTO(days=" + getDays() + ", fastingBloodGlucose=" + getFastingBloodGlucose() + ", fastingBloodGlucoseFlag=" + getFastingBloodGlucoseFlag() + ", year=" + getYear() + ", monthAndDay=" + getMonthAndDay() + ")";
    }
}
