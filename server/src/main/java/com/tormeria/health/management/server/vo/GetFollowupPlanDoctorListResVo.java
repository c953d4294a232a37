/*
 * Holds one entry of the doctor-facing follow-up plan list. It carries the follow-up plan order
 * id, the plan name, the hospital and department names, the doctor name, the patient's name, age
 * and gender, and an integer follow-up status. Unlike the detail response it has no plan content,
 * but it adds the order id and the hospital and department names. Every field is a nullable
 * wrapper set independently through setters, with no checks. equals, hashCode and toString read
 * all nine fields through the getters in the same order, which keeps equality and hashing
 * consistent.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;

/**
 * 医生端获取随访计划，返回参数
 */
public class GetFollowupPlanDoctorListResVo {

    /**
     * The order id is a String, so equality compares exact text. It is the only field that names
     * the entry itself, but equals still requires all nine fields to match, so two entries with
     * the same id and a different status are unequal.
     */
    @ApiModelProperty("随访计划订单id")
    private String id;

    @ApiModelProperty("随访计划名字")
    private String follewupPlanName;

    /**
     * Hospital and department names are stored as separate strings; nothing ties the department to
     * the hospital.
     */
    @ApiModelProperty("医院名字")
    private String hospitalName;

    @ApiModelProperty("科室名字")
    private String hospitalDeptName;

    @ApiModelProperty("医生名字")
    private String doctorName;


    @ApiModelProperty("患者名字")
    private String patientName;

    /**
     * patientAge compares by Integer.equals, so 30 equals 30, but a null age equals only another
     * null age.
     */
    @ApiModelProperty("患者年龄")
    private Integer patientAge;

    @ApiModelProperty("患者性别")
    private String gender;

    /**
     * followupStatus is an Integer code with no check on its range, and this class does not define
     * what the values mean.
     */
    @ApiModelProperty("随访状态")
    private Integer followupStatus;

    public String getId() {
        return id;
    }

    public String getFollewupPlanName() {
        return follewupPlanName;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getHospitalDeptName() {
        return hospitalDeptName;
    }

    public String getDoctorName() {
        return doctorName;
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

    public Integer getFollowupStatus() {
        return followupStatus;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setFollewupPlanName(String follewupPlanName) {
        this.follewupPlanName = follewupPlanName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public void setHospitalDeptName(String hospitalDeptName) {
        this.hospitalDeptName = hospitalDeptName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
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

    public void setFollowupStatus(Integer followupStatus) {
        this.followupStatus = followupStatus;
    }

    /**
     * After the identity and type checks, other.canEqual(this) gives a subclass that narrows
     * canEqual the chance to refuse, so a.equals(b) and b.equals(a) agree. The fields are then
     * compared one by one, and the first mismatch returns false.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof GetFollowupPlanDoctorListResVo)) return false;
        GetFollowupPlanDoctorListResVo other = (GetFollowupPlanDoctorListResVo) o;
        if (!other.canEqual(this)) return false;
        Object this$id = this.getId();
        Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        Object this$follewupPlanName = this.getFollewupPlanName();
        Object other$follewupPlanName = other.getFollewupPlanName();
        if (this$follewupPlanName == null ? other$follewupPlanName != null : !this$follewupPlanName.equals(other$follewupPlanName))
            return false;
        Object this$hospitalName = this.getHospitalName();
        Object other$hospitalName = other.getHospitalName();
        if (this$hospitalName == null ? other$hospitalName != null : !this$hospitalName.equals(other$hospitalName))
            return false;
        Object this$hospitalDeptName = this.getHospitalDeptName();
        Object other$hospitalDeptName = other.getHospitalDeptName();
        if (this$hospitalDeptName == null ? other$hospitalDeptName != null : !this$hospitalDeptName.equals(other$hospitalDeptName))
            return false;
        Object this$doctorName = this.getDoctorName();
        Object other$doctorName = other.getDoctorName();
        if (this$doctorName == null ? other$doctorName != null : !this$doctorName.equals(other$doctorName))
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
        Object this$followupStatus = this.getFollowupStatus();
        Object other$followupStatus = other.getFollowupStatus();
        if (this$followupStatus == null ? other$followupStatus != null : !this$followupStatus.equals(other$followupStatus))
            return false;
        return true;
    }

    /**
     * Accepts any instance of this class or of a subclass. A subclass that overrides this to
     * accept only its own type makes equals with a base instance false in both directions.
     */
    protected boolean canEqual(Object other) {
        return other instanceof GetFollowupPlanDoctorListResVo;
    }

    /**
     * Runs nine steps of result = result*59 + (hash, or 43 for null), starting at 1. With id "1"
     * (String hash 49) and all other fields null, the first step gives 1*59+49=108 and the next
     * gives 108*59+43=6415. Later steps overflow int and wrap, which only changes the hash value.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        Object $follewupPlanName = this.getFollewupPlanName();
        result = result * PRIME + ($follewupPlanName == null ? 43 : $follewupPlanName.hashCode());
        Object $hospitalName = this.getHospitalName();
        result = result * PRIME + ($hospitalName == null ? 43 : $hospitalName.hashCode());
        Object $hospitalDeptName = this.getHospitalDeptName();
        result = result * PRIME + ($hospitalDeptName == null ? 43 : $hospitalDeptName.hashCode());
        Object $doctorName = this.getDoctorName();
        result = result * PRIME + ($doctorName == null ? 43 : $doctorName.hashCode());
        Object $patientName = this.getPatientName();
        result = result * PRIME + ($patientName == null ? 43 : $patientName.hashCode());
        Object $patientAge = this.getPatientAge();
        result = result * PRIME + ($patientAge == null ? 43 : $patientAge.hashCode());
        Object $gender = this.getGender();
        result = result * PRIME + ($gender == null ? 43 : $gender.hashCode());
        Object $followupStatus = this.getFollowupStatus();
        result = result * PRIME + ($followupStatus == null ? 43 : $followupStatus.hashCode());
        return result;
    }

    /**
     * Lists all nine fields, including the patient's name, age and gender; null values appear as
     * null.
     */
    @Override
    public String toString() {
        return "GetFollowupPlanDoctorListResVo(id=" + this.getId() + ", follewupPlanName=" + this.getFollewupPlanName() + ", hospitalName=" + this.getHospitalName() + ", hospitalDeptName=" + this.getHospitalDeptName() + ", doctorName=" + this.getDoctorName() + ", patientName=" + this.getPatientName() + ", patientAge=" + this.getPatientAge() + ", gender=" + this.getGender() + ", followupStatus=" + this.getFollowupStatus() + ")";
    }
}
