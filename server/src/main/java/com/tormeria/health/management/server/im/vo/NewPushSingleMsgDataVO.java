/*
 * Extends the imported PushSingleMsgDataVO with an appointmentId, described as a session id in the
 * model property. equals, hashCode and toString read only appointmentId and never call the
 * parent's versions, so inherited fields take no part in equality or the string form.
 */
package com.tormeria.health.management.server.im.vo;

import com.hxgy.im.pojo.vo.PushSingleMsgDataVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("新消息内容体")
public class NewPushSingleMsgDataVO extends PushSingleMsgDataVO {
    @ApiModelProperty("会话id")
    private String appointmentId;

    public String getAppointmentId() {
        return appointmentId;
    }

    public void setAppointmentId(final String appointmentId) {
        this.appointmentId = appointmentId;
    }

    /**
     * Two instances with the same appointmentId are equal whatever their inherited fields hold. A
     * null appointmentId matches only another null. canEqual keeps the check symmetric against
     * subclasses.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof NewPushSingleMsgDataVO)) {
            return false;
        }
        final NewPushSingleMsgDataVO other = (NewPushSingleMsgDataVO) o;
        if (!other.canEqual((Object) this)) {
            return false;
        }
        final Object this$appointmentId = this.getAppointmentId();
        final Object other$appointmentId = other.getAppointmentId();
        if (this$appointmentId == null) {
            if (other$appointmentId == null) {
                return true;
            }
        }
        else if (this$appointmentId.equals(other$appointmentId)) {
            return true;
        }
        return false;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof NewPushSingleMsgDataVO;
    }

    /**
     * Only appointmentId is hashed. A null id gives 1 * 59 + 43 = 102. Objects that equals treats
     * as the same therefore always share a hash.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $appointmentId = this.getAppointmentId();
        result = result * PRIME + (($appointmentId == null) ? 43 : $appointmentId.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "NewPushSingleMsgDataVO(appointmentId=" + this.getAppointmentId() + ")";
    }
}
