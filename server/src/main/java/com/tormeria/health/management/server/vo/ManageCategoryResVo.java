/*
 * Describes one service package category for a management list: its id, its name and how many
 * items it contains. The count is a primitive int, so it defaults to 0 and can never be null,
 * while the id and name are nullable objects. equals, hashCode and toString all cover these three
 * fields.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;

/**
 * @Description 服务包列表后台管理分类Vo
 */
public class ManageCategoryResVo {

    @ApiModelProperty(value = "服务包种类id")
    private Long id;

    @ApiModelProperty(value = "服务包种类名称")
    private String servicepkgCategoryName;

    /**
     * As a primitive, an unset count reads 0, which cannot be told apart from a real count of
     * zero.
     */
    @ApiModelProperty(value = "某一个服务包种类所包含数量")
    private int count;

    public Long getId() {
        return id;
    }

    public String getServicepkgCategoryName() {
        return servicepkgCategoryName;
    }

    public int getCount() {
        return count;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setServicepkgCategoryName(String servicepkgCategoryName) {
        this.servicepkgCategoryName = servicepkgCategoryName;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * id and name use the null-safe comparison, with two nulls counting as equal, while the int
     * count is compared directly with != because it cannot be null.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ManageCategoryResVo)) return false;
        final ManageCategoryResVo other = (ManageCategoryResVo) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$servicepkgCategoryName = this.getServicepkgCategoryName();
        final Object other$servicepkgCategoryName = other.getServicepkgCategoryName();
        if (this$servicepkgCategoryName == null ? other$servicepkgCategoryName != null : !this$servicepkgCategoryName.equals(other$servicepkgCategoryName))
            return false;
        if (this.getCount() != other.getCount()) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof ManageCategoryResVo;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $servicepkgCategoryName = this.getServicepkgCategoryName();
        result = result * PRIME + ($servicepkgCategoryName == null ? 43 : $servicepkgCategoryName.hashCode());
        // The int count is added as-is rather than through a hash. With a null id, a null name and
        // count 0, the result is (102*59+43)*59+0 = 357599, and count 1 gives 357600.
        result = result * PRIME + this.getCount();
        return result;
    }

    @Override
    public String toString() {
        return "ManageCategoryResVo(id=" + this.getId() + ", servicepkgCategoryName=" + this.getServicepkgCategoryName() + ", count=" + this.getCount() + ")";
    }
}
