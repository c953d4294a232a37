/*
 * Carries the full details of one service package as a response object: identity, category,
 * descriptive text, images, the servicer, standard and hospital departments, pricing, validity,
 * status, creation time, and a list of contained service entries. Values go in through the setters
 * and come out through the getters unchanged, with no validation or derivation between them.
 * equals, hashCode and toString all read the same fields through the getters and in the same
 * order, so equal objects always hash alike and print alike. The Swagger annotations only attach
 * descriptions for generated API documentation and do not affect stored values.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * No constructor is declared, so Java supplies the no-argument one. A fresh instance has every
 * field null except the contained-service list, which starts empty. The object is mutable and is
 * filled only through the setters.
 */
public class GetServicepkgInfoResVo {

    /**
     * Boxed Long, so it stays null until set. Two instances that both lack an id still count as
     * equal on this field in equals.
     */
    @ApiModelProperty(value = "服务包id")
    private Long id;

    @ApiModelProperty(value = "服务包名称")
    private String name;

    /**
     * The category id, category name and label are stored independently. Nothing here checks that
     * the name or label matches the id, so whoever fills the object must keep them consistent.
     */
    @ApiModelProperty(value = "服务包种类id")
    private Long servicepkgCategoryId;

    @ApiModelProperty(value = "服务包种类名称")
    private String servicepkgCategoryName;

    /**
     * Plain text with no format imposed by this class. Callers that split or parse it must handle
     * null and empty strings themselves.
     */
    @ApiModelProperty(value = "服务包种类标签")
    private String label;

    @ApiModelProperty(value = "服务包简介")
    private String description;

    @ApiModelProperty(value = "团队介绍")
    private String teamIntroduce;

    @ApiModelProperty(value = "服务包首图")
    private String imageUrl;

    @ApiModelProperty(value = "服务包首图")
    private String hospitalPhone;

    /**
     * Unlike the package id, the servicer id is a String. It is compared by exact string equality,
     * so "007" and "7" are different values in equals and hashCode.
     */
    @ApiModelProperty(value = "执行人id")
    private String servicerId;

    @ApiModelProperty(value = "执行人姓名")
    private String servicerName;

    @ApiModelProperty(value = "执行人职称")
    private String servicerTitle;

    @ApiModelProperty(value = "执行人头像")
    private String servicerImageUrl;

    /**
     * The standard first-level, second-level and hospital department ids are all free strings held
     * side by side. The class enforces no parent-child relation between them, so a second-level id
     * may be stored with any first-level id.
     */
    @ApiModelProperty(value = "标准一级科室id")
    private String firstDeptId;

    @ApiModelProperty(value = "标准一级名称")
    private String firstDeptName;

    @ApiModelProperty(value = "标准二级id")
    private String secondDeptId;

    @ApiModelProperty(value = "标准二级名称")
    private String secondDeptName;

    @ApiModelProperty(value = "医院科室id")
    private String hospitalDeptId;

    @ApiModelProperty(value = "医院科室名称")
    private String hospitalDeptName;

    @ApiModelProperty(value = "医院id")
    private String hospitalId;

    @ApiModelProperty(value = "医院名称")
    private String hospitalName;

    /**
     * Compared with BigDecimal.equals in equals, which is scale-sensitive. A basic amount of 10.0
     * and one of 10.00 make two otherwise identical objects unequal and usually give them
     * different hash codes.
     */
    @ApiModelProperty(value = "基础金额")
    private BigDecimal basicAmount;

    /**
     * Kept as a Double and never combined with basicAmount or amount inside this class. Any
     * pricing formula that uses it lives in the code that fills the object.
     */
    @ApiModelProperty(value = "金额加成比例")
    private Double additionRatio;

    /**
     * Stored exactly as supplied and not recomputed from basicAmount and additionRatio. Changing
     * either of those through its setter leaves this value as it was.
     */
    @ApiModelProperty(value = "服务包金额")
    private BigDecimal amount;

    /**
     * A bare count that only has meaning together with validPeriodUnit. Neither value is checked,
     * so a null or negative period or an unknown unit string is accepted.
     */
    @ApiModelProperty(value = "有效期")
    private Integer validPeriod;

