/*
 * Wraps a single BigDecimal value. Its @NotNull constraint is enforced only when a Bean Validation
 * validator checks the object; otherwise the field can still be null, which equals and hashCode
 * handle.
 */
package com.tormeria.health.management.server.vo;

import java.math.BigDecimal;

import javax.validation.constraints.NotNull;

public class JKGLServiceBo {

    @NotNull
    private BigDecimal enterGroup;


    public BigDecimal getEnterGroup() {
        return enterGroup;
    }

    public void setEnterGroup(BigDecimal enterGroup) {
        this.enterGroup = enterGroup;
    }

    /**
     * BigDecimal.equals compares scale as well as numeric value, so values 1.0 and 1.00 make two
     * instances unequal here.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof JKGLServiceBo)) return false;
        final JKGLServiceBo other = (JKGLServiceBo) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$enterGroup = this.getEnterGroup();
        final Object other$enterGroup = other.getEnterGroup();
        if (this$enterGroup == null ? other$enterGroup != null : !this$enterGroup.equals(other$enterGroup))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof JKGLServiceBo;
    }

    /**
     * A null value hashes as 1*59+43 = 102.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $enterGroup = this.getEnterGroup();
        result = result * PRIME + ($enterGroup == null ? 43 : $enterGroup.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "JKGLServiceBo(enterGroup=" + this.getEnterGroup() + ")";
    }
}
