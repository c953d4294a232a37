/*
 * A mutable data holder describing a care team and its leader: the team, its institution, a
 * standard first-level department and a hospital department, the leader's identity, title and
 * phone, descriptive text, an avatar, a permission flag and one unannotated text field. The
 * Swagger annotations only shape the generated API documentation, marking most fields required;
 * nothing in the class checks them, so any field may be null. equals, hashCode and toString each
 * read all nineteen fields through the getters in the same order, so a field added later must be
 * added to all three to keep equal objects hashing alike.
 */
package com.tormeria.health.management.server.dto;

import io.swagger.annotations.ApiModelProperty;

/**
 * @Description 团队负责人
 */
public class TeamLeaderDto {

    /**
     * The required flag and dataType here affect only the API documentation; a request or caller
     * can still leave teamId null, and equals and hashCode treat null as an ordinary value.
     */
    @ApiModelProperty(value = "【必填】团队编号",required = true,dataType = "Long")
    private Long teamId;

    @ApiModelProperty(value = "【必填】机构编号",required = true,dataType = "Long")
    private Long organId;

    @ApiModelProperty(value = "【必填】机构编码",required = true,dataType = "String")
    private String organCode;

    @ApiModelProperty(value = "【必填】机构名称",required = true,dataType = "String")
    private String organName;

    /**
     * The two department ids are Integer while team, institution and leader ids are Long; the
     * dataType strings in the annotations match those wrapper types.
     */
    @ApiModelProperty(value = "【必填】标准一级科室编号",required = true,dataType = "Integer")
    private Integer firstStandDeptId;

    @ApiModelProperty(value = "【必填】标准一级科室名称",required = true,dataType = "String")
    private String firstStandDeptName;

    @ApiModelProperty(value = "【必填】医院科室编号",required = true,dataType = "Integer")
    private Integer hospitalDeptId;

    @ApiModelProperty(value = "【必填】医院科室名称",required = true,dataType = "String")
    private String hospitalDeptName;

    /**
     * The documentation describes this value as the leader's doctorId, so it identifies a doctor
     * record rather than a separate leader record.
     */
    @ApiModelProperty(value = "【必填】团队长doctorId",required = true,dataType = "Long")
    private Long leaderId;

    @ApiModelProperty(value = "【必填】团队长姓名",required = true,dataType = "String")
    private String leaderName;

    /**
     * The title text and its code are held as two independent strings; no code here keeps them
     * consistent, so a setter call on one leaves the other unchanged.
     */
    @ApiModelProperty(value = "【必填】团队长职称",required = true,dataType = "String")
    private String profession;

    @ApiModelProperty(value = "【必填】团队长职称Code",required = true,dataType = "String")
    private String professionCode;

    @ApiModelProperty(value = "【必填】团队长联系电话",required = true,dataType = "String")
    private String leaderContactMobile;

    /**
     * Without required = true the documentation shows this field as optional, which also holds for
     * speciality and headPortrait.
     */
    @ApiModelProperty(value = "【选填】团队介绍",dataType = "String")
    private String introduction;

    @ApiModelProperty(value = "【选填】擅长领域",dataType = "String")
    private String speciality;

    @ApiModelProperty(value = "【必填】团队姓名",required = true,dataType = "String")
    private String teamName;

    @ApiModelProperty(value = "医生头像",dataType = "String")
    private String headPortrait;

    /**
     * A Boolean wrapper, so the flag has three states: null, true and false; null is distinct from
     * false in equals and hashes as 43 rather than Boolean.FALSE's 1237.
     */
    @ApiModelProperty(value = "是否开通权限",dataType = "boolean")
    private Boolean isPermissions;

    /**
     * Carries no annotation, so the API documentation gives it no description or required marker,
     * yet it is compared, hashed and printed like every other field and is kept apart from
     * speciality.
     */
    private String doctorSpeciality;

    public Long getTeamId() {
        return teamId;
    }

