/*
 * Request for setting a service package status, carrying the target status plus package ids in two
 * forms: a string in ids and a list of Long in id. equals, hashCode and toString read only ids and
 * servicepkgStatus. As a result, two requests that differ only in the id list compare equal, hash
 * alike and print the same.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

public class UpdateServicepkgInfoStatusReqVo {

    /**
     * 服务包 id
     */
    @ApiModelProperty("服务包id")
    private String ids;

    /**
     * The list form of the ids. It and the ids string are set independently, and this class does
     * not keep them in step.
     */
    @ApiModelProperty("服务包id集合")
    private List<Long> id;

    /**
     * 要改成的服务包状态
     */
    @ApiModelProperty("服务包状态")
    private Integer servicepkgStatus;

    /**
     * Returns the stored reference, which is null until a setter runs because the field has no
     * initializer.
     */
    public List<Long> getId() {
        return this.id;
    }

    public void setId(final List<Long> id) {
        this.id = id;
    }

    public String getIds() {
        return this.ids;
    }

    public Integer getServicepkgStatus() {
        return this.servicepkgStatus;
    }

    public void setIds(final String ids) {
        this.ids = ids;
    }

    public void setServicepkgStatus(final Integer servicepkgStatus) {
        this.servicepkgStatus = servicepkgStatus;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof UpdateServicepkgInfoStatusReqVo)) return false;
        final UpdateServicepkgInfoStatusReqVo other = (UpdateServicepkgInfoStatusReqVo) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$ids = this.getIds();
        final Object other$ids = other.getIds();
        if (this$ids == null ? other$ids != null : !this$ids.equals(other$ids)) return false;
        final Object this$servicepkgStatus = this.getServicepkgStatus();
        final Object other$servicepkgStatus = other.getServicepkgStatus();
        if (this$servicepkgStatus == null ? other$servicepkgStatus != null : !this$servicepkgStatus.equals(other$servicepkgStatus))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof UpdateServicepkgInfoStatusReqVo;
    }

    /**
     * With ids null and servicepkgStatus 1, the hash is (1*59+43)*59+1 = 6019, since
     * Integer.hashCode of 1 is 1.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $ids = this.getIds();
        result = result * PRIME + ($ids == null ? 43 : $ids.hashCode());
        final Object $servicepkgStatus = this.getServicepkgStatus();
        result = result * PRIME + ($servicepkgStatus == null ? 43 : $servicepkgStatus.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "UpdateServicepkgInfoStatusReqVo(ids=" + this.getIds() + ", servicepkgStatus=" + this.getServicepkgStatus() + ")";
    }
}
