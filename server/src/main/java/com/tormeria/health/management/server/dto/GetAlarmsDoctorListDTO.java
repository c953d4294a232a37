/*
 * Carries one patient's alarm summary for a doctor-facing list: identity and contact fields, a
 * label, a last-time timestamp and a nested list of AlarmDataDTO entries. Values go in through the
 * setters and come back out through the getters. The equals, hashCode and toString methods all
 * read the same ten fields through those getters, so the three stay consistent with each other.
 * Two instances are equal only when every field matches, with null matching only null, and equal
 * instances therefore hash alike.
 */
package com.tormeria.health.management.server.dto;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.List;

public class GetAlarmsDoctorListDTO {
    /**
     * Identifier of this row; it is compared like every other field, so two rows with the same
     * uuid but different names are not equal.
     */
    @ApiModelProperty("当前数据uuid")
    private String uuid;
    @ApiModelProperty("患者ID")
    private String patientId;
    @ApiModelProperty("患者姓名")
    private String patientName;
    @ApiModelProperty("患者年龄")
    private Integer patientAge;
    @ApiModelProperty("患者性别")
    private String patientSexName;
    @ApiModelProperty("就诊卡")
    private String cardNo;
    @ApiModelProperty("电话信息")
    private String phone;
    @ApiModelProperty("患者标签")
    private String label;
    /**
     * Jackson writes and parses this Date with the pattern below, rendered in GMT+8 rather than
     * the server's default zone.
     */
    @ApiModelProperty("上次时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date quotaTime;
    /**
     * Held by reference: the setter stores the caller's list and the getter returns that same
     * list, so later changes to it show up in equals, hashCode and toString.
     */
    private List<AlarmDataDTO> alarmDataList;

    public String getUuid() {
        return this.uuid;
    }

    public String getPatientId() {
        return this.patientId;
    }

    public String getPatientName() {
        return this.patientName;
    }

    public Integer getPatientAge() {
        return this.patientAge;
    }

    public String getPatientSexName() {
        return this.patientSexName;
    }

    public String getCardNo() {
        return this.cardNo;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getLabel() {
        return this.label;
    }

    public Date getQuotaTime() {
        return this.quotaTime;
    }

    public List<AlarmDataDTO> getAlarmDataList() {
        return this.alarmDataList;
    }

    public void setUuid(final String uuid) {
        this.uuid = uuid;
    }

    public void setPatientId(final String patientId) {
        this.patientId = patientId;
    }

    public void setPatientName(final String patientName) {
        this.patientName = patientName;
    }

    public void setPatientAge(final Integer patientAge) {
        this.patientAge = patientAge;
    }

    public void setPatientSexName(final String patientSexName) {
        this.patientSexName = patientSexName;
    }

    public void setCardNo(final String cardNo) {
        this.cardNo = cardNo;
    }

    public void setPhone(final String phone) {
        this.phone = phone;
    }

    public void setLabel(final String label) {
        this.label = label;
    }

    /**
     * Stores the caller's Date object itself, so mutating that Date afterwards changes this DTO's
     * equality and hash.
     */
    public void setQuotaTime(final Date quotaTime) {
        this.quotaTime = quotaTime;
    }

    public void setAlarmDataList(final List<AlarmDataDTO> alarmDataList) {
        this.alarmDataList = alarmDataList;
    }

    /**
     * Compares field by field in declaration order and returns false at the first mismatch; the
     * order affects only how soon it stops, not the result.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without a separate null
        // check.
        if (!(o instanceof GetAlarmsDoctorListDTO)) {
            return false;
        }
        final GetAlarmsDoctorListDTO other = (GetAlarmsDoctorListDTO) o;
        // Asking the other object whether it accepts this one lets a subclass that overrides
        // canEqual refuse to equal a plain instance, which keeps equals symmetric.
        if (!other.canEqual((Object) this)) {
            return false;
        }
        final Object this$uuid = this.getUuid();
        final Object other$uuid = other.getUuid();
        // Each labelled block is a null-safe comparison: breaking out skips the return false when
        // both values are null or equal, while a null on only one side falls through to return
        // false.
        Label_0065: {
            if (this$uuid == null) {
                if (other$uuid == null) {
                    break Label_0065;
                }
            }
            else if (this$uuid.equals(other$uuid)) {
                break Label_0065;
            }
            return false;
        }
        final Object this$patientId = this.getPatientId();
        final Object other$patientId = other.getPatientId();
        Label_0102: {
            if (this$patientId == null) {
                if (other$patientId == null) {
                    break Label_0102;
                }
            }
            else if (this$patientId.equals(other$patientId)) {
                break Label_0102;
            }
            return false;
        }
        final Object this$patientName = this.getPatientName();
        final Object other$patientName = other.getPatientName();
        Label_0139: {
            if (this$patientName == null) {
                if (other$patientName == null) {
                    break Label_0139;
                }
            }
            else if (this$patientName.equals(other$patientName)) {
                break Label_0139;
            }
            return false;
        }
        // The Integer ages are compared through equals, so they match by value, not by boxed
        // identity.
        final Object this$patientAge = this.getPatientAge();
        final Object other$patientAge = other.getPatientAge();
        Label_0176: {
            if (this$patientAge == null) {
                if (other$patientAge == null) {
                    break Label_0176;
                }
            }
            else if (this$patientAge.equals(other$patientAge)) {
                break Label_0176;
            }
            return false;
        }
        final Object this$patientSexName = this.getPatientSexName();
        final Object other$patientSexName = other.getPatientSexName();
        Label_0213: {
            if (this$patientSexName == null) {
                if (other$patientSexName == null) {
                    break Label_0213;
                }
            }
            else if (this$patientSexName.equals(other$patientSexName)) {
                break Label_0213;
            }
            return false;
        }
        final Object this$cardNo = this.getCardNo();
        final Object other$cardNo = other.getCardNo();
        Label_0250: {
            if (this$cardNo == null) {
                if (other$cardNo == null) {
                    break Label_0250;
                }
            }
            else if (this$cardNo.equals(other$cardNo)) {
                break Label_0250;
            }
            return false;
        }
        final Object this$phone = this.getPhone();
        final Object other$phone = other.getPhone();
        Label_0287: {
            if (this$phone == null) {
                if (other$phone == null) {
                    break Label_0287;
                }
            }
            else if (this$phone.equals(other$phone)) {
                break Label_0287;
            }
            return false;
        }
        final Object this$label = this.getLabel();
        final Object other$label = other.getLabel();
        Label_0324: {
            if (this$label == null) {
                if (other$label == null) {
                    break Label_0324;
                }
            }
            else if (this$label.equals(other$label)) {
                break Label_0324;
            }
            return false;
        }
        // Date equality compares the millisecond instant, so two dates that print identically
        // under the JSON pattern but differ in milliseconds are unequal.
        final Object this$quotaTime = this.getQuotaTime();
        final Object other$quotaTime = other.getQuotaTime();
        Label_0361:
        {
            if (this$quotaTime == null) {
                if (other$quotaTime == null) {
                    break Label_0361;
                }
            }
            else if (this$quotaTime.equals(other$quotaTime)) {
                break Label_0361;
            }
            return false;
        }
        final Object this$alarmDataList = this.getAlarmDataList();
        final Object other$alarmDataList = other.getAlarmDataList();
        // The last field returns the verdict directly instead of breaking out of a block.
        if (this$alarmDataList == null) {
            if (other$alarmDataList == null) {
                return true;
            }
        }
        else if (this$alarmDataList.equals(other$alarmDataList)) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only instances of this class or its subclasses; overriding this in a subclass is how
     * equality between parent and child is turned off.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof GetAlarmsDoctorListDTO;
    }

    @Override
    public int hashCode() {
        // Folds each field into result as result*59 plus the field's hash, using 43 for null, over
        // the same fields and in the same order as equals. With every field null the steps are
        // 1*59+43=102, then 102*59+43=6061, and so on for ten fields; int overflow simply wraps.
        final int PRIME = 59;
        int result = 1;
        final Object $uuid = this.getUuid();
        result = result * 59 + (($uuid == null) ? 43 : $uuid.hashCode());
        final Object $patientId = this.getPatientId();
        result = result * 59 + (($patientId == null) ? 43 : $patientId.hashCode());
        final Object $patientName = this.getPatientName();
        result = result * 59 + (($patientName == null) ? 43 : $patientName.hashCode());
        final Object $patientAge = this.getPatientAge();
        result = result * 59 + (($patientAge == null) ? 43 : $patientAge.hashCode());
        final Object $patientSexName = this.getPatientSexName();
        result = result * 59 + (($patientSexName == null) ? 43 : $patientSexName.hashCode());
        final Object $cardNo = this.getCardNo();
        result = result * 59 + (($cardNo == null) ? 43 : $cardNo.hashCode());
        final Object $phone = this.getPhone();
        result = result * 59 + (($phone == null) ? 43 : $phone.hashCode());
        final Object $label = this.getLabel();
        result = result * 59 + (($label == null) ? 43 : $label.hashCode());
        final Object $quotaTime = this.getQuotaTime();
        result = result * 59 + (($quotaTime == null) ? 43 : $quotaTime.hashCode());
        final Object $alarmDataList = this.getAlarmDataList();
        result = result * 59 + (($alarmDataList == null) ? 43 : $alarmDataList.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Dates print through Date.toString in the JVM's default zone, not the GMT+8 JSON pattern,
        // and the alarm list prints through each element's toString.
        return "GetAlarmsDoctorListDTO(uuid=" + this.getUuid() + ", patientId=" + this.getPatientId() + ", patientName=" + this.getPatientName() + ", patientAge=" + this.getPatientAge() + ", patientSexName=" + this.getPatientSexName() + ", cardNo=" + this.getCardNo() + ", phone=" + this.getPhone() + ", label=" + this.getLabel() + ", quotaTime=" + this.getQuotaTime() + ", alarmDataList=" + this.getAlarmDataList() + ")";
    }
}
