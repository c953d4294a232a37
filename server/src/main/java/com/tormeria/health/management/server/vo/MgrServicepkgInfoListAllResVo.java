/*
 * Combines a page of service package list rows with one totals object into a single response body.
 * It only holds the two references: it neither builds the page nor computes the totals, and
 * nothing here ties the totals to the rows on the current page. Equality, hashing and the text
 * form all delegate to the two contained objects.
 */
package com.tormeria.health.management.server.vo;

import com.tormeria.framework.page.PageResult;

import io.swagger.annotations.ApiModelProperty;

/**
 * @Description 服务包列表返回类
 */
public class MgrServicepkgInfoListAllResVo {

    /**
     * PageResult is generic over the row type. The setter stores the caller's own reference, so
     * later changes to that page object show through this response.
     */
    @ApiModelProperty(value = "服务包列表")
    private PageResult<MgrServicepkgInfoListVo> mgrServicepkgInfoListResVo;

    @ApiModelProperty(value = "总计")
    private MgrServicepkgInfoTotalVo mgrServicepkgInfoTotalVo;

    public PageResult<MgrServicepkgInfoListVo> getMgrServicepkgInfoListResVo() {
        return mgrServicepkgInfoListResVo;
    }

    public MgrServicepkgInfoTotalVo getMgrServicepkgInfoTotalVo() {
        return mgrServicepkgInfoTotalVo;
    }

    public void setMgrServicepkgInfoListResVo(PageResult<MgrServicepkgInfoListVo> mgrServicepkgInfoListResVo) {
        this.mgrServicepkgInfoListResVo = mgrServicepkgInfoListResVo;
    }

    public void setMgrServicepkgInfoTotalVo(MgrServicepkgInfoTotalVo mgrServicepkgInfoTotalVo) {
        this.mgrServicepkgInfoTotalVo = mgrServicepkgInfoTotalVo;
    }

    /**
     * Equality is decided by PageResult.equals and MgrServicepkgInfoTotalVo.equals, with two nulls
     * counting as a match. If either type keeps Object's identity equality, two responses are
     * equal only when they share the same instance of that part.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof MgrServicepkgInfoListAllResVo)) return false;
        final MgrServicepkgInfoListAllResVo other = (MgrServicepkgInfoListAllResVo) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$mgrServicepkgInfoListResVo = this.getMgrServicepkgInfoListResVo();
        final Object other$mgrServicepkgInfoListResVo = other.getMgrServicepkgInfoListResVo();
        if (this$mgrServicepkgInfoListResVo == null ? other$mgrServicepkgInfoListResVo != null : !this$mgrServicepkgInfoListResVo.equals(other$mgrServicepkgInfoListResVo))
            return false;
        final Object this$mgrServicepkgInfoTotalVo = this.getMgrServicepkgInfoTotalVo();
        final Object other$mgrServicepkgInfoTotalVo = other.getMgrServicepkgInfoTotalVo();
        if (this$mgrServicepkgInfoTotalVo == null ? other$mgrServicepkgInfoTotalVo != null : !this$mgrServicepkgInfoTotalVo.equals(other$mgrServicepkgInfoTotalVo))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof MgrServicepkgInfoListAllResVo;
    }

    /**
     * Each part contributes its own hashCode, or 43 when null. With both parts null the result is
     * (1*59+43)*59+43 = 6061.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $mgrServicepkgInfoListResVo = this.getMgrServicepkgInfoListResVo();
        result = result * PRIME + ($mgrServicepkgInfoListResVo == null ? 43 : $mgrServicepkgInfoListResVo.hashCode());
        final Object $mgrServicepkgInfoTotalVo = this.getMgrServicepkgInfoTotalVo();
        result = result * PRIME + ($mgrServicepkgInfoTotalVo == null ? 43 : $mgrServicepkgInfoTotalVo.hashCode());
        return result;
    }

    /**
     * Relies on the contained objects' own toString, so the length of the output grows with the
     * size of the page.
     */
    @Override
    public String toString() {
        return "MgrServicepkgInfoListAllResVo(mgrServicepkgInfoListResVo=" + this.getMgrServicepkgInfoListResVo() + ", mgrServicepkgInfoTotalVo=" + this.getMgrServicepkgInfoTotalVo() + ")";
    }
}
