/*
 * Adds a Long consultation id, consutingId, to the imported IMQueryMsgReqVO query request. equals,
 * hashCode and toString consider only this id and do not call the parent's versions.
 */
package com.tormeria.health.management.server.im.vo;

import com.hxgy.im.pojo.vo.IMQueryMsgReqVO;

import io.swagger.annotations.ApiModelProperty;

public class QueryImMsgReqVo extends IMQueryMsgReqVO {
    @ApiModelProperty("咨询id")
    private Long consutingId;

    public Long getConsutingId() {
        return consutingId;
    }

    public void setConsutingId(final Long consutingId) {
        this.consutingId = consutingId;
    }

    /**
     * The ids are compared with Long.equals, so they match by numeric value even when they are
     * distinct boxed objects. Two nulls also match, and null against any number does not.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof QueryImMsgReqVo)) {
            return false;
        }
        final QueryImMsgReqVo other = (QueryImMsgReqVo) o;
        if (!other.canEqual((Object) this)) {
            return false;
        }
        final Object this$consutingId = this.getConsutingId();
        final Object other$consutingId = other.getConsutingId();
        if (this$consutingId == null) {
            if (other$consutingId == null) {
                return true;
            }
        }
        else if (this$consutingId.equals(other$consutingId)) {
            return true;
        }
        return false;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof QueryImMsgReqVo;
    }

    /**
     * The hash is 59 + the id's hash, or 59 + 43 = 102 when the id is null. For an id of 5,
     * Long.hashCode gives 5, so the result is 64.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $consutingId = this.getConsutingId();
        result = result * PRIME + (($consutingId == null) ? 43 : $consutingId.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "QueryImMsgReqVo(consutingId=" + this.getConsutingId() + ")";
    }
}