    @ApiModelProperty(value = "有效期单位")
    private String validPeriodUnit;

    /**
     * Held as an Integer rather than a boolean, so any integer and null are all accepted. Callers
     * decide which values mean yes.
     */
    @ApiModelProperty(value = "是否需要病例")
    private Integer needMedicalRecord;

    @ApiModelProperty(value = "服务包介绍")
    private String introduce;

    @ApiModelProperty(value = "诊疗平台code")
    private String appCode;

    @ApiModelProperty(value = "服务包背景图")
    private String servicepkgBgpUrl;

    /**
     * The setter accepts any Integer, including null and values outside the ones named in the
     * description. Nothing here restricts the field to listed states.
     */
    @ApiModelProperty(value = "服务包状态 2已上架 3已下架")
    private Integer servicepkgStatus;

    /**
     * java.util.Date is mutable, and the getter and setter pass the same Date object in and out. A
     * caller that changes that Date later also changes this object's equality and hash code.
     */
    @ApiModelProperty(value = "服务包创建时间")
    private Date createTime;

    /**
     * Package-private rather than private, so classes in the same package can reach it without the
     * accessors. It starts as an empty ArrayList, so the getter returns an empty list rather than
     * null unless setServicepkgServiceResVoList is given null.
     */
    @ApiModelProperty(value = "服务包内容的合计")
    List<GetServicepkgServiceResVo> servicepkgServiceResVoList  = new ArrayList<>();

    public Long getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public Long getServicepkgCategoryId() {
        return this.servicepkgCategoryId;
    }

    public String getServicepkgCategoryName() {
        return this.servicepkgCategoryName;
    }

    public String getLabel() {
        return this.label;
    }

    public String getDescription() {
        return this.description;
    }

