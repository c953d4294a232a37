package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

/**
 * One row per uploaded quota value. Rows that share a uuid belong to the same upload.
 */
@ApiModel("返回患者健康数据列表信息")
public class ChronicPatientDataResDTO {

    /**
     * This is an Integer record id, the same type as the entries of ChronicReqVO.idList. The
     * String patientId is a separate field.
     */
    @ApiModelProperty("患者id")
    private Integer id;

    @ApiModelProperty("创建时间")
    private Date createTime;

    @ApiModelProperty("更新时间")
    private Date updateTime;

    /**
     * Held as a String, unlike the Date fields. No format is enforced here.
     */
    @ApiModelProperty("测量时间(上传时间)")
    private String quotaTime;

    @ApiModelProperty("指标id")
    private Integer quotaId;

    /**
     * Held as a String, while ChronicQuotaResVO holds its limits as BigDecimal. Comparing a value
     * with a limit means parsing it first.
     */
    @ApiModelProperty("指标值")
    private String quotaValue;

    @ApiModelProperty("逻辑状态 1生效,0失效")
    private Integer status;

    @ApiModelProperty("就诊卡")
    private String cardNo;

    @ApiModelProperty("患者姓名")
    private String patientName;

    @ApiModelProperty("患者性别")
    private Integer patientSex;

    @ApiModelProperty("患者年龄")
    private Integer patientAge;

    @ApiModelProperty("患者电话")
    private String patientPhone;

    @ApiModelProperty("患者标签")
    private String patientLabel;

    @ApiModelProperty("患者ID")
    private String patientId;

    /**
     * This field has three values, with 1 for low and 2 for high. The request side has only 0 and
     * 1. isWarning is the plain 0/1 flag used for list display.
     */
    @ApiModelProperty("预警状态 0无需预警,1偏低预警,2偏高预警")
    private Integer quotaStatus;

    @ApiModelProperty("列表展示判断:  预警状态 0 否 1 是")
    private Integer isWarning;

    /**
     * Per the annotations, isHandled and setStatus share the value set 0, 1 and 2.
     */
    @ApiModelProperty("列表展示判断：  处理状态 0未处理,1已处理,2已忽略")
    private Integer isHandled;

    @ApiModelProperty("处理状态 0未处理,1已处理,2已忽略")
    private Integer setStatus;

    @ApiModelProperty("uuid相同表示同一条上传数据")
    private String uuid;

    public Integer getId() {
        return id;
    }

    /**
     * Returns the stored Date itself, so a caller that changes it also changes this object.
     */
    public Date getCreateTime() {
        return createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public String getQuotaTime() {
        return quotaTime;
    }

    public Integer getQuotaId() {
        return quotaId;
    }

    public String getQuotaValue() {
        return quotaValue;
    }

    public Integer getStatus() {
        return status;
    }

    public String getCardNo() {
        return cardNo;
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

    public String getPatientLabel() {
        return patientLabel;
    }

    public String getPatientId() {
        return patientId;
    }

    public Integer getQuotaStatus() {
        return quotaStatus;
    }

    public Integer getIsWarning() {
        return isWarning;
    }

    public Integer getIsHandled() {
        return isHandled;
    }

    public Integer getSetStatus() {
        return setStatus;
    }

    public String getUuid() {
        return uuid;
    }

    public void setId(final Integer id) {
        this.id = id;
    }

    public void setCreateTime(final Date createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(final Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setQuotaTime(final String quotaTime) {
        this.quotaTime = quotaTime;
    }

    public void setQuotaId(final Integer quotaId) {
        this.quotaId = quotaId;
    }

    public void setQuotaValue(final String quotaValue) {
        this.quotaValue = quotaValue;
    }

    public void setStatus(final Integer status) {
        this.status = status;
    }

    public void setCardNo(final String cardNo) {
        this.cardNo = cardNo;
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

    public void setPatientLabel(final String patientLabel) {
        this.patientLabel = patientLabel;
    }

    public void setPatientId(final String patientId) {
        this.patientId = patientId;
    }

    public void setQuotaStatus(final Integer quotaStatus) {
        this.quotaStatus = quotaStatus;
    }

    public void setIsWarning(final Integer isWarning) {
        this.isWarning = isWarning;
    }

    public void setIsHandled(final Integer isHandled) {
        this.isHandled = isHandled;
    }

    public void setSetStatus(final Integer setStatus) {
        this.setStatus = setStatus;
    }

    public void setUuid(final String uuid) {
        this.uuid = uuid;
    }
}
