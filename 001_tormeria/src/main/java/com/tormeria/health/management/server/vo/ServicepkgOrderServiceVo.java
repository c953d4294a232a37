/*
 * Carries one service line of a service-package order back to API callers. It holds a category
 * name and type, a total count with its unit, a remaining count, a row id and the item entries
 * under that line. Plain getters and setters hold the state. equals, hashCode and toString all
 * read the seven fields through the getters, so the three stay consistent with one another. The
 * item list starts as an empty ArrayList, so a freshly built object returns an empty list rather
 * than null until a setter replaces it.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务包订单服务内容
 */
public class ServicepkgOrderServiceVo {
    /**
     * 服务包服务名
     */
    @ApiModelProperty("服务包服务名")
    private String serviceCategoryName;

    /**
     * 服务包服务类型
     */
    @ApiModelProperty("服务包服务类型")
    private Integer serviceCategoryType;

    /**
     * 总服务次数
     */
    @ApiModelProperty("总服务次数")
    private Integer serviceCount;
    /**
     * 总服务次数单位
     */
    @ApiModelProperty("总服务次数单位")
    private String serviceCountUnit;
    /**
     * 剩余次数
     */
    @ApiModelProperty("剩余次数")
    private Integer availableCount;

    /**
     * 服务包订单服务表id
     */
    @ApiModelProperty("服务包订单服务表id")
    private Long id;

    /**
     * 服务包服务条目的名称
     */
    @ApiModelProperty("服务包服务条目的名称")
    private List<GetServicepkgServiceItemResVo> servicepkgServiceItemResVoList = new ArrayList<>();

    public String getServiceCategoryName() {
        return this.serviceCategoryName;
    }

    public Integer getServiceCategoryType() {
        return this.serviceCategoryType;
    }

    public Integer getServiceCount() {
        return this.serviceCount;
    }

    public String getServiceCountUnit() {
        return this.serviceCountUnit;
    }

    public Integer getAvailableCount() {
        return this.availableCount;
    }

    public Long getId() {
        return this.id;
    }

    /**
     * Returns the field itself, not a copy, so a caller that adds items changes this object's
     * contents and therefore its equals and hashCode results.
     */
    public List<GetServicepkgServiceItemResVo> getServicepkgServiceItemResVoList() {
        return this.servicepkgServiceItemResVoList;
    }

    public void setServiceCategoryName(final String serviceCategoryName) {
        this.serviceCategoryName = serviceCategoryName;
    }

    public void setServiceCategoryType(final Integer serviceCategoryType) {
        this.serviceCategoryType = serviceCategoryType;
    }

    public void setServiceCount(final Integer serviceCount) {
        this.serviceCount = serviceCount;
    }

    public void setServiceCountUnit(final String serviceCountUnit) {
        this.serviceCountUnit = serviceCountUnit;
    }

    public void setAvailableCount(final Integer availableCount) {
        this.availableCount = availableCount;
    }

    public void setId(final Long id) {
        this.id = id;
    }

    /**
     * Stores the given reference as is. Passing null replaces the default empty list, and from
     * then on equals, hashCode and toString see the field as null.
     */
    public void setServicepkgServiceItemResVoList(final List<GetServicepkgServiceItemResVo> servicepkgServiceItemResVoList) {
        this.servicepkgServiceItemResVoList = servicepkgServiceItemResVoList;
    }

