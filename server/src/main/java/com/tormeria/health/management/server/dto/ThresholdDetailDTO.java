/*
 * Bundles four parts of one threshold view into a single object: a FisrtThresholdDTO, a
 * RecentThresholdDTO, a ThresholdTotalCountDTO and a list of ThresholdChartDTO. equals, hashCode
 * and toString hand each part to that part's own method, in that order, so they reach only as deep
 * as the parts' own methods do. For RecentThresholdDTO and the chart list, that means comparing
 * field by field. Parts are stored by reference, so changing a part after setting it changes this
 * object's equality and hash.
 */
package com.tormeria.health.management.server.dto;

import java.util.List;

public class ThresholdDetailDTO {
    /**
     * These fields have no access modifier, so classes in the same package can read and write them
     * directly without the setters.
     */
    FisrtThresholdDTO fisrtThresholdDTO;
    RecentThresholdDTO recentThresholdDTO;
    ThresholdTotalCountDTO thresholdTotalCountDTO;
    /**
     * A null list and an empty list are different values in both equals and hashCode.
     */
    List<ThresholdChartDTO> thresholdChartDTO;

    public FisrtThresholdDTO getFisrtThresholdDTO() {
        return this.fisrtThresholdDTO;
    }

    public RecentThresholdDTO getRecentThresholdDTO() {
        return this.recentThresholdDTO;
    }

    public ThresholdTotalCountDTO getThresholdTotalCountDTO() {
        return this.thresholdTotalCountDTO;
    }

    public List<ThresholdChartDTO> getThresholdChartDTO() {
        return this.thresholdChartDTO;
    }

    public void setFisrtThresholdDTO(final FisrtThresholdDTO fisrtThresholdDTO) {
        this.fisrtThresholdDTO = fisrtThresholdDTO;
    }

    public void setRecentThresholdDTO(final RecentThresholdDTO recentThresholdDTO) {
        this.recentThresholdDTO = recentThresholdDTO;
    }

    public void setThresholdTotalCountDTO(final ThresholdTotalCountDTO thresholdTotalCountDTO) {
        this.thresholdTotalCountDTO = thresholdTotalCountDTO;
    }

    public void setThresholdChartDTO(final List<ThresholdChartDTO> thresholdChartDTO) {
        this.thresholdChartDTO = thresholdChartDTO;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ThresholdDetailDTO)) return false;
        final ThresholdDetailDTO other = (ThresholdDetailDTO) o;
        // The other object's canEqual is asked, so a subclass that narrows it is refused from both
        // sides.
        if (!other.canEqual(this)) return false;
        final Object this$fisrtThresholdDTO = this.getFisrtThresholdDTO();
        final Object other$fisrtThresholdDTO = other.getFisrtThresholdDTO();
        // Each part is compared null-safely: null matches only null, otherwise the part's equals
        // decides, so a mismatch deep inside a nested DTO makes the whole comparison false.
        if (this$fisrtThresholdDTO == null ? other$fisrtThresholdDTO != null : !this$fisrtThresholdDTO.equals(other$fisrtThresholdDTO))
            return false;
        final Object this$recentThresholdDTO = this.getRecentThresholdDTO();
        final Object other$recentThresholdDTO = other.getRecentThresholdDTO();
        if (this$recentThresholdDTO == null ? other$recentThresholdDTO != null : !this$recentThresholdDTO.equals(other$recentThresholdDTO))
            return false;
        final Object this$thresholdTotalCountDTO = this.getThresholdTotalCountDTO();
        final Object other$thresholdTotalCountDTO = other.getThresholdTotalCountDTO();
        if (this$thresholdTotalCountDTO == null ? other$thresholdTotalCountDTO != null : !this$thresholdTotalCountDTO.equals(other$thresholdTotalCountDTO))
            return false;
        final Object this$thresholdChartDTO = this.getThresholdChartDTO();
        final Object other$thresholdChartDTO = other.getThresholdChartDTO();
        if (this$thresholdChartDTO == null ? other$thresholdChartDTO != null : !this$thresholdChartDTO.equals(other$thresholdChartDTO))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof ThresholdDetailDTO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        // Combines the four part hashes in equals order, multiplying by 59 and adding 43 for a
        // null part. With all four parts null the running value goes 102, 6061, 357642 and ends at
        // 21100921; larger values wrap on int overflow.
        int result = 1;
        final Object $fisrtThresholdDTO = this.getFisrtThresholdDTO();
        result = result * PRIME + ($fisrtThresholdDTO == null ? 43 : $fisrtThresholdDTO.hashCode());
        final Object $recentThresholdDTO = this.getRecentThresholdDTO();
        result = result * PRIME + ($recentThresholdDTO == null ? 43 : $recentThresholdDTO.hashCode());
        final Object $thresholdTotalCountDTO = this.getThresholdTotalCountDTO();
        result = result * PRIME + ($thresholdTotalCountDTO == null ? 43 : $thresholdTotalCountDTO.hashCode());
        final Object $thresholdChartDTO = this.getThresholdChartDTO();
        result = result * PRIME + ($thresholdChartDTO == null ? 43 : $thresholdChartDTO.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Each part is printed through its own toString, so nested DTOs and list elements appear
        // in full inside the result.
        return "ThresholdDetailDTO(fisrtThresholdDTO=" + this.getFisrtThresholdDTO() + ", recentThresholdDTO=" + this.getRecentThresholdDTO() + ", thresholdTotalCountDTO=" + this.getThresholdTotalCountDTO() + ", thresholdChartDTO=" + this.getThresholdChartDTO() + ")";
    }
}
