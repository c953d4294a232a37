/*
 * Holds summary figures for MMSE scale submissions as a mutable bean documented for Swagger: a
 * submission count, an average score, the highest and lowest scores, and a completion rate held as
 * text. Callers set the values one at a time through the setters and read them back through the
 * getters. equals, hashCode and toString all walk the same five fields in the same order, so two
 * instances with equal field values compare equal and hash alike.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("MMSE量表统计概览响应")
public class MMSEStatisticsOverviewResVO {

    @ApiModelProperty("总提交次数")
    private Integer totalSubmissions;

    /**
     * A boxed Double, so equality uses Double.equals: two NaN averages count as equal, while 0.0
     * and -0.0 do not, and null matches only null.
     */
    @ApiModelProperty("平均分")
    private Double averageScore;

    @ApiModelProperty("最高分")
    private Integer highestScore;

    @ApiModelProperty("最低分")
    private Integer lowestScore;

    /**
     * Stored as a String, so equality and hashing compare the exact text rather than any numeric
     * value it may spell out.
     */
    @ApiModelProperty("完成率")
    private String completionRate;

    public Integer getTotalSubmissions() {
        return this.totalSubmissions;
    }

    public Double getAverageScore() {
        return this.averageScore;
    }

    public Integer getHighestScore() {
        return this.highestScore;
    }

    public Integer getLowestScore() {
        return this.lowestScore;
    }

    public String getCompletionRate() {
        return this.completionRate;
    }

    public void setTotalSubmissions(final Integer totalSubmissions) {
        this.totalSubmissions = totalSubmissions;
    }

    public void setAverageScore(final Double averageScore) {
        this.averageScore = averageScore;
    }

    public void setHighestScore(final Integer highestScore) {
        this.highestScore = highestScore;
    }

    public void setLowestScore(final Integer lowestScore) {
        this.lowestScore = lowestScore;
    }

    public void setCompletionRate(final String completionRate) {
        this.completionRate = completionRate;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof MMSEStatisticsOverviewResVO)) return false;
        final MMSEStatisticsOverviewResVO other = (MMSEStatisticsOverviewResVO) o;
        // The instanceof test also admits subclasses. Asking the other object's canEqual as well
        // lets a subclass that overrides canEqual refuse to equal a plain instance, which keeps
        // a.equals(b) and b.equals(a) in agreement.
        if (!other.canEqual((Object) this)) return false;
        final Object this$totalSubmissions = this.getTotalSubmissions();
        final Object other$totalSubmissions = other.getTotalSubmissions();
        // Each field is compared null-safely: two nulls match, and one null against a value fails.
        // Otherwise the value's own equals decides, and the first mismatch returns false at once.
        if (this$totalSubmissions == null ? other$totalSubmissions != null : !this$totalSubmissions.equals(other$totalSubmissions))
            return false;
        final Object this$averageScore = this.getAverageScore();
        final Object other$averageScore = other.getAverageScore();
        if (this$averageScore == null ? other$averageScore != null : !this$averageScore.equals(other$averageScore))
            return false;
        final Object this$highestScore = this.getHighestScore();
        final Object other$highestScore = other.getHighestScore();
        if (this$highestScore == null ? other$highestScore != null : !this$highestScore.equals(other$highestScore))
            return false;
        final Object this$lowestScore = this.getLowestScore();
        final Object other$lowestScore = other.getLowestScore();
        if (this$lowestScore == null ? other$lowestScore != null : !this$lowestScore.equals(other$lowestScore))
            return false;
        final Object this$completionRate = this.getCompletionRate();
        final Object other$completionRate = other.getCompletionRate();
        if (this$completionRate == null ? other$completionRate != null : !this$completionRate.equals(other$completionRate))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof MMSEStatisticsOverviewResVO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        // Starts at 1, then for each field multiplies by 59 and adds that field's hash, or 43 when
        // it is null. With all five fields null, the running value goes 102, 6061, 357642,
        // 21100921 and ends at 1244954382.
        int result = 1;
        final Object $totalSubmissions = this.getTotalSubmissions();
        result = result * PRIME + ($totalSubmissions == null ? 43 : $totalSubmissions.hashCode());
        final Object $averageScore = this.getAverageScore();
        result = result * PRIME + ($averageScore == null ? 43 : $averageScore.hashCode());
        final Object $highestScore = this.getHighestScore();
        result = result * PRIME + ($highestScore == null ? 43 : $highestScore.hashCode());
        final Object $lowestScore = this.getLowestScore();
        result = result * PRIME + ($lowestScore == null ? 43 : $lowestScore.hashCode());
        final Object $completionRate = this.getCompletionRate();
        result = result * PRIME + ($completionRate == null ? 43 : $completionRate.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Reads every field through its getter, and string concatenation prints any null field as
        // the text null.
        return "MMSEStatisticsOverviewResVO(totalSubmissions=" + this.getTotalSubmissions() + ", averageScore=" + this.getAverageScore() + ", highestScore=" + this.getHighestScore() + ", lowestScore=" + this.getLowestScore() + ", completionRate=" + this.getCompletionRate() + ")";
    }
}
