/*
 * Holds one blood-fat reading row: the measurement time as text, the value as text and an int flag
 * code. Equality and hashing cover all three fields. The two strings are compared null-safely and
 * the flag is compared as a primitive.
 */
package com.tormeria.health.management.server.dto;

import io.swagger.annotations.ApiModelProperty;

public class GetBloodFatListDTO {
    /**
     * Unlike the list-valued days in the query wrappers, this is a single string, stored as given
     * with no parsing.
     */
    @ApiModelProperty(value = "测量时间")
    private String days;
    @ApiModelProperty(value = "血脂")
    private String bloodFat;
    /**
     * The flag is a primitive int, so an unset flag reads as 0, which is itself one of the listed
     * codes. The setter accepts any int, not only 0, 1, -1 or -2.
     */
    @ApiModelProperty(value = "血脂是否超标 0 合格 1 降低 -1 偏高 -2 升高")
    private int bloodFatFlag;

    public String getDays() {
        return this.days;
    }

    public String getBloodFat() {
        return this.bloodFat;
    }

    public int getBloodFatFlag() {
        return this.bloodFatFlag;
    }

    public void setDays(final String days) {
        this.days = days;
    }

    public void setBloodFat(final String bloodFat) {
        this.bloodFat = bloodFat;
    }

    public void setBloodFatFlag(final int bloodFatFlag) {
        this.bloodFatFlag = bloodFatFlag;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GetBloodFatListDTO)) {
            return false;
        }
        final GetBloodFatListDTO other = (GetBloodFatListDTO) o;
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
        final Object this$bloodFat = this.getBloodFat();
        final Object other$bloodFat = other.getBloodFat();
        Label_0102: {
            if (this$bloodFat == null) {
                if (other$bloodFat == null) {
                    break Label_0102;
                }
            }
            else if (this$bloodFat.equals(other$bloodFat)) {
                break Label_0102;
            }
            return false;
        }
        // The flag is compared last, and its comparison result is returned directly.
        return this.getBloodFatFlag() == other.getBloodFatFlag();
    }

    protected boolean canEqual(final Object other) {
        return other instanceof GetBloodFatListDTO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $days = this.getDays();
        result = result * 59 + (($days == null) ? 43 : $days.hashCode());
        final Object $bloodFat = this.getBloodFat();
        result = result * 59 + (($bloodFat == null) ? 43 : $bloodFat.hashCode());
        // The int flag is added as-is, so negative codes lower the sum. With days and bloodFat
        // null and flag -1: 1*59+43=102, then 102*59+43=6061, then 6061*59-1=357598.
        result = result * 59 + this.getBloodFatFlag();
        return result;
    }

    @Override
    public String toString() {
        return "GetBloodFatListDTO(days=" + getDays() + ", bloodFat=" + getBloodFat() + ", bloodFatFlag=" + getBloodFatFlag() + ")";
    }
}
