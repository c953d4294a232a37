/*
 * Holds one patient-submitted indicator result as a MyBatis-Plus entity mapped to the
 * threshold_patient_data table. It carries the value, its indicator and parent indicator ids,
 * timing, status codes and the patient's identifying details. Data goes in and out through plain
 * getters and setters, which store and return references with no checks or conversion. Two fields,
 * exceptionFlag and quotaFlagName, are marked as non-columns, so they travel with the object but
 * MyBatis-Plus's generated SQL never reads or writes them. equals, hashCode and toString all work
 * over the same 22 fields through the getters, so an instance's value identity covers persisted
 * and non-persisted data alike.
 */
package com.tormeria.health.management.server.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;
import java.util.Date;

@ApiModel("阈值管理患者提交数据")
@TableName("threshold_patient_data")
public class ThresholdPatientDataEntity implements Serializable {

    /**
     * Because the version is fixed at 1, Java won't compute one from the class shape, so
     * serialized forms stay readable across field changes. If old serialized data must be rejected
     * after an incompatible change, this number has to be raised by hand.
     */
    private static final long serialVersionUID=1L;

    /**
     * 主键
     */
    @TableId(type = IdType.AUTO)
    private Long id;

    /**
     * 创建时间
     */

    private Date createTime;

    /**
     * 修改时间
     */

    private Date updateTime;

    /**
     * 指标录入时间
     */

    private Date quotaTime;

    /**
     * 指标录入日期
     */

    private String quotaDay;

    /**
     * 指标id
     */

    private Integer quotaId;

    /**
     * 指标父id
     */

    private Integer quotaParentId;

    /**
     * 指标结果值
     */

    private String quotaValue;

    /**
     * 状态
     */

    private Integer status;

    /**
     * appCode
     */

    private String appCode;

    /**
     * 用户所属组织id
     */

    private String organId;

    /**
     * 就诊卡号
     */

    private String cardNo;

    /**
     * 患者ID
     */

    private String patientId;

    /**
     * 患者姓名
     */

    private String patientName;

    /**
     * 性别
     */

    private Integer patientSex;

    /**
     * 患者年龄
     */

    private Integer patientAge;

    /**
     * 患者手机号
     */

    private String patientPhone;

    /**
     * app端状态
     */

    private Integer appStatus;

    /**
     * 同步与被同步状态
     */

    private Integer comStatus;

    /**
     * 唯一标识
     */

    private String uuid;

    /**
     * 结果异常标识（非数据库字段）
     */
    @TableField(exist = false)
    private Integer exceptionFlag;

    /**
     * 评估标识名称
     */
    @TableField(exist = false)
    private String quotaFlagName;

    /**
     * With IdType.AUTO, id is left null before insert and the database's auto-increment assigns
     * it. MyBatis-Plus then writes the generated key back into this field, so after a successful
     * insert it holds the new row's key.
     */
    public Long getId() {
        return id;
    }

