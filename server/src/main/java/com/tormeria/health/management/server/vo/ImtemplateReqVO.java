/*
 * Carries the identifiers for a request that involves one order, one patient and one doctor. It
 * also holds separate patient and doctor user ids and the patient's name. All six values are
 * Strings, and every setter returns the instance so a request can be built in one chained
 * expression. equals, hashCode and toString each cover all six fields in declaration order.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;

public class ImtemplateReqVO {


    /**
     * Ids are kept as Strings, so matching is exact text comparison: an id with a leading zero or
     * surrounding spaces does not equal the same number written plainly.
     */
    @ApiModelProperty(value = "订单id")
    private String orderId;

    @ApiModelProperty(value = "患者id")
    private String patientId;

    @ApiModelProperty(value = "医生id")
    private String doctorId;

    @ApiModelProperty(value = "医生用户id")
    private String doctorUserId;

    @ApiModelProperty(value = "患者用户id")
    private String patientUserId;

    @ApiModelProperty(value = "患者姓名")
    private String patientName;

    /**
     * Plain getters; equals, hashCode and toString call them rather than reading fields directly.
     */
    public String getOrderId() {
        return orderId;
    }

    public String getPatientId() {
        return patientId;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public String getDoctorUserId() {
        return doctorUserId;
    }

    public String getPatientUserId() {
        return patientUserId;
    }

    public String getPatientName() {
        return patientName;
    }

    /**
     * Fluent setters: each stores the value, null included, and returns this same instance rather
     * than a new one. A chain such as new ImtemplateReqVO().setOrderId(a).setPatientId(b)
     * therefore mutates a single object.
     */
    public ImtemplateReqVO setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    public ImtemplateReqVO setPatientId(String patientId) {
        this.patientId = patientId;
        return this;
    }

    public ImtemplateReqVO setDoctorId(String doctorId) {
        this.doctorId = doctorId;
        return this;
    }

    public ImtemplateReqVO setDoctorUserId(String doctorUserId) {
        this.doctorUserId = doctorUserId;
        return this;
    }

    public ImtemplateReqVO setPatientUserId(String patientUserId) {
        this.patientUserId = patientUserId;
        return this;
    }

    public ImtemplateReqVO setPatientName(String patientName) {
        this.patientName = patientName;
        return this;
    }

    /**
     * Equal when the other side's canEqual accepts this one and all six String fields match, with
     * two nulls treated as equal. Comparison stops at the first differing field.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ImtemplateReqVO)) return false;
        final ImtemplateReqVO other = (ImtemplateReqVO) o;
        // Delegating to the other object's canEqual keeps the relation symmetric if a subclass
        // narrows what it accepts.
        if (!other.canEqual((Object) this)) return false;
        final Object this$orderId = this.getOrderId();
        final Object other$orderId = other.getOrderId();
        if (this$orderId == null ? other$orderId != null : !this$orderId.equals(other$orderId)) return false;
        final Object this$patientId = this.getPatientId();
        final Object other$patientId = other.getPatientId();
        if (this$patientId == null ? other$patientId != null : !this$patientId.equals(other$patientId)) return false;
        final Object this$doctorId = this.getDoctorId();
        final Object other$doctorId = other.getDoctorId();
        if (this$doctorId == null ? other$doctorId != null : !this$doctorId.equals(other$doctorId)) return false;
        final Object this$doctorUserId = this.getDoctorUserId();
        final Object other$doctorUserId = other.getDoctorUserId();
        if (this$doctorUserId == null ? other$doctorUserId != null : !this$doctorUserId.equals(other$doctorUserId))
            return false;
        final Object this$patientUserId = this.getPatientUserId();
        final Object other$patientUserId = other.getPatientUserId();
        if (this$patientUserId == null ? other$patientUserId != null : !this$patientUserId.equals(other$patientUserId))
            return false;
        final Object this$patientName = this.getPatientName();
        final Object other$patientName = other.getPatientName();
        if (this$patientName == null ? other$patientName != null : !this$patientName.equals(other$patientName))
            return false;
        return true;
    }

    /**
     * True for this class and its subclasses; a subclass with extra state should override it.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof ImtemplateReqVO;
    }

    /**
     * Folds the six fields as result*59 plus the field hash, using 43 for a null field. An
     * all-null instance starts 1*59+43 = 102 and continues the same way for the other five fields.
     * Because the setters mutate, no field should change while the object is used as a hash key.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $orderId = this.getOrderId();
        result = result * PRIME + ($orderId == null ? 43 : $orderId.hashCode());
        final Object $patientId = this.getPatientId();
        result = result * PRIME + ($patientId == null ? 43 : $patientId.hashCode());
        final Object $doctorId = this.getDoctorId();
        result = result * PRIME + ($doctorId == null ? 43 : $doctorId.hashCode());
        final Object $doctorUserId = this.getDoctorUserId();
        result = result * PRIME + ($doctorUserId == null ? 43 : $doctorUserId.hashCode());
        final Object $patientUserId = this.getPatientUserId();
        result = result * PRIME + ($patientUserId == null ? 43 : $patientUserId.hashCode());
        final Object $patientName = this.getPatientName();
        result = result * PRIME + ($patientName == null ? 43 : $patientName.hashCode());
        return result;
    }

    /**
     * Prints all six fields, including the patient name, with null shown as the text null.
     */
    @Override
    public String toString() {
        return "ImtemplateReqVO(orderId=" + this.getOrderId() + ", patientId=" + this.getPatientId() + ", doctorId=" + this.getDoctorId() + ", doctorUserId=" + this.getDoctorUserId() + ", patientUserId=" + this.getPatientUserId() + ", patientName=" + this.getPatientName() + ")";
    }
}