    public Long getOrganId() {
        return organId;
    }

    public String getOrganCode() {
        return organCode;
    }

    public String getOrganName() {
        return organName;
    }

    public Integer getFirstStandDeptId() {
        return firstStandDeptId;
    }

    public String getFirstStandDeptName() {
        return firstStandDeptName;
    }

    public Integer getHospitalDeptId() {
        return hospitalDeptId;
    }

    public String getHospitalDeptName() {
        return hospitalDeptName;
    }

    public Long getLeaderId() {
        return leaderId;
    }

    public String getLeaderName() {
        return leaderName;
    }

    public String getProfession() {
        return profession;
    }

    public String getProfessionCode() {
        return professionCode;
    }

    public String getLeaderContactMobile() {
        return leaderContactMobile;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getSpeciality() {
        return speciality;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    /**
     * Returns the wrapper as stored; a caller unboxing the result into a primitive boolean gets a
     * NullPointerException when the flag was never set.
     */
    public Boolean getIsPermissions() {
        return isPermissions;
    }

    public String getDoctorSpeciality() {
        return doctorSpeciality;
    }

    public void setTeamId(final Long teamId) {
        this.teamId = teamId;
    }

    public void setOrganId(final Long organId) {
        this.organId = organId;
    }

    public void setOrganCode(final String organCode) {
        this.organCode = organCode;
    }

    public void setOrganName(final String organName) {
        this.organName = organName;
    }

    public void setFirstStandDeptId(final Integer firstStandDeptId) {
        this.firstStandDeptId = firstStandDeptId;
    }

    public void setFirstStandDeptName(final String firstStandDeptName) {
        this.firstStandDeptName = firstStandDeptName;
    }

    public void setHospitalDeptId(final Integer hospitalDeptId) {
        this.hospitalDeptId = hospitalDeptId;
    }

    public void setHospitalDeptName(final String hospitalDeptName) {
        this.hospitalDeptName = hospitalDeptName;
    }

    public void setLeaderId(final Long leaderId) {
        this.leaderId = leaderId;
    }

    public void setLeaderName(final String leaderName) {
        this.leaderName = leaderName;
    }

    public void setProfession(final String profession) {
        this.profession = profession;
    }

    public void setProfessionCode(final String professionCode) {
        this.professionCode = professionCode;
    }

    public void setLeaderContactMobile(final String leaderContactMobile) {
        this.leaderContactMobile = leaderContactMobile;
    }

    public void setIntroduction(final String introduction) {
        this.introduction = introduction;
    }

    public void setSpeciality(final String speciality) {
        this.speciality = speciality;
    }

    public void setTeamName(final String teamName) {
        this.teamName = teamName;
    }

    public void setHeadPortrait(final String headPortrait) {
        this.headPortrait = headPortrait;
    }

    /**
     * Accepts null, which returns the flag to its unset third state.
     */
    public void setIsPermissions(final Boolean isPermissions) {
        this.isPermissions = isPermissions;
    }

    public void setDoctorSpeciality(final String doctorSpeciality) {
        this.doctorSpeciality = doctorSpeciality;
    }

    /**
     * Two objects are equal only when all nineteen fields match pairwise, after an identity check,
     * a type check and a symmetric canEqual check.
     */
    @Override
    public boolean equals(final Object o) {
        // Same reference short-circuits to true without reading any field.
        if (o == this) {
            return true;
        }
        // instanceof is false for null as well as for unrelated types, so equals(null) returns
        // false here without throwing.
        if (!(o instanceof TeamLeaderDto)) {
            return false;
        }
        final TeamLeaderDto other = (TeamLeaderDto) o;
        // Asking the other object whether it accepts this one keeps equality symmetric: a subclass
        // that overrides canEqual to accept only its own type makes base.equals(sub) false, just
        // as sub.equals(base) would be.
        if (!other.canEqual(this)) {
            return false;
        }
        // Each field follows the same rule: both null counts as a match, exactly one null is a
        // mismatch, otherwise the field's own equals decides; the first mismatch returns false at
        // once.
        final Object thisTeamId = this.getTeamId();
        final Object otherTeamId = other.getTeamId();
        if (thisTeamId == null) {
            if (otherTeamId != null) {
                return false;
            }
        } else if (!thisTeamId.equals(otherTeamId)) {
            return false;
        }
        final Object thisOrganId = this.getOrganId();
        final Object otherOrganId = other.getOrganId();
        if (thisOrganId == null) {
            if (otherOrganId != null) {
                return false;
            }
        } else if (!thisOrganId.equals(otherOrganId)) {
            return false;
        }
        final Object thisOrganCode = this.getOrganCode();
        final Object otherOrganCode = other.getOrganCode();
        if (thisOrganCode == null) {
            if (otherOrganCode != null) {
                return false;
            }
        } else if (!thisOrganCode.equals(otherOrganCode)) {
            return false;
        }
        final Object thisOrganName = this.getOrganName();
        final Object otherOrganName = other.getOrganName();
        if (thisOrganName == null) {
            if (otherOrganName != null) {
                return false;
            }
        } else if (!thisOrganName.equals(otherOrganName)) {
            return false;
        }
        // Integer ids are compared with equals rather than ==, so two separately boxed values such
        // as 1000 still match even though they fall outside the small boxed-value cache.
        final Object thisFirstStandDeptId = this.getFirstStandDeptId();
        final Object otherFirstStandDeptId = other.getFirstStandDeptId();
        if (thisFirstStandDeptId == null) {
            if (otherFirstStandDeptId != null) {
                return false;
            }
        } else if (!thisFirstStandDeptId.equals(otherFirstStandDeptId)) {
            return false;
        }
        final Object thisFirstStandDeptName = this.getFirstStandDeptName();
        final Object otherFirstStandDeptName = other.getFirstStandDeptName();
        if (thisFirstStandDeptName == null) {
            if (otherFirstStandDeptName != null) {
                return false;
            }
        } else if (!thisFirstStandDeptName.equals(otherFirstStandDeptName)) {
            return false;
        }
        final Object thisHospitalDeptId = this.getHospitalDeptId();
        final Object otherHospitalDeptId = other.getHospitalDeptId();
        if (thisHospitalDeptId == null) {
            if (otherHospitalDeptId != null) {
                return false;
            }
        } else if (!thisHospitalDeptId.equals(otherHospitalDeptId)) {
            return false;
        }
        final Object thisHospitalDeptName = this.getHospitalDeptName();
        final Object otherHospitalDeptName = other.getHospitalDeptName();
        if (thisHospitalDeptName == null) {
            if (otherHospitalDeptName != null) {
                return false;
            }
        } else if (!thisHospitalDeptName.equals(otherHospitalDeptName)) {
            return false;
        }
        final Object thisLeaderId = this.getLeaderId();
        final Object otherLeaderId = other.getLeaderId();
        if (thisLeaderId == null) {
            if (otherLeaderId != null) {
                return false;
            }
        } else if (!thisLeaderId.equals(otherLeaderId)) {
            return false;
        }
        final Object thisLeaderName = this.getLeaderName();
        final Object otherLeaderName = other.getLeaderName();
        if (thisLeaderName == null) {
            if (otherLeaderName != null) {
                return false;
            }
        } else if (!thisLeaderName.equals(otherLeaderName)) {
            return false;
        }
        final Object thisProfession = this.getProfession();
        final Object otherProfession = other.getProfession();
        if (thisProfession == null) {
            if (otherProfession != null) {
                return false;
            }
        } else if (!thisProfession.equals(otherProfession)) {
            return false;
        }
        final Object thisProfessionCode = this.getProfessionCode();
        final Object otherProfessionCode = other.getProfessionCode();
        if (thisProfessionCode == null) {
            if (otherProfessionCode != null) {
                return false;
            }
        } else if (!thisProfessionCode.equals(otherProfessionCode)) {
            return false;
        }
        final Object thisLeaderContactMobile = this.getLeaderContactMobile();
        final Object otherLeaderContactMobile = other.getLeaderContactMobile();
        if (thisLeaderContactMobile == null) {
            if (otherLeaderContactMobile != null) {
                return false;
            }
        } else if (!thisLeaderContactMobile.equals(otherLeaderContactMobile)) {
            return false;
        }
        final Object thisIntroduction = this.getIntroduction();
        final Object otherIntroduction = other.getIntroduction();
        if (thisIntroduction == null) {
            if (otherIntroduction != null) {
                return false;
            }
        } else if (!thisIntroduction.equals(otherIntroduction)) {
            return false;
        }
        final Object thisSpeciality = this.getSpeciality();
        final Object otherSpeciality = other.getSpeciality();
        if (thisSpeciality == null) {
            if (otherSpeciality != null) {
                return false;
            }
        } else if (!thisSpeciality.equals(otherSpeciality)) {
            return false;
        }
        final Object thisTeamName = this.getTeamName();
        final Object otherTeamName = other.getTeamName();
        if (thisTeamName == null) {
            if (otherTeamName != null) {
                return false;
            }
        } else if (!thisTeamName.equals(otherTeamName)) {
            return false;
        }
        final Object thisHeadPortrait = this.getHeadPortrait();
        final Object otherHeadPortrait = other.getHeadPortrait();
        if (thisHeadPortrait == null) {
            if (otherHeadPortrait != null) {
                return false;
            }
        } else if (!thisHeadPortrait.equals(otherHeadPortrait)) {
            return false;
        }
        // Boolean.equals compares the wrapped values, so two distinct Boolean objects holding true
        // are treated as equal.
        final Object thisIsPermissions = this.getIsPermissions();
        final Object otherIsPermissions = other.getIsPermissions();
        if (thisIsPermissions == null) {
            if (otherIsPermissions != null) {
                return false;
            }
        } else if (!thisIsPermissions.equals(otherIsPermissions)) {
            return false;
        }
        final Object thisDoctorSpeciality = this.getDoctorSpeciality();
        final Object otherDoctorSpeciality = other.getDoctorSpeciality();
        if (thisDoctorSpeciality == null) {
            if (otherDoctorSpeciality != null) {
                return false;
            }
        } else if (!thisDoctorSpeciality.equals(otherDoctorSpeciality)) {
            return false;
        }
        // Reached only after all nineteen comparisons have passed.
        return true;
    }

    /**
     * Overridable hook used by equals; this version accepts any TeamLeaderDto, including
     * subclasses.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof TeamLeaderDto;
    }

    /**
     * Combines the same nineteen fields equals compares, so objects that are equal always produce
     * the same hash.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        // Starting from 1, each field multiplies the running value by 59 and adds the field's
        // hash, or 43 when the field is null; for example teamId 5 gives 1 * 59 + 5 = 64, and a
        // null organId next gives 64 * 59 + 43 = 3819.
        int result = 1;
        final Object $teamId = this.getTeamId();
        // Long.hashCode folds the high and low 32 bits together with XOR, so small ids hash to
        // themselves, as the 5 in the example above.
        result = result * 59 + (($teamId == null) ? 43 : $teamId.hashCode());
        final Object $organId = this.getOrganId();
        // After nineteen multiplications by 59 the running value exceeds the int range and wraps
        // around silently; the wrap is deterministic, so equal objects still agree.
        result = result * 59 + (($organId == null) ? 43 : $organId.hashCode());
        final Object $organCode = this.getOrganCode();
        result = result * 59 + (($organCode == null) ? 43 : $organCode.hashCode());
        final Object $organName = this.getOrganName();
        result = result * 59 + (($organName == null) ? 43 : $organName.hashCode());
        final Object $firstStandDeptId = this.getFirstStandDeptId();
        result = result * 59 + (($firstStandDeptId == null) ? 43 : $firstStandDeptId.hashCode());
        final Object $firstStandDeptName = this.getFirstStandDeptName();
        result = result * 59 + (($firstStandDeptName == null) ? 43 : $firstStandDeptName.hashCode());
        final Object $hospitalDeptId = this.getHospitalDeptId();
        result = result * 59 + (($hospitalDeptId == null) ? 43 : $hospitalDeptId.hashCode());
        final Object $hospitalDeptName = this.getHospitalDeptName();
        result = result * 59 + (($hospitalDeptName == null) ? 43 : $hospitalDeptName.hashCode());
        final Object $leaderId = this.getLeaderId();
        result = result * 59 + (($leaderId == null) ? 43 : $leaderId.hashCode());
        final Object $leaderName = this.getLeaderName();
        result = result * 59 + (($leaderName == null) ? 43 : $leaderName.hashCode());
        final Object $profession = this.getProfession();
        result = result * 59 + (($profession == null) ? 43 : $profession.hashCode());
        final Object $professionCode = this.getProfessionCode();
        result = result * 59 + (($professionCode == null) ? 43 : $professionCode.hashCode());
        final Object $leaderContactMobile = this.getLeaderContactMobile();
        result = result * 59 + (($leaderContactMobile == null) ? 43 : $leaderContactMobile.hashCode());
        final Object $introduction = this.getIntroduction();
        result = result * 59 + (($introduction == null) ? 43 : $introduction.hashCode());
        final Object $speciality = this.getSpeciality();
        result = result * 59 + (($speciality == null) ? 43 : $speciality.hashCode());
        final Object $teamName = this.getTeamName();
        result = result * 59 + (($teamName == null) ? 43 : $teamName.hashCode());
        final Object $headPortrait = this.getHeadPortrait();
        result = result * 59 + (($headPortrait == null) ? 43 : $headPortrait.hashCode());
        final Object $isPermissions = this.getIsPermissions();
        // Boolean.hashCode yields 1231 for true and 1237 for false, both distinct from the 43 used
        // for null, so the three states of the flag usually shift the hash differently.
        result = result * 59 + (($isPermissions == null) ? 43 : $isPermissions.hashCode());
        final Object $doctorSpeciality = this.getDoctorSpeciality();
        result = result * 59 + (($doctorSpeciality == null) ? 43 : $doctorSpeciality.hashCode());
        return result;
    }

    /**
     * Lists every field as name=value in declaration order, with string concatenation printing
     * null fields as the text null.
     */
    @Override
    public String toString() {
        // Values are included in full, among them the contact number and the free-text
        // introduction and speciality fields, so the result grows with the length of that text.
        return "TeamLeaderDto(teamId=" + this.getTeamId() + ", organId=" + this.getOrganId() + ", organCode=" + this.getOrganCode() + ", organName=" + this.getOrganName() + ", firstStandDeptId=" + this.getFirstStandDeptId() + ", firstStandDeptName=" + this.getFirstStandDeptName() + ", hospitalDeptId=" + this.getHospitalDeptId() + ", hospitalDeptName=" + this.getHospitalDeptName() + ", leaderId=" + this.getLeaderId() + ", leaderName=" + this.getLeaderName() + ", profession=" + this.getProfession() + ", professionCode=" + this.getProfessionCode() + ", leaderContactMobile=" + this.getLeaderContactMobile() + ", introduction=" + this.getIntroduction() + ", speciality=" + this.getSpeciality() + ", teamName=" + this.getTeamName() + ", headPortrait=" + this.getHeadPortrait() + ", isPermissions=" + this.getIsPermissions() + ", doctorSpeciality=" + this.getDoctorSpeciality() + ")";
    }
}