    /**
     * Returns the stored Date object itself, not a copy, and the same holds for every Date getter
     * here. A caller that mutates the returned Date changes this entity and its hashCode.
     */
    public Date getCreateTime() {
        return createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    /**
     * quotaTime and quotaDay are held separately and nothing here derives one from the other. Code
     * that sets one must also set the other to keep them matching.
     */
    public Date getQuotaTime() {
        return quotaTime;
    }

    public String getQuotaDay() {
        return quotaDay;
    }

    public Integer getQuotaId() {
        return quotaId;
    }

    public Integer getQuotaParentId() {
        return quotaParentId;
    }

    /**
     * The result value is kept as a String, so equals compares it as text: "1.0" and "1" count as
     * different values.
     */
    public String getQuotaValue() {
        return quotaValue;
    }

    public Integer getStatus() {
        return status;
    }

    public String getAppCode() {
        return appCode;
    }

    public String getOrganId() {
        return organId;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getPatientId() {
        return patientId;
    }

    public String getPatientName() {
        return patientName;
    }

    public Integer getPatientSex() {
        return patientSex;
    }

    public Integer getPatientAge() {
        return patientAge;
    }

    public String getPatientPhone() {
        return patientPhone;
    }

    public Integer getAppStatus() {
        return appStatus;
    }

    public Integer getComStatus() {
        return comStatus;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * exceptionFlag and quotaFlagName are excluded from MyBatis-Plus's generated SELECT and write
     * statements. A row loaded through those stays null here until other code sets these fields.
     */
    public Integer getExceptionFlag() {
        return exceptionFlag;
    }

    public String getQuotaFlagName() {
        return quotaFlagName;
    }

    /**
     * MyBatis-Plus's updateById and deleteById locate the row by this value, so it must hold the
     * row's key before those calls.
     */
    public void setId(final Long id) {
        this.id = id;
    }

    /**
     * No field carries a fill annotation, so nothing here sets createTime or updateTime
     * automatically. If those columns need values, the caller must set them before an insert or
     * update.
     */
    public void setCreateTime(final Date createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(final Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setQuotaTime(final Date quotaTime) {
        this.quotaTime = quotaTime;
    }

    public void setQuotaDay(final String quotaDay) {
        this.quotaDay = quotaDay;
    }

    public void setQuotaId(final Integer quotaId) {
        this.quotaId = quotaId;
    }

    public void setQuotaParentId(final Integer quotaParentId) {
        this.quotaParentId = quotaParentId;
    }

    /**
     * Accepts any string, including null or empty, with no check against the indicator's expected
     * format.
     */
    public void setQuotaValue(final String quotaValue) {
        this.quotaValue = quotaValue;
    }

    public void setStatus(final Integer status) {
        this.status = status;
    }

    public void setAppCode(final String appCode) {
        this.appCode = appCode;
    }

    public void setOrganId(final String organId) {
        this.organId = organId;
    }

    public void setCardNo(final String cardNo) {
        this.cardNo = cardNo;
    }

    public void setPatientId(final String patientId) {
        this.patientId = patientId;
    }

    public void setPatientName(final String patientName) {
        this.patientName = patientName;
    }

    public void setPatientSex(final Integer patientSex) {
        this.patientSex = patientSex;
    }

    public void setPatientAge(final Integer patientAge) {
        this.patientAge = patientAge;
    }

    public void setPatientPhone(final String patientPhone) {
        this.patientPhone = patientPhone;
    }

    public void setAppStatus(final Integer appStatus) {
        this.appStatus = appStatus;
    }

    public void setComStatus(final Integer comStatus) {
        this.comStatus = comStatus;
    }

    /**
     * The uuid is stored exactly as given; nothing in this class generates one.
     */
    public void setUuid(final String uuid) {
        this.uuid = uuid;
    }

    public void setExceptionFlag(final Integer exceptionFlag) {
        this.exceptionFlag = exceptionFlag;
    }

    public void setQuotaFlagName(final String quotaFlagName) {
        this.quotaFlagName = quotaFlagName;
    }

    /**
     * Compares all 22 fields in declaration order and returns false at the first difference. Two
     * nulls count as equal, while null against a value does not. Because equality covers mutable
     * and non-column fields, an instance used as a HashMap key or HashSet member can't be found
     * again after any setter changes it.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here before any getter is
        // called.
        if (!(o instanceof ThresholdPatientDataEntity)) {
            return false;
        }
        final ThresholdPatientDataEntity other = (ThresholdPatientDataEntity) o;
        // Asking the other object's canEqual keeps equals symmetric with subclasses. A subclass
        // that overrides canEqual to accept only its own type makes a base instance and a subclass
        // instance unequal from both sides.
        if (!other.canEqual(this)) {
            return false;
        }
        final Object id = this.getId();
        final Object id2 = other.getId();
        // Each labeled block is a null-safe check of one field. break skips past the block when
        // the pair matches (both null, or equals is true), and falling through to return false
        // reports a mismatch. Example: id 5 against 5 breaks, while id null against 5 reaches
        // return false.
        checkId:
        {
            if (id == null) {
                if (id2 == null) {
                    break checkId;
                }
            } else if (id.equals(id2)) {
                break checkId;
            }
            return false;
        }
        // Date.equals compares millisecond timestamps, so two different Date objects for the same
        // instant match.
        final Object createTime = this.getCreateTime();
        final Object createTime2 = other.getCreateTime();
        checkCreateTime:
        {
            if (createTime == null) {
                if (createTime2 == null) {
                    break checkCreateTime;
                }
            } else if (createTime.equals(createTime2)) {
                break checkCreateTime;
            }
            return false;
        }
        final Object updateTime = this.getUpdateTime();
        final Object updateTime2 = other.getUpdateTime();
        checkUpdateTime:
        {
            if (updateTime == null) {
                if (updateTime2 == null) {
                    break checkUpdateTime;
                }
            } else if (updateTime.equals(updateTime2)) {
                break checkUpdateTime;
            }
            return false;
        }
        final Object quotaTime = this.getQuotaTime();
        final Object quotaTime2 = other.getQuotaTime();
        checkQuotaTime:
        {
            if (quotaTime == null) {
                if (quotaTime2 == null) {
                    break checkQuotaTime;
                }
            } else if (quotaTime.equals(quotaTime2)) {
                break checkQuotaTime;
            }
            return false;
        }
        final Object quotaDay = this.getQuotaDay();
        final Object quotaDay2 = other.getQuotaDay();
        checkQuotaDay:
        {
            if (quotaDay == null) {
                if (quotaDay2 == null) {
                    break checkQuotaDay;
                }
            } else if (quotaDay.equals(quotaDay2)) {
                break checkQuotaDay;
            }
            return false;
        }
        // Integer.equals compares values, so two separate Integer objects holding 300 match even
        // though == could fail for them.
        final Object quotaId = this.getQuotaId();
        final Object quotaId2 = other.getQuotaId();
        checkQuotaId:
        {
            if (quotaId == null) {
                if (quotaId2 == null) {
                    break checkQuotaId;
                }
            } else if (quotaId.equals(quotaId2)) {
                break checkQuotaId;
            }
            return false;
        }
        final Object quotaParentId = this.getQuotaParentId();
        final Object quotaParentId2 = other.getQuotaParentId();
        checkQuotaParentId:
        {
            if (quotaParentId == null) {
                if (quotaParentId2 == null) {
                    break checkQuotaParentId;
                }
            } else if (quotaParentId.equals(quotaParentId2)) {
                break checkQuotaParentId;
            }
            return false;
        }
        final Object quotaValue = this.getQuotaValue();
        final Object quotaValue2 = other.getQuotaValue();
        checkQuotaValue:
        {
            if (quotaValue == null) {
                if (quotaValue2 == null) {
                    break checkQuotaValue;
                }
            } else if (quotaValue.equals(quotaValue2)) {
                break checkQuotaValue;
            }
            return false;
        }
        final Object status = this.getStatus();
        final Object status2 = other.getStatus();
        checkStatus:
        {
            if (status == null) {
                if (status2 == null) {
                    break checkStatus;
                }
            } else if (status.equals(status2)) {
                break checkStatus;
            }
            return false;
        }
        final Object appCode = this.getAppCode();
        final Object appCode2 = other.getAppCode();
        checkAppCode:
        {
            if (appCode == null) {
                if (appCode2 == null) {
                    break checkAppCode;
                }
            } else if (appCode.equals(appCode2)) {
                break checkAppCode;
            }
            return false;
        }
        final Object organId = this.getOrganId();
        final Object organId2 = other.getOrganId();
        checkOrganId:
        {
            if (organId == null) {
                if (organId2 == null) {
                    break checkOrganId;
                }
            } else if (organId.equals(organId2)) {
                break checkOrganId;
            }
            return false;
        }
        final Object cardNo = this.getCardNo();
        final Object cardNo2 = other.getCardNo();
        checkCardNo:
        {
            if (cardNo == null) {
                if (cardNo2 == null) {
                    break checkCardNo;
                }
            } else if (cardNo.equals(cardNo2)) {
                break checkCardNo;
            }
            return false;
        }
        final Object patientId = this.getPatientId();
        final Object patientId2 = other.getPatientId();
        checkPatientId:
        {
            if (patientId == null) {
                if (patientId2 == null) {
                    break checkPatientId;
                }
            } else if (patientId.equals(patientId2)) {
                break checkPatientId;
            }
            return false;
        }
        final Object patientName = this.getPatientName();
        final Object patientName2 = other.getPatientName();
        checkPatientName:
        {
            if (patientName == null) {
                if (patientName2 == null) {
                    break checkPatientName;
                }
            } else if (patientName.equals(patientName2)) {
                break checkPatientName;
            }
            return false;
        }
        final Object patientSex = this.getPatientSex();
        final Object patientSex2 = other.getPatientSex();
        checkPatientSex:
        {
            if (patientSex == null) {
                if (patientSex2 == null) {
                    break checkPatientSex;
                }
            } else if (patientSex.equals(patientSex2)) {
                break checkPatientSex;
            }
            return false;
        }
        final Object patientAge = this.getPatientAge();
        final Object patientAge2 = other.getPatientAge();
        checkPatientAge:
        {
            if (patientAge == null) {
                if (patientAge2 == null) {
                    break checkPatientAge;
                }
            } else if (patientAge.equals(patientAge2)) {
                break checkPatientAge;
            }
            return false;
        }
        final Object patientPhone = this.getPatientPhone();
        final Object patientPhone2 = other.getPatientPhone();
        checkPatientPhone:
        {
            if (patientPhone == null) {
                if (patientPhone2 == null) {
                    break checkPatientPhone;
                }
            } else if (patientPhone.equals(patientPhone2)) {
                break checkPatientPhone;
            }
            return false;
        }
        final Object appStatus = this.getAppStatus();
        final Object appStatus2 = other.getAppStatus();
        checkAppStatus:
        {
            if (appStatus == null) {
                if (appStatus2 == null) {
                    break checkAppStatus;
                }
            } else if (appStatus.equals(appStatus2)) {
                break checkAppStatus;
            }
            return false;
        }
        final Object comStatus = this.getComStatus();
        final Object comStatus2 = other.getComStatus();
        checkComStatus:
        {
            if (comStatus == null) {
                if (comStatus2 == null) {
                    break checkComStatus;
                }
            } else if (comStatus.equals(comStatus2)) {
                break checkComStatus;
            }
            return false;
        }
        final Object uuid = this.getUuid();
        final Object uuid2 = other.getUuid();
        checkUuid:
        {
            if (uuid == null) {
                if (uuid2 == null) {
                    break checkUuid;
                }
            } else if (uuid.equals(uuid2)) {
                break checkUuid;
            }
            return false;
        }
        // The non-column fields are compared too, so an entity whose exceptionFlag has been set
        // differs from the same row freshly loaded without it.
        final Object exceptionFlag = this.getExceptionFlag();
        final Object exceptionFlag2 = other.getExceptionFlag();
        checkExceptionFlag:
        {
            if (exceptionFlag == null) {
                if (exceptionFlag2 == null) {
                    break checkExceptionFlag;
                }
            } else if (exceptionFlag.equals(exceptionFlag2)) {
                break checkExceptionFlag;
            }
            return false;
        }
        // The last field has no label and returns its result directly; reaching this point means
        // all 21 earlier fields matched.
        final Object quotaFlagName = this.getQuotaFlagName();
        final Object quotaFlagName2 = other.getQuotaFlagName();
        if (quotaFlagName == null) {
            if (quotaFlagName2 == null) {
                return true;
            }
        } else if (quotaFlagName.equals(quotaFlagName2)) {
            return true;
        }
        return false;
    }

    /**
     * Returns true for this class and any subclass. A subclass that adds state can override it to
     * narrow the match, and equals checks it on the other object.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof ThresholdPatientDataEntity;
    }

    /**
     * Folds the same 22 fields as equals, in the same order, so equal objects always hash alike.
     * Each step is result = result * 59 + h, where h is the field's hashCode or 43 for null, and
     * int overflow simply wraps.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object id = this.getId();
        // Worked example with every field null: after id, 1*59+43 = 102, and after createTime,
        // 102*59+43 = 6061. The value keeps growing until it wraps past the int range, so large or
        // negative results are normal.
        result = result * 59 + ((id == null) ? 43 : id.hashCode());
        final Object createTime = this.getCreateTime();
        result = result * 59 + ((createTime == null) ? 43 : createTime.hashCode());
        final Object updateTime = this.getUpdateTime();
        result = result * 59 + ((updateTime == null) ? 43 : updateTime.hashCode());
        final Object quotaTime = this.getQuotaTime();
        result = result * 59 + ((quotaTime == null) ? 43 : quotaTime.hashCode());
        final Object quotaDay = this.getQuotaDay();
        result = result * 59 + ((quotaDay == null) ? 43 : quotaDay.hashCode());
        final Object quotaId = this.getQuotaId();
        result = result * 59 + ((quotaId == null) ? 43 : quotaId.hashCode());
        final Object quotaParentId = this.getQuotaParentId();
        result = result * 59 + ((quotaParentId == null) ? 43 : quotaParentId.hashCode());
        final Object quotaValue = this.getQuotaValue();
        result = result * 59 + ((quotaValue == null) ? 43 : quotaValue.hashCode());
        final Object status = this.getStatus();
        result = result * 59 + ((status == null) ? 43 : status.hashCode());
        final Object appCode = this.getAppCode();
        result = result * 59 + ((appCode == null) ? 43 : appCode.hashCode());
        final Object organId = this.getOrganId();
        result = result * 59 + ((organId == null) ? 43 : organId.hashCode());
        final Object cardNo = this.getCardNo();
        result = result * 59 + ((cardNo == null) ? 43 : cardNo.hashCode());
        final Object patientId = this.getPatientId();
        result = result * 59 + ((patientId == null) ? 43 : patientId.hashCode());
        final Object patientName = this.getPatientName();
        result = result * 59 + ((patientName == null) ? 43 : patientName.hashCode());
        final Object patientSex = this.getPatientSex();
        result = result * 59 + ((patientSex == null) ? 43 : patientSex.hashCode());
        final Object patientAge = this.getPatientAge();
        result = result * 59 + ((patientAge == null) ? 43 : patientAge.hashCode());
        final Object patientPhone = this.getPatientPhone();
        result = result * 59 + ((patientPhone == null) ? 43 : patientPhone.hashCode());
        final Object appStatus = this.getAppStatus();
        result = result * 59 + ((appStatus == null) ? 43 : appStatus.hashCode());
        final Object comStatus = this.getComStatus();
        result = result * 59 + ((comStatus == null) ? 43 : comStatus.hashCode());
        final Object uuid = this.getUuid();
        result = result * 59 + ((uuid == null) ? 43 : uuid.hashCode());
        final Object exceptionFlag = this.getExceptionFlag();
        // Because non-column fields are folded in, setting exceptionFlag or quotaFlagName changes
        // the hash of an instance already stored in a hash-based collection.
        result = result * 59 + ((exceptionFlag == null) ? 43 : exceptionFlag.hashCode());
        final Object quotaFlagName = this.getQuotaFlagName();
        result = result * 59 + ((quotaFlagName == null) ? 43 : quotaFlagName.hashCode());
        return result;
    }

    /**
     * Builds the text by concatenating every getter in field order. Null fields print as null and
     * dates use Date.toString's default format. The patient's name, phone and card number appear
     * as stored.
     */
    @Override
    public String toString() {
        return "ThresholdPatientDataEntity(id=" + this.getId() + ", createTime=" + this.getCreateTime() + ", updateTime=" + this.getUpdateTime() + ", quotaTime=" + this.getQuotaTime() + ", quotaDay=" + this.getQuotaDay() + ", quotaId=" + this.getQuotaId() + ", quotaParentId=" + this.getQuotaParentId() + ", quotaValue=" + this.getQuotaValue() + ", status=" + this.getStatus() + ", appCode=" + this.getAppCode() + ", organId=" + this.getOrganId() + ", cardNo=" + this.getCardNo() + ", patientId=" + this.getPatientId() + ", patientName=" + this.getPatientName() + ", patientSex=" + this.getPatientSex() + ", patientAge=" + this.getPatientAge() + ", patientPhone=" + this.getPatientPhone() + ", appStatus=" + this.getAppStatus() + ", comStatus=" + this.getComStatus() + ", uuid=" + this.getUuid() + ", exceptionFlag=" + this.getExceptionFlag() + ", quotaFlagName=" + this.getQuotaFlagName() + ")";
    }
}
