/*
 * Describes a single follow-up plan for the doctor-facing detail response. It holds the plan name,
 * the patient's name, age and gender, the doctor's name, an integer status for the follow-up
 * order, and the plan's content as a list of FollowupPlanContentVo. It is a plain mutable holder
 * filled through setters, with Swagger annotations documenting each field. equals, hashCode and
 * toString each walk all seven fields in declaration order through the getters. Any field added
 * later has to be added to all three, or equal objects could hash differently.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * 医生端获取随访计划-详情
 */
public class GetFollowupPlanDoctorListDetailResVo {

    /**
     * Spelled follewupPlanName in the field, getter, setter and toString label. Code that looks
     * the property up by name has to use that spelling.
     */
    @ApiModelProperty("随访计划名字")
    private String follewupPlanName;

    @ApiModelProperty("患者名字")
    private String patientName;

    /**
     * patientAge is a nullable Integer with no range enforced. A null age still compares equal to
     * another null age.
     */
    @ApiModelProperty("患者年龄")
    private Integer patientAge;

    /**
     * gender is free text while followupStatus is an integer, and neither is checked against a
     * fixed set of values.
     */
    @ApiModelProperty("患者性别")
    private String gender;

    @ApiModelProperty("医生名字")
    private String doctorName;


    @ApiModelProperty("随访订单状态")
    private Integer followupStatus;

    /**
     * The content list is kept by reference: the setter does not copy it and the getter hands back
     * the same list. Changes made through either side are therefore seen by this object and alter
     * its equals and hashCode results.
     */
    @ApiModelProperty("计划内容")
    private List<FollowupPlanContentVo> followupPlanContentVoList;


    public String getFollewupPlanName() {
        return follewupPlanName;
    }

    public String getPatientName() {
        return patientName;
    }

    public Integer getPatientAge() {
        return patientAge;
    }

    public String getGender() {
        return gender;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public Integer getFollowupStatus() {
        return followupStatus;
    }

    public List<FollowupPlanContentVo> getFollowupPlanContentVoList() {
        return followupPlanContentVoList;
    }

    public void setFollewupPlanName(String follewupPlanName) {
        this.follewupPlanName = follewupPlanName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setPatientAge(Integer patientAge) {
        this.patientAge = patientAge;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setFollowupStatus(Integer followupStatus) {
        this.followupStatus = followupStatus;
    }

    public void setFollowupPlanContentVoList(List<FollowupPlanContentVo> followupPlanContentVoList) {
        this.followupPlanContentVoList = followupPlanContentVoList;
    }

    /**
     * Returns false at the first field that differs, checking in declaration order. The content
     * lists are compared with List.equals, which needs the same size and equal elements in the
     * same positions, so the same contents in a different order make the objects unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof GetFollowupPlanDoctorListDetailResVo)) return false;
        GetFollowupPlanDoctorListDetailResVo other = (GetFollowupPlanDoctorListDetailResVo) o;
        if (!other.canEqual(this)) return false;
        Object this$follewupPlanName = this.getFollewupPlanName();
        Object other$follewupPlanName = other.getFollewupPlanName();
        if (this$follewupPlanName == null ? other$follewupPlanName != null : !this$follewupPlanName.equals(other$follewupPlanName))
            return false;
        Object this$patientName = this.getPatientName();
        Object other$patientName = other.getPatientName();
        if (this$patientName == null ? other$patientName != null : !this$patientName.equals(other$patientName))
            return false;
        Object this$patientAge = this.getPatientAge();
        Object other$patientAge = other.getPatientAge();
        if (this$patientAge == null ? other$patientAge != null : !this$patientAge.equals(other$patientAge))
            return false;
        Object this$gender = this.getGender();
        Object other$gender = other.getGender();
        if (this$gender == null ? other$gender != null : !this$gender.equals(other$gender)) return false;
        Object this$doctorName = this.getDoctorName();
        Object other$doctorName = other.getDoctorName();
        if (this$doctorName == null ? other$doctorName != null : !this$doctorName.equals(other$doctorName))
            return false;
        Object this$followupStatus = this.getFollowupStatus();
        Object other$followupStatus = other.getFollowupStatus();
        if (this$followupStatus == null ? other$followupStatus != null : !this$followupStatus.equals(other$followupStatus))
            return false;
        Object this$followupPlanContentVoList = this.getFollowupPlanContentVoList();
        Object other$followupPlanContentVoList = other.getFollowupPlanContentVoList();
        if (this$followupPlanContentVoList == null ? other$followupPlanContentVoList != null : !this$followupPlanContentVoList.equals(other$followupPlanContentVoList))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof GetFollowupPlanDoctorListDetailResVo;
    }

    /**
     * Each step is result*59 plus the field's hash, or 43 for null. With every field null, the
     * first two steps give 102 and 6061; later steps may wrap past the int range, which is allowed
     * for a hash.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $follewupPlanName = this.getFollewupPlanName();
        result = result * PRIME + ($follewupPlanName == null ? 43 : $follewupPlanName.hashCode());
        Object $patientName = this.getPatientName();
        result = result * PRIME + ($patientName == null ? 43 : $patientName.hashCode());
        Object $patientAge = this.getPatientAge();
        result = result * PRIME + ($patientAge == null ? 43 : $patientAge.hashCode());
        Object $gender = this.getGender();
        result = result * PRIME + ($gender == null ? 43 : $gender.hashCode());
        Object $doctorName = this.getDoctorName();
        result = result * PRIME + ($doctorName == null ? 43 : $doctorName.hashCode());
        Object $followupStatus = this.getFollowupStatus();
        result = result * PRIME + ($followupStatus == null ? 43 : $followupStatus.hashCode());
        Object $followupPlanContentVoList = this.getFollowupPlanContentVoList();
        result = result * PRIME + ($followupPlanContentVoList == null ? 43 : $followupPlanContentVoList.hashCode());
        return result;
    }

    /**
     * Appends the content list through its own toString, so the output grows with the number of
     * content items.
     */
    @Override
    public String toString() {
        return "GetFollowupPlanDoctorListDetailResVo(follewupPlanName=" + this.getFollewupPlanName() + ", patientName=" + this.getPatientName() + ", patientAge=" + this.getPatientAge() + ", gender=" + this.getGender() + ", doctorName=" + this.getDoctorName() + ", followupStatus=" + this.getFollowupStatus() + ", followupPlanContentVoList=" + this.getFollowupPlanContentVoList() + ")";
    }
}