    public String getTeamIntroduce() {
        return this.teamIntroduce;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getHospitalPhone() {
        return this.hospitalPhone;
    }

    public String getServicerId() {
        return this.servicerId;
    }

    public String getServicerName() {
        return this.servicerName;
    }

    public String getServicerTitle() {
        return this.servicerTitle;
    }

    public String getServicerImageUrl() {
        return this.servicerImageUrl;
    }

    public String getFirstDeptId() {
        return this.firstDeptId;
    }

    public String getFirstDeptName() {
        return this.firstDeptName;
    }

    public String getSecondDeptId() {
        return this.secondDeptId;
    }

    public String getSecondDeptName() {
        return this.secondDeptName;
    }

    public String getHospitalDeptId() {
        return this.hospitalDeptId;
    }

    public String getHospitalDeptName() {
        return this.hospitalDeptName;
    }

    public String getHospitalId() {
        return this.hospitalId;
    }

    public String getHospitalName() {
        return this.hospitalName;
    }

    public BigDecimal getBasicAmount() {
        return this.basicAmount;
    }

    public Double getAdditionRatio() {
        return this.additionRatio;
    }

    public BigDecimal getAmount() {
        return this.amount;
    }

    public Integer getValidPeriod() {
        return this.validPeriod;
    }

    public String getValidPeriodUnit() {
        return this.validPeriodUnit;
    }

    public Integer getNeedMedicalRecord() {
        return this.needMedicalRecord;
    }

    public String getIntroduce() {
        return this.introduce;
    }

    public String getAppCode() {
        return this.appCode;
    }

    public String getServicepkgBgpUrl() {
        return this.servicepkgBgpUrl;
    }

    public Integer getServicepkgStatus() {
        return this.servicepkgStatus;
    }

    public Date getCreateTime() {
        return this.createTime;
    }

    /**
     * Returns the live internal list, not a copy. Adding or removing entries through the returned
     * list changes this object directly, including its hash code.
     */
    public List<GetServicepkgServiceResVo> getServicepkgServiceResVoList() {
        return this.servicepkgServiceResVoList;
    }

    public void setId(final Long id) {
        this.id = id;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setServicepkgCategoryId(final Long servicepkgCategoryId) {
        this.servicepkgCategoryId = servicepkgCategoryId;
    }

    public void setServicepkgCategoryName(final String servicepkgCategoryName) {
        this.servicepkgCategoryName = servicepkgCategoryName;
    }

    public void setLabel(final String label) {
        this.label = label;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    public void setTeamIntroduce(final String teamIntroduce) {
        this.teamIntroduce = teamIntroduce;
    }

    public void setImageUrl(final String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setHospitalPhone(final String hospitalPhone) {
        this.hospitalPhone = hospitalPhone;
    }

    public void setServicerId(final String servicerId) {
        this.servicerId = servicerId;
    }

    public void setServicerName(final String servicerName) {
        this.servicerName = servicerName;
    }

    public void setServicerTitle(final String servicerTitle) {
        this.servicerTitle = servicerTitle;
    }

    public void setServicerImageUrl(final String servicerImageUrl) {
        this.servicerImageUrl = servicerImageUrl;
    }

    public void setFirstDeptId(final String firstDeptId) {
        this.firstDeptId = firstDeptId;
    }

    public void setFirstDeptName(final String firstDeptName) {
        this.firstDeptName = firstDeptName;
    }

    public void setSecondDeptId(final String secondDeptId) {
        this.secondDeptId = secondDeptId;
    }

    public void setSecondDeptName(final String secondDeptName) {
        this.secondDeptName = secondDeptName;
    }

    public void setHospitalDeptId(final String hospitalDeptId) {
        this.hospitalDeptId = hospitalDeptId;
    }

    public void setHospitalDeptName(final String hospitalDeptName) {
        this.hospitalDeptName = hospitalDeptName;
    }

    public void setHospitalId(final String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public void setHospitalName(final String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public void setBasicAmount(final BigDecimal basicAmount) {
        this.basicAmount = basicAmount;
    }

    public void setAdditionRatio(final Double additionRatio) {
        this.additionRatio = additionRatio;
    }

    public void setAmount(final BigDecimal amount) {
        this.amount = amount;
    }

    public void setValidPeriod(final Integer validPeriod) {
        this.validPeriod = validPeriod;
    }

    public void setValidPeriodUnit(final String validPeriodUnit) {
        this.validPeriodUnit = validPeriodUnit;
    }

    public void setNeedMedicalRecord(final Integer needMedicalRecord) {
        this.needMedicalRecord = needMedicalRecord;
    }

    public void setIntroduce(final String introduce) {
        this.introduce = introduce;
    }

    public void setAppCode(final String appCode) {
        this.appCode = appCode;
    }

    public void setServicepkgBgpUrl(final String servicepkgBgpUrl) {
        this.servicepkgBgpUrl = servicepkgBgpUrl;
    }

    public void setServicepkgStatus(final Integer servicepkgStatus) {
        this.servicepkgStatus = servicepkgStatus;
    }

    /**
     * Keeps the caller's Date reference as is, so later changes to that Date show through this
     * object.
     */
    public void setCreateTime(final Date createTime) {
        this.createTime = createTime;
    }

    /**
     * Stores the reference it is given without copying, and null is accepted. After a null is set,
     * the getter returns null, while equals and hashCode still work because both handle a null
     * list.
     */
    public void setServicepkgServiceResVoList(final List<GetServicepkgServiceResVo> servicepkgServiceResVoList) {
        this.servicepkgServiceResVoList = servicepkgServiceResVoList;
    }

    @Override
    public boolean equals(final Object o) {
        // Identity shortcut. The same instance is equal without comparing any fields.
        if (o == this) return true;
        // The instanceof test also rejects null, because instanceof is false for null.
        if (!(o instanceof GetServicepkgInfoResVo)) return false;
        final GetServicepkgInfoResVo other = (GetServicepkgInfoResVo) o;
        // Asks the other object whether it accepts comparison with this one. A subclass that
        // overrides canEqual can refuse, which keeps equals symmetric when base and subclass
        // instances are compared in either order.
        if (!other.canEqual((Object) this)) return false;
        // Values are read through the getters, not the fields. A subclass that overrides a getter
        // therefore changes what equals compares.
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        // Null-safe comparison used for every field: two nulls match, exactly one null is a
        // mismatch, and otherwise the value's own equals decides. The method returns false at the
        // first differing field.
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$name = this.getName();
        final Object other$name = other.getName();
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
        final Object this$servicepkgCategoryId = this.getServicepkgCategoryId();
        final Object other$servicepkgCategoryId = other.getServicepkgCategoryId();
        if (this$servicepkgCategoryId == null ? other$servicepkgCategoryId != null : !this$servicepkgCategoryId.equals(other$servicepkgCategoryId))
            return false;
        final Object this$servicepkgCategoryName = this.getServicepkgCategoryName();
        final Object other$servicepkgCategoryName = other.getServicepkgCategoryName();
        if (this$servicepkgCategoryName == null ? other$servicepkgCategoryName != null : !this$servicepkgCategoryName.equals(other$servicepkgCategoryName))
            return false;
        final Object this$label = this.getLabel();
        final Object other$label = other.getLabel();
        if (this$label == null ? other$label != null : !this$label.equals(other$label)) return false;
        final Object this$description = this.getDescription();
        final Object other$description = other.getDescription();
        if (this$description == null ? other$description != null : !this$description.equals(other$description))
            return false;
        final Object this$teamIntroduce = this.getTeamIntroduce();
        final Object other$teamIntroduce = other.getTeamIntroduce();
        if (this$teamIntroduce == null ? other$teamIntroduce != null : !this$teamIntroduce.equals(other$teamIntroduce))
            return false;
        final Object this$imageUrl = this.getImageUrl();
        final Object other$imageUrl = other.getImageUrl();
        if (this$imageUrl == null ? other$imageUrl != null : !this$imageUrl.equals(other$imageUrl)) return false;
        final Object this$hospitalPhone = this.getHospitalPhone();
        final Object other$hospitalPhone = other.getHospitalPhone();
        if (this$hospitalPhone == null ? other$hospitalPhone != null : !this$hospitalPhone.equals(other$hospitalPhone))
            return false;
        final Object this$servicerId = this.getServicerId();
        final Object other$servicerId = other.getServicerId();
        if (this$servicerId == null ? other$servicerId != null : !this$servicerId.equals(other$servicerId))
            return false;
        final Object this$servicerName = this.getServicerName();
        final Object other$servicerName = other.getServicerName();
        if (this$servicerName == null ? other$servicerName != null : !this$servicerName.equals(other$servicerName))
            return false;
        final Object this$servicerTitle = this.getServicerTitle();
        final Object other$servicerTitle = other.getServicerTitle();
        if (this$servicerTitle == null ? other$servicerTitle != null : !this$servicerTitle.equals(other$servicerTitle))
            return false;
        final Object this$servicerImageUrl = this.getServicerImageUrl();
        final Object other$servicerImageUrl = other.getServicerImageUrl();
        if (this$servicerImageUrl == null ? other$servicerImageUrl != null : !this$servicerImageUrl.equals(other$servicerImageUrl))
            return false;
        final Object this$firstDeptId = this.getFirstDeptId();
        final Object other$firstDeptId = other.getFirstDeptId();
        if (this$firstDeptId == null ? other$firstDeptId != null : !this$firstDeptId.equals(other$firstDeptId))
            return false;
        final Object this$firstDeptName = this.getFirstDeptName();
        final Object other$firstDeptName = other.getFirstDeptName();
        if (this$firstDeptName == null ? other$firstDeptName != null : !this$firstDeptName.equals(other$firstDeptName))
            return false;
        final Object this$secondDeptId = this.getSecondDeptId();
        final Object other$secondDeptId = other.getSecondDeptId();
        if (this$secondDeptId == null ? other$secondDeptId != null : !this$secondDeptId.equals(other$secondDeptId))
            return false;
        final Object this$secondDeptName = this.getSecondDeptName();
        final Object other$secondDeptName = other.getSecondDeptName();
        if (this$secondDeptName == null ? other$secondDeptName != null : !this$secondDeptName.equals(other$secondDeptName))
            return false;
        final Object this$hospitalDeptId = this.getHospitalDeptId();
        final Object other$hospitalDeptId = other.getHospitalDeptId();
        if (this$hospitalDeptId == null ? other$hospitalDeptId != null : !this$hospitalDeptId.equals(other$hospitalDeptId))
            return false;
        final Object this$hospitalDeptName = this.getHospitalDeptName();
        final Object other$hospitalDeptName = other.getHospitalDeptName();
        if (this$hospitalDeptName == null ? other$hospitalDeptName != null : !this$hospitalDeptName.equals(other$hospitalDeptName))
            return false;
        final Object this$hospitalId = this.getHospitalId();
        final Object other$hospitalId = other.getHospitalId();
        if (this$hospitalId == null ? other$hospitalId != null : !this$hospitalId.equals(other$hospitalId))
            return false;
        final Object this$hospitalName = this.getHospitalName();
        final Object other$hospitalName = other.getHospitalName();
        if (this$hospitalName == null ? other$hospitalName != null : !this$hospitalName.equals(other$hospitalName))
            return false;
        final Object this$basicAmount = this.getBasicAmount();
        final Object other$basicAmount = other.getBasicAmount();
        if (this$basicAmount == null ? other$basicAmount != null : !this$basicAmount.equals(other$basicAmount))
            return false;
        // Double.equals compares the bit patterns of the values. Two NaN ratios therefore count as
        // equal, while 0.0 and -0.0 do not.
        final Object this$additionRatio = this.getAdditionRatio();
        final Object other$additionRatio = other.getAdditionRatio();
        if (this$additionRatio == null ? other$additionRatio != null : !this$additionRatio.equals(other$additionRatio))
            return false;
        final Object this$amount = this.getAmount();
        final Object other$amount = other.getAmount();
        if (this$amount == null ? other$amount != null : !this$amount.equals(other$amount)) return false;
        final Object this$validPeriod = this.getValidPeriod();
        final Object other$validPeriod = other.getValidPeriod();
        if (this$validPeriod == null ? other$validPeriod != null : !this$validPeriod.equals(other$validPeriod))
            return false;
        final Object this$validPeriodUnit = this.getValidPeriodUnit();
        final Object other$validPeriodUnit = other.getValidPeriodUnit();
        if (this$validPeriodUnit == null ? other$validPeriodUnit != null : !this$validPeriodUnit.equals(other$validPeriodUnit))
            return false;
        final Object this$needMedicalRecord = this.getNeedMedicalRecord();
        final Object other$needMedicalRecord = other.getNeedMedicalRecord();
        if (this$needMedicalRecord == null ? other$needMedicalRecord != null : !this$needMedicalRecord.equals(other$needMedicalRecord))
            return false;
        final Object this$introduce = this.getIntroduce();
        final Object other$introduce = other.getIntroduce();
        if (this$introduce == null ? other$introduce != null : !this$introduce.equals(other$introduce))
            return false;
        final Object this$appCode = this.getAppCode();
        final Object other$appCode = other.getAppCode();
        if (this$appCode == null ? other$appCode != null : !this$appCode.equals(other$appCode)) return false;
        final Object this$servicepkgBgpUrl = this.getServicepkgBgpUrl();
        final Object other$servicepkgBgpUrl = other.getServicepkgBgpUrl();
        if (this$servicepkgBgpUrl == null ? other$servicepkgBgpUrl != null : !this$servicepkgBgpUrl.equals(other$servicepkgBgpUrl))
            return false;
        final Object this$servicepkgStatus = this.getServicepkgStatus();
        final Object other$servicepkgStatus = other.getServicepkgStatus();
        if (this$servicepkgStatus == null ? other$servicepkgStatus != null : !this$servicepkgStatus.equals(other$servicepkgStatus))
            return false;
        // Date.equals compares the millisecond timestamps, so two different Date objects holding
        // the same instant match.
        final Object this$createTime = this.getCreateTime();
        final Object other$createTime = other.getCreateTime();
        if (this$createTime == null ? other$createTime != null : !this$createTime.equals(other$createTime))
            return false;
        // List.equals is order-sensitive and compares entries with
        // GetServicepkgServiceResVo.equals. The same entries in a different order do not match,
        // and an empty list does not equal a null list.
        final Object this$servicepkgServiceResVoList = this.getServicepkgServiceResVoList();
        final Object other$servicepkgServiceResVoList = other.getServicepkgServiceResVoList();
        if (this$servicepkgServiceResVoList == null ? other$servicepkgServiceResVoList != null : !this$servicepkgServiceResVoList.equals(other$servicepkgServiceResVoList))
            return false;
        return true;
    }

    /**
     * Returns true for this class and any subclass. It is called on the other object in equals, so
     * a subclass override can refuse comparison with the base class.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof GetServicepkgInfoResVo;
    }

    @Override
    public int hashCode() {
        // Hash built in the same order as the fields compared in equals. Each step multiplies the
        // running value by 59 and adds the field's hash, or 43 when the field is null.
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        // Worked example: a null id gives 1 * 59 + 43 = 102, and an id of 5L gives 1 * 59 + 5 =
        // 64. Later steps multiply by 59 again, and int arithmetic wraps silently on overflow, so
        // negative results are normal.
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $name = this.getName();
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        final Object $servicepkgCategoryId = this.getServicepkgCategoryId();
        result = result * PRIME + ($servicepkgCategoryId == null ? 43 : $servicepkgCategoryId.hashCode());
        final Object $servicepkgCategoryName = this.getServicepkgCategoryName();
        result = result * PRIME + ($servicepkgCategoryName == null ? 43 : $servicepkgCategoryName.hashCode());
        final Object $label = this.getLabel();
        result = result * PRIME + ($label == null ? 43 : $label.hashCode());
        final Object $description = this.getDescription();
        result = result * PRIME + ($description == null ? 43 : $description.hashCode());
        final Object $teamIntroduce = this.getTeamIntroduce();
        result = result * PRIME + ($teamIntroduce == null ? 43 : $teamIntroduce.hashCode());
        final Object $imageUrl = this.getImageUrl();
        result = result * PRIME + ($imageUrl == null ? 43 : $imageUrl.hashCode());
        final Object $hospitalPhone = this.getHospitalPhone();
        result = result * PRIME + ($hospitalPhone == null ? 43 : $hospitalPhone.hashCode());
        final Object $servicerId = this.getServicerId();
        result = result * PRIME + ($servicerId == null ? 43 : $servicerId.hashCode());
        final Object $servicerName = this.getServicerName();
        result = result * PRIME + ($servicerName == null ? 43 : $servicerName.hashCode());
        final Object $servicerTitle = this.getServicerTitle();
        result = result * PRIME + ($servicerTitle == null ? 43 : $servicerTitle.hashCode());
        final Object $servicerImageUrl = this.getServicerImageUrl();
        result = result * PRIME + ($servicerImageUrl == null ? 43 : $servicerImageUrl.hashCode());
        final Object $firstDeptId = this.getFirstDeptId();
        result = result * PRIME + ($firstDeptId == null ? 43 : $firstDeptId.hashCode());
        final Object $firstDeptName = this.getFirstDeptName();
        result = result * PRIME + ($firstDeptName == null ? 43 : $firstDeptName.hashCode());
        final Object $secondDeptId = this.getSecondDeptId();
        result = result * PRIME + ($secondDeptId == null ? 43 : $secondDeptId.hashCode());
        final Object $secondDeptName = this.getSecondDeptName();
        result = result * PRIME + ($secondDeptName == null ? 43 : $secondDeptName.hashCode());
        final Object $hospitalDeptId = this.getHospitalDeptId();
        result = result * PRIME + ($hospitalDeptId == null ? 43 : $hospitalDeptId.hashCode());
        final Object $hospitalDeptName = this.getHospitalDeptName();
        result = result * PRIME + ($hospitalDeptName == null ? 43 : $hospitalDeptName.hashCode());
        final Object $hospitalId = this.getHospitalId();
        result = result * PRIME + ($hospitalId == null ? 43 : $hospitalId.hashCode());
        final Object $hospitalName = this.getHospitalName();
        result = result * PRIME + ($hospitalName == null ? 43 : $hospitalName.hashCode());
        final Object $basicAmount = this.getBasicAmount();
        // BigDecimal.hashCode depends on scale as well as value, which matches the scale-sensitive
        // equals above.
        result = result * PRIME + ($basicAmount == null ? 43 : $basicAmount.hashCode());
        final Object $additionRatio = this.getAdditionRatio();
        result = result * PRIME + ($additionRatio == null ? 43 : $additionRatio.hashCode());
        final Object $amount = this.getAmount();
        result = result * PRIME + ($amount == null ? 43 : $amount.hashCode());
        final Object $validPeriod = this.getValidPeriod();
        result = result * PRIME + ($validPeriod == null ? 43 : $validPeriod.hashCode());
        final Object $validPeriodUnit = this.getValidPeriodUnit();
        result = result * PRIME + ($validPeriodUnit == null ? 43 : $validPeriodUnit.hashCode());
        final Object $needMedicalRecord = this.getNeedMedicalRecord();
        result = result * PRIME + ($needMedicalRecord == null ? 43 : $needMedicalRecord.hashCode());
        final Object $introduce = this.getIntroduce();
        result = result * PRIME + ($introduce == null ? 43 : $introduce.hashCode());
        final Object $appCode = this.getAppCode();
        result = result * PRIME + ($appCode == null ? 43 : $appCode.hashCode());
        final Object $servicepkgBgpUrl = this.getServicepkgBgpUrl();
        result = result * PRIME + ($servicepkgBgpUrl == null ? 43 : $servicepkgBgpUrl.hashCode());
        final Object $servicepkgStatus = this.getServicepkgStatus();
        result = result * PRIME + ($servicepkgStatus == null ? 43 : $servicepkgStatus.hashCode());
        final Object $createTime = this.getCreateTime();
        result = result * PRIME + ($createTime == null ? 43 : $createTime.hashCode());
        final Object $servicepkgServiceResVoList = this.getServicepkgServiceResVoList();
        // The list's hash combines the hashes of its entries in order. Adding to or changing the
        // list after the object is placed in a HashSet or used as a HashMap key changes this
        // value, and the object can then no longer be found there.
        result = result * PRIME + ($servicepkgServiceResVoList == null ? 43 : $servicepkgServiceResVoList.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Concatenates every field through its getter, so null values print as "null". The Date
        // uses its own default text form, and the list prints each entry through that entry's
        // toString, so the output grows with the number of contained services.
        return "GetServicepkgInfoResVo(id=" + this.getId() + ", name=" + this.getName() + ", servicepkgCategoryId=" + this.getServicepkgCategoryId() + ", servicepkgCategoryName=" + this.getServicepkgCategoryName() + ", label=" + this.getLabel() + ", description=" + this.getDescription() + ", teamIntroduce=" + this.getTeamIntroduce() + ", imageUrl=" + this.getImageUrl() + ", hospitalPhone=" + this.getHospitalPhone() + ", servicerId=" + this.getServicerId() + ", servicerName=" + this.getServicerName() + ", servicerTitle=" + this.getServicerTitle() + ", servicerImageUrl=" + this.getServicerImageUrl() + ", firstDeptId=" + this.getFirstDeptId() + ", firstDeptName=" + this.getFirstDeptName() + ", secondDeptId=" + this.getSecondDeptId() + ", secondDeptName=" + this.getSecondDeptName() + ", hospitalDeptId=" + this.getHospitalDeptId() + ", hospitalDeptName=" + this.getHospitalDeptName() + ", hospitalId=" + this.getHospitalId() + ", hospitalName=" + this.getHospitalName() + ", basicAmount=" + this.getBasicAmount() + ", additionRatio=" + this.getAdditionRatio() + ", amount=" + this.getAmount() + ", validPeriod=" + this.getValidPeriod() + ", validPeriodUnit=" + this.getValidPeriodUnit() + ", needMedicalRecord=" + this.getNeedMedicalRecord() + ", introduce=" + this.getIntroduce() + ", appCode=" + this.getAppCode() + ", servicepkgBgpUrl=" + this.getServicepkgBgpUrl() + ", servicepkgStatus=" + this.getServicepkgStatus() + ", createTime=" + this.getCreateTime() + ", servicepkgServiceResVoList=" + this.getServicepkgServiceResVoList() + ")";
    }
}
