/*
 * Holds one service entry of a service package as a plain mutable bean. It stores the ids of the
 * entry, its category and its package, then count-and-unit pairs for the total, per-period and
 * specific usage, plus a message count. Callers fill it through the setters and read it through
 * the getters, and nothing validates or links the fields, so a count and its unit can each be null
 * or disagree. Equality, hashing and the text form are all built from the same thirteen fields in
 * declaration order, so adding a field means updating equals, hashCode and toString together.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;

public class ImageTextInquiryVo {

    /**
     * Each Swagger description only labels the field in the generated API documentation. Every
     * field is a boxed type, so an unset value stays null rather than zero, and equals and
     * hashCode below treat null as a value of its own.
     */
    @ApiModelProperty(value = "服务包服务id")
    private Long id;

    @ApiModelProperty(value = "服务包服务种类type")
    private Integer serviceCategoryType;

    @ApiModelProperty(value = "服务包服务种类名称")
    private String serviceCategoryName;

    /**
     * Links the entry to its package record by a Long id. Long.equals is false for an Integer of
     * the same number, so callers must compare it with Long values.
     */
    @ApiModelProperty(value = "服务包信息表id")
    private Long servicepkgId;

    /**
     * Each count below is paired with the unit string in the field after it, by position only;
     * nothing here checks that a unit is present when its count is.
     */
    @ApiModelProperty(value = "总服务次数")
    private Integer serviceCount;

    @ApiModelProperty(value = "总服务次数单位")
    private String serviceCountUnit;

    @ApiModelProperty(value = "每个周期时间")
    private Integer periodTime;

    @ApiModelProperty(value = "每个周期时间单位")
    private String periodTimeUnit;

    @ApiModelProperty(value = "每个周使用次数")
    private Integer periodCount;

    @ApiModelProperty(value = "每个周使用次数单位")
    private String periodCountUnit;

    @ApiModelProperty(value = "具体使用次数")
    private Integer count;

    @ApiModelProperty(value = "具体使用次数单位")
    private String unit;

    /**
     * Unlike the counts above, the message count has no unit field beside it.
     */
    @ApiModelProperty(value = "消息条数")
    private Integer messageNumber;

    /**
     * Getters return the stored values directly. equals, hashCode and toString read fields through
     * these getters rather than the fields, so a subclass overriding a getter also changes those
     * results.
     */
    public Long getId() {
        return id;
    }

    public Integer getServiceCategoryType() {
        return serviceCategoryType;
    }

    public String getServiceCategoryName() {
        return serviceCategoryName;
    }

    public Long getServicepkgId() {
        return servicepkgId;
    }

    public Integer getServiceCount() {
        return serviceCount;
    }

    public String getServiceCountUnit() {
        return serviceCountUnit;
    }

    public Integer getPeriodTime() {
        return periodTime;
    }

    public String getPeriodTimeUnit() {
        return periodTimeUnit;
    }

    public Integer getPeriodCount() {
        return periodCount;
    }

    public String getPeriodCountUnit() {
        return periodCountUnit;
    }

    public Integer getCount() {
        return count;
    }

    public String getUnit() {
        return unit;
    }

    public Integer getMessageNumber() {
        return messageNumber;
    }

    /**
     * Setters are void and accept null. Changing a field while the object sits in a HashMap key or
     * HashSet changes its hashCode and can make it unfindable there.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public void setServiceCategoryType(Integer serviceCategoryType) {
        this.serviceCategoryType = serviceCategoryType;
    }

    public void setServiceCategoryName(String serviceCategoryName) {
        this.serviceCategoryName = serviceCategoryName;
    }

    public void setServicepkgId(Long servicepkgId) {
        this.servicepkgId = servicepkgId;
    }

    public void setServiceCount(Integer serviceCount) {
        this.serviceCount = serviceCount;
    }

    public void setServiceCountUnit(String serviceCountUnit) {
        this.serviceCountUnit = serviceCountUnit;
    }

    public void setPeriodTime(Integer periodTime) {
        this.periodTime = periodTime;
    }

    public void setPeriodTimeUnit(String periodTimeUnit) {
        this.periodTimeUnit = periodTimeUnit;
    }

    public void setPeriodCount(Integer periodCount) {
        this.periodCount = periodCount;
    }

    public void setPeriodCountUnit(String periodCountUnit) {
        this.periodCountUnit = periodCountUnit;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setMessageNumber(Integer messageNumber) {
        this.messageNumber = messageNumber;
    }

    /**
     * Two instances are equal when the other side's canEqual accepts this one and all thirteen
     * fields match, with two nulls counting as a match. The first mismatch returns false without
     * checking the remaining fields.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        // instanceof is false for null, so a null argument returns false here instead of throwing.
        if (!(o instanceof ImageTextInquiryVo)) return false;
        final ImageTextInquiryVo other = (ImageTextInquiryVo) o;
        // Asking the other object's canEqual keeps equality symmetric: a subclass that narrows
        // canEqual rejects the comparison whichever side starts it.
        if (!other.canEqual((Object) this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        // Null-safe pattern repeated for each field: if this side is null the other must be null
        // too, otherwise the field's own equals decides, so two distinct Long boxes holding 5
        // still match.
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$serviceCategoryType = this.getServiceCategoryType();
        final Object other$serviceCategoryType = other.getServiceCategoryType();
        if (this$serviceCategoryType == null ? other$serviceCategoryType != null : !this$serviceCategoryType.equals(other$serviceCategoryType))
            return false;
        final Object this$serviceCategoryName = this.getServiceCategoryName();
        final Object other$serviceCategoryName = other.getServiceCategoryName();
        if (this$serviceCategoryName == null ? other$serviceCategoryName != null : !this$serviceCategoryName.equals(other$serviceCategoryName))
            return false;
        final Object this$servicepkgId = this.getServicepkgId();
        final Object other$servicepkgId = other.getServicepkgId();
        if (this$servicepkgId == null ? other$servicepkgId != null : !this$servicepkgId.equals(other$servicepkgId))
            return false;
        final Object this$serviceCount = this.getServiceCount();
        final Object other$serviceCount = other.getServiceCount();
        if (this$serviceCount == null ? other$serviceCount != null : !this$serviceCount.equals(other$serviceCount))
            return false;
        final Object this$serviceCountUnit = this.getServiceCountUnit();
        final Object other$serviceCountUnit = other.getServiceCountUnit();
        if (this$serviceCountUnit == null ? other$serviceCountUnit != null : !this$serviceCountUnit.equals(other$serviceCountUnit))
            return false;
        final Object this$periodTime = this.getPeriodTime();
        final Object other$periodTime = other.getPeriodTime();
        if (this$periodTime == null ? other$periodTime != null : !this$periodTime.equals(other$periodTime))
            return false;
        final Object this$periodTimeUnit = this.getPeriodTimeUnit();
        final Object other$periodTimeUnit = other.getPeriodTimeUnit();
        if (this$periodTimeUnit == null ? other$periodTimeUnit != null : !this$periodTimeUnit.equals(other$periodTimeUnit))
            return false;
        final Object this$periodCount = this.getPeriodCount();
        final Object other$periodCount = other.getPeriodCount();
        if (this$periodCount == null ? other$periodCount != null : !this$periodCount.equals(other$periodCount))
            return false;
        final Object this$periodCountUnit = this.getPeriodCountUnit();
        final Object other$periodCountUnit = other.getPeriodCountUnit();
        if (this$periodCountUnit == null ? other$periodCountUnit != null : !this$periodCountUnit.equals(other$periodCountUnit))
            return false;
        final Object this$count = this.getCount();
        final Object other$count = other.getCount();
        if (this$count == null ? other$count != null : !this$count.equals(other$count)) return false;
        final Object this$unit = this.getUnit();
        final Object other$unit = other.getUnit();
        if (this$unit == null ? other$unit != null : !this$unit.equals(other$unit)) return false;
        final Object this$messageNumber = this.getMessageNumber();
        final Object other$messageNumber = other.getMessageNumber();
        if (this$messageNumber == null ? other$messageNumber != null : !this$messageNumber.equals(other$messageNumber))
            return false;
        // Reached only after every field compared equal.
        return true;
    }

    /**
     * Accepts this class and any subclass; a subclass that adds state should override it so that
     * mixed comparisons fail in both directions.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof ImageTextInquiryVo;
    }

    /**
     * Hashes exactly the fields equals compares, so equal objects always get equal hashes.
     * Starting from 1, each field multiplies the running value by 59 and adds that field's hash,
     * or 43 when it is null. With every field null, the first two steps give 1*59+43 = 102 and
     * 102*59+43 = 6061. int overflow wraps silently, which does no harm to a hash.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $serviceCategoryType = this.getServiceCategoryType();
        result = result * PRIME + ($serviceCategoryType == null ? 43 : $serviceCategoryType.hashCode());
        final Object $serviceCategoryName = this.getServiceCategoryName();
        result = result * PRIME + ($serviceCategoryName == null ? 43 : $serviceCategoryName.hashCode());
        final Object $servicepkgId = this.getServicepkgId();
        result = result * PRIME + ($servicepkgId == null ? 43 : $servicepkgId.hashCode());
        final Object $serviceCount = this.getServiceCount();
        result = result * PRIME + ($serviceCount == null ? 43 : $serviceCount.hashCode());
        final Object $serviceCountUnit = this.getServiceCountUnit();
        result = result * PRIME + ($serviceCountUnit == null ? 43 : $serviceCountUnit.hashCode());
        final Object $periodTime = this.getPeriodTime();
        result = result * PRIME + ($periodTime == null ? 43 : $periodTime.hashCode());
        final Object $periodTimeUnit = this.getPeriodTimeUnit();
        result = result * PRIME + ($periodTimeUnit == null ? 43 : $periodTimeUnit.hashCode());
        final Object $periodCount = this.getPeriodCount();
        result = result * PRIME + ($periodCount == null ? 43 : $periodCount.hashCode());
        final Object $periodCountUnit = this.getPeriodCountUnit();
        result = result * PRIME + ($periodCountUnit == null ? 43 : $periodCountUnit.hashCode());
        final Object $count = this.getCount();
        result = result * PRIME + ($count == null ? 43 : $count.hashCode());
        final Object $unit = this.getUnit();
        result = result * PRIME + ($unit == null ? 43 : $unit.hashCode());
        final Object $messageNumber = this.getMessageNumber();
        result = result * PRIME + ($messageNumber == null ? 43 : $messageNumber.hashCode());
        return result;
    }

    /**
     * Lists every field as name=value in declaration order; null fields print as the text null.
     */
    @Override
    public String toString() {
        return "ImageTextInquiryVo(id=" + this.getId() + ", serviceCategoryType=" + this.getServiceCategoryType() + ", serviceCategoryName=" + this.getServiceCategoryName() + ", servicepkgId=" + this.getServicepkgId() + ", serviceCount=" + this.getServiceCount() + ", serviceCountUnit=" + this.getServiceCountUnit() + ", periodTime=" + this.getPeriodTime() + ", periodTimeUnit=" + this.getPeriodTimeUnit() + ", periodCount=" + this.getPeriodCount() + ", periodCountUnit=" + this.getPeriodCountUnit() + ", count=" + this.getCount() + ", unit=" + this.getUnit() + ", messageNumber=" + this.getMessageNumber() + ")";
    }
}
