/*
 * Carries one set of counts split by level (normal, low, middle, high, over-high) plus a total, as
 * a plain value object for API responses; the Swagger labels give each field its description in
 * the generated docs. Callers fill it through the setters and read it through the getters.
 * Equality, hashing and the text form are all built from the same six fields in the same order, so
 * two instances with identical counts compare equal and hash alike.
 */
package com.tormeria.health.management.server.dto;

import io.swagger.annotations.ApiModelProperty;

/**
 * All six counts are boxed Longs that start as null, so a field the caller never set stays null
 * rather than zero, and readers must handle that.
 */
public class ThresholdTotalCountDTO {
    @ApiModelProperty("正常数量")
    private Long normalNum;

    @ApiModelProperty("低数量")
    private Long lowNum;

    @ApiModelProperty("中数量")
    private Long middleNum;

    @ApiModelProperty("高数量")
    private Long highNum;

    @ApiModelProperty("超高数量")
    private Long overHighNum;

    /**
     * Nothing in this class ties totalNum to the other five counts; whoever fills the object must
     * keep the total consistent with the parts.
     */
    @ApiModelProperty("总数量")
    private Long totalNum;

    public Long getNormalNum() {
        return this.normalNum;
    }

    public Long getLowNum() {
        return this.lowNum;
    }

    public Long getMiddleNum() {
        return this.middleNum;
    }

    public Long getHighNum() {
        return this.highNum;
    }

    public Long getOverHighNum() {
        return this.overHighNum;
    }

    public Long getTotalNum() {
        return this.totalNum;
    }

    public void setNormalNum(final Long normalNum) {
        this.normalNum = normalNum;
    }

    public void setLowNum(final Long lowNum) {
        this.lowNum = lowNum;
    }

    public void setMiddleNum(final Long middleNum) {
        this.middleNum = middleNum;
    }

    public void setHighNum(final Long highNum) {
        this.highNum = highNum;
    }

    public void setOverHighNum(final Long overHighNum) {
        this.overHighNum = overHighNum;
    }

    public void setTotalNum(final Long totalNum) {
        this.totalNum = totalNum;
    }

    /**
     * Compares field by field in a fixed order and stops at the first difference; two nulls count
     * as equal, while null against a value counts as different.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ThresholdTotalCountDTO)) return false;
        final ThresholdTotalCountDTO other = (ThresholdTotalCountDTO) o;
        // Asking the other object's canEqual keeps equality symmetric if a subclass overrides
        // canEqual to narrow what it accepts.
        if (!other.canEqual((Object) this)) return false;
        final Object this$normalNum = this.getNormalNum();
        final Object other$normalNum = other.getNormalNum();
        if (this$normalNum == null ? other$normalNum != null : !this$normalNum.equals(other$normalNum)) return false;
        final Object this$lowNum = this.getLowNum();
        final Object other$lowNum = other.getLowNum();
        if (this$lowNum == null ? other$lowNum != null : !this$lowNum.equals(other$lowNum)) return false;
        final Object this$middleNum = this.getMiddleNum();
        final Object other$middleNum = other.getMiddleNum();
        if (this$middleNum == null ? other$middleNum != null : !this$middleNum.equals(other$middleNum)) return false;
        final Object this$highNum = this.getHighNum();
        final Object other$highNum = other.getHighNum();
        if (this$highNum == null ? other$highNum != null : !this$highNum.equals(other$highNum)) return false;
        final Object this$overHighNum = this.getOverHighNum();
        final Object other$overHighNum = other.getOverHighNum();
        if (this$overHighNum == null ? other$overHighNum != null : !this$overHighNum.equals(other$overHighNum))
            return false;
        final Object this$totalNum = this.getTotalNum();
        final Object other$totalNum = other.getTotalNum();
        if (this$totalNum == null ? other$totalNum != null : !this$totalNum.equals(other$totalNum)) return false;
        return true;
    }

    /**
     * Subclasses that add state should override this so they refuse to equal a plain instance.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof ThresholdTotalCountDTO;
    }

    /**
     * Folds each field as result * 59 plus the field's hash, with 43 standing in for null; with
     * only nulls the running value goes 1, 102, 6061 after two fields, and int overflow simply
     * wraps, which is harmless for hashing.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $normalNum = this.getNormalNum();
        result = result * PRIME + ($normalNum == null ? 43 : $normalNum.hashCode());
        final Object $lowNum = this.getLowNum();
        result = result * PRIME + ($lowNum == null ? 43 : $lowNum.hashCode());
        final Object $middleNum = this.getMiddleNum();
        result = result * PRIME + ($middleNum == null ? 43 : $middleNum.hashCode());
        final Object $highNum = this.getHighNum();
        result = result * PRIME + ($highNum == null ? 43 : $highNum.hashCode());
        final Object $overHighNum = this.getOverHighNum();
        result = result * PRIME + ($overHighNum == null ? 43 : $overHighNum.hashCode());
        final Object $totalNum = this.getTotalNum();
        result = result * PRIME + ($totalNum == null ? 43 : $totalNum.hashCode());
        return result;
    }

    /**
     * Null counts print as the text "null", so the output tells unset apart from zero.
     */
    @Override
    public String toString() {
        return "ThresholdTotalCountDTO(normalNum=" + this.getNormalNum() + ", lowNum=" + this.getLowNum() + ", middleNum=" + this.getMiddleNum() + ", highNum=" + this.getHighNum() + ", overHighNum=" + this.getOverHighNum() + ", totalNum=" + this.getTotalNum() + ")";
    }
}