    /**
     * Two objects are equal when the other side's canEqual accepts this one and every field
     * matches, a null field matching only another null. The item list is compared with
     * List.equals, which checks the items pairwise in order, so the same items in a different
     * order are not equal.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ServicepkgOrderServiceVo)) return false;
        final ServicepkgOrderServiceVo other = (ServicepkgOrderServiceVo) o;
        // Asking the other object's canEqual lets a subclass that overrides it refuse equality
        // with a plain instance, which keeps equals symmetric in both directions.
        if (!other.canEqual((Object) this)) return false;
        final Object this$serviceCategoryName = this.getServiceCategoryName();
        final Object other$serviceCategoryName = other.getServiceCategoryName();
        if (this$serviceCategoryName == null ? other$serviceCategoryName != null : !this$serviceCategoryName.equals(other$serviceCategoryName))
            return false;
        final Object this$serviceCategoryType = this.getServiceCategoryType();
        final Object other$serviceCategoryType = other.getServiceCategoryType();
        if (this$serviceCategoryType == null ? other$serviceCategoryType != null : !this$serviceCategoryType.equals(other$serviceCategoryType))
            return false;
        final Object this$serviceCount = this.getServiceCount();
        final Object other$serviceCount = other.getServiceCount();
        if (this$serviceCount == null ? other$serviceCount != null : !this$serviceCount.equals(other$serviceCount))
            return false;
        final Object this$serviceCountUnit = this.getServiceCountUnit();
        final Object other$serviceCountUnit = other.getServiceCountUnit();
        if (this$serviceCountUnit == null ? other$serviceCountUnit != null : !this$serviceCountUnit.equals(other$serviceCountUnit))
            return false;
        final Object this$availableCount = this.getAvailableCount();
        final Object other$availableCount = other.getAvailableCount();
        if (this$availableCount == null ? other$availableCount != null : !this$availableCount.equals(other$availableCount))
            return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$servicepkgServiceItemResVoList = this.getServicepkgServiceItemResVoList();
        final Object other$servicepkgServiceItemResVoList = other.getServicepkgServiceItemResVoList();
        if (this$servicepkgServiceItemResVoList == null ? other$servicepkgServiceItemResVoList != null : !this$servicepkgServiceItemResVoList.equals(other$servicepkgServiceItemResVoList))
            return false;
        return true;
    }

    /**
     * A subclass that adds fields can override this to return false for objects not of its own
     * type, so they never compare equal to base instances.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof ServicepkgOrderServiceVo;
    }

    /**
     * Folds the fields in declaration order as result = result * 59 + fieldHash, using 43 for a
     * null field. With serviceCategoryName and serviceCategoryType both null, the first two steps
     * give 1*59+43 = 102 and then 102*59+43 = 6061. Int overflow in later steps wraps silently and
     * still gives a usable hash.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $serviceCategoryName = this.getServiceCategoryName();
        result = result * PRIME + ($serviceCategoryName == null ? 43 : $serviceCategoryName.hashCode());
        final Object $serviceCategoryType = this.getServiceCategoryType();
        result = result * PRIME + ($serviceCategoryType == null ? 43 : $serviceCategoryType.hashCode());
        final Object $serviceCount = this.getServiceCount();
        result = result * PRIME + ($serviceCount == null ? 43 : $serviceCount.hashCode());
        final Object $serviceCountUnit = this.getServiceCountUnit();
        result = result * PRIME + ($serviceCountUnit == null ? 43 : $serviceCountUnit.hashCode());
        final Object $availableCount = this.getAvailableCount();
        result = result * PRIME + ($availableCount == null ? 43 : $availableCount.hashCode());
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $servicepkgServiceItemResVoList = this.getServicepkgServiceItemResVoList();
        // An empty list hashes to 1 under the List contract, while a null list adds 43. So an
        // empty item list and a null one produce different hashes, just as equals tells them
        // apart.
        result = result * PRIME + ($servicepkgServiceItemResVoList == null ? 43 : $servicepkgServiceItemResVoList.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // The item list is printed through its own toString, so each item's toString text appears
        // inline inside the brackets.
        return "ServicepkgOrderServiceVo(serviceCategoryName=" + this.getServiceCategoryName() + ", serviceCategoryType=" + this.getServiceCategoryType() + ", serviceCount=" + this.getServiceCount() + ", serviceCountUnit=" + this.getServiceCountUnit() + ", availableCount=" + this.getAvailableCount() + ", id=" + this.getId() + ", servicepkgServiceItemResVoList=" + this.getServicepkgServiceItemResVoList() + ")";
    }
}
