/*
 * Holds the input for creating an MMSE scale: its name, description and type, question and
 * score-range definitions as JSON text, a score explanation and a status, plus an optional image
 * URL and extra-field definition. Bean validation marks every field except the image URL and
 * extra-field JSON as required. Equals, hashCode and toString walk the same ten fields in the same
 * declared order. A field added to the class must be added to all three so that equal objects keep
 * hashing alike.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

@ApiModel(value = "创建MMSE量表请求")
public class CreateMMSEScaleReqVO {

    @ApiModelProperty(value = "应用编码", required = true)
    @NotBlank(message = "应用编码不能为空")
    private String appCode;

    @ApiModelProperty(value = "量表名称", required = true)
    @NotBlank(message = "量表名称不能为空")
    private String servicepkgName;

    @ApiModelProperty(value = "量表描述", required = true)
    @NotBlank(message = "量表描述不能为空")
    private String description;

    @ApiModelProperty(value = "量表图片URL")
    private String imageUrl;

    @ApiModelProperty(value = "量表类型", required = true)
    @NotBlank(message = "量表类型不能为空")
    private String scaleType;

    /**
     * Only non-blankness is checked; whether the text is well-formed JSON is not tested by this
     * class.
     */
    @ApiModelProperty(value = "问题和选项JSON", required = true)
    @NotBlank(message = "问题和选项不能为空")
    private String questionsJson;

    @ApiModelProperty(value = "评分说明", required = true)
    @NotBlank(message = "评分说明不能为空")
    private String scoreDescription;

    @ApiModelProperty(value = "评分区间JSON", required = true)
    @NotBlank(message = "评分区间不能为空")
    private String scoreRangesJson;

    /**
     * Optional like imageUrl: null or blank values pass validation.
     */
    @ApiModelProperty(value = "额外填写项JSON定义")
    private String extraFieldsJson;

    @ApiModelProperty(value = "量表状态：2-使用中，3-已下架", required = true)
    @NotNull(message = "量表状态不能为空")
    private Integer servicepkgStatus;

    public String getAppCode() {
        return this.appCode;
    }

    public String getServicepkgName() {
        return this.servicepkgName;
    }

    public String getDescription() {
        return this.description;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getScaleType() {
        return this.scaleType;
    }

    public String getQuestionsJson() {
        return this.questionsJson;
    }

    public String getScoreDescription() {
        return this.scoreDescription;
    }

    public String getScoreRangesJson() {
        return this.scoreRangesJson;
    }

    public String getExtraFieldsJson() {
        return this.extraFieldsJson;
    }

    public Integer getServicepkgStatus() {
        return this.servicepkgStatus;
    }

    public void setAppCode(final String appCode) {
        this.appCode = appCode;
    }

    public void setServicepkgName(final String servicepkgName) {
        this.servicepkgName = servicepkgName;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    public void setImageUrl(final String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setScaleType(final String scaleType) {
        this.scaleType = scaleType;
    }

    public void setQuestionsJson(final String questionsJson) {
        this.questionsJson = questionsJson;
    }

    public void setScoreDescription(final String scoreDescription) {
        this.scoreDescription = scoreDescription;
    }

    public void setScoreRangesJson(final String scoreRangesJson) {
        this.scoreRangesJson = scoreRangesJson;
    }

    public void setExtraFieldsJson(final String extraFieldsJson) {
        this.extraFieldsJson = extraFieldsJson;
    }

    public void setServicepkgStatus(final Integer servicepkgStatus) {
        this.servicepkgStatus = servicepkgStatus;
    }

    /**
     * Compares field by field in declared order and returns false at the first difference; two
     * null fields count as equal, while a null and a non-null do not.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false without a separate check.
        if (!(o instanceof CreateMMSEScaleReqVO)) return false;
        final CreateMMSEScaleReqVO other = (CreateMMSEScaleReqVO) o;
        // Asking the other object's canEqual keeps equality symmetric when a subclass overrides
        // canEqual to refuse instances of this class.
        if (!other.canEqual((Object) this)) return false;
        final Object this$appCode = this.getAppCode();
        final Object other$appCode = other.getAppCode();
        // The ternary avoids calling equals on null: if this side is null, the fields match only
        // when the other side is null too.
        if (this$appCode == null ? other$appCode != null : !this$appCode.equals(other$appCode)) return false;
        final Object this$servicepkgName = this.getServicepkgName();
        final Object other$servicepkgName = other.getServicepkgName();
        if (this$servicepkgName == null ? other$servicepkgName != null : !this$servicepkgName.equals(other$servicepkgName))
            return false;
        final Object this$description = this.getDescription();
        final Object other$description = other.getDescription();
        if (this$description == null ? other$description != null : !this$description.equals(other$description))
            return false;
        final Object this$imageUrl = this.getImageUrl();
        final Object other$imageUrl = other.getImageUrl();
        if (this$imageUrl == null ? other$imageUrl != null : !this$imageUrl.equals(other$imageUrl)) return false;
        final Object this$scaleType = this.getScaleType();
        final Object other$scaleType = other.getScaleType();
        if (this$scaleType == null ? other$scaleType != null : !this$scaleType.equals(other$scaleType)) return false;
        final Object this$questionsJson = this.getQuestionsJson();
        final Object other$questionsJson = other.getQuestionsJson();
        if (this$questionsJson == null ? other$questionsJson != null : !this$questionsJson.equals(other$questionsJson))
            return false;
        final Object this$scoreDescription = this.getScoreDescription();
        final Object other$scoreDescription = other.getScoreDescription();
        if (this$scoreDescription == null ? other$scoreDescription != null : !this$scoreDescription.equals(other$scoreDescription))
            return false;
        final Object this$scoreRangesJson = this.getScoreRangesJson();
        final Object other$scoreRangesJson = other.getScoreRangesJson();
        if (this$scoreRangesJson == null ? other$scoreRangesJson != null : !this$scoreRangesJson.equals(other$scoreRangesJson))
            return false;
        final Object this$extraFieldsJson = this.getExtraFieldsJson();
        final Object other$extraFieldsJson = other.getExtraFieldsJson();
        if (this$extraFieldsJson == null ? other$extraFieldsJson != null : !this$extraFieldsJson.equals(other$extraFieldsJson))
            return false;
        final Object this$servicepkgStatus = this.getServicepkgStatus();
        final Object other$servicepkgStatus = other.getServicepkgStatus();
        if (this$servicepkgStatus == null ? other$servicepkgStatus != null : !this$servicepkgStatus.equals(other$servicepkgStatus))
            return false;
        // Reached only when all ten fields matched.
        return true;
    }

    /**
     * Returns true for this class and any subclass; a subclass that adds fields can override it so
     * that it never equals a plain instance.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof CreateMMSEScaleReqVO;
    }

    @Override
    public int hashCode() {
        // Starts from 1 and, for each field, multiplies by 59 and adds the field's hash, or 43
        // when the field is null; with appCode and servicepkgName both null, the first two steps
        // give 1*59+43 = 102 and 102*59+43 = 6061.
        final int PRIME = 59;
        int result = 1;
        final Object $appCode = this.getAppCode();
        // Arithmetic is plain int, so large intermediate values wrap around without error and the
        // result stays deterministic for equal field values.
        result = result * PRIME + ($appCode == null ? 43 : $appCode.hashCode());
        final Object $servicepkgName = this.getServicepkgName();
        result = result * PRIME + ($servicepkgName == null ? 43 : $servicepkgName.hashCode());
        final Object $description = this.getDescription();
        result = result * PRIME + ($description == null ? 43 : $description.hashCode());
        final Object $imageUrl = this.getImageUrl();
        result = result * PRIME + ($imageUrl == null ? 43 : $imageUrl.hashCode());
        final Object $scaleType = this.getScaleType();
        result = result * PRIME + ($scaleType == null ? 43 : $scaleType.hashCode());
        final Object $questionsJson = this.getQuestionsJson();
        result = result * PRIME + ($questionsJson == null ? 43 : $questionsJson.hashCode());
        final Object $scoreDescription = this.getScoreDescription();
        result = result * PRIME + ($scoreDescription == null ? 43 : $scoreDescription.hashCode());
        final Object $scoreRangesJson = this.getScoreRangesJson();
        result = result * PRIME + ($scoreRangesJson == null ? 43 : $scoreRangesJson.hashCode());
        final Object $extraFieldsJson = this.getExtraFieldsJson();
        result = result * PRIME + ($extraFieldsJson == null ? 43 : $extraFieldsJson.hashCode());
        final Object $servicepkgStatus = this.getServicepkgStatus();
        result = result * PRIME + ($servicepkgStatus == null ? 43 : $servicepkgStatus.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints every field, including the full JSON texts, so the string grows as long as the
        // questions and score ranges sent in the request.
        return "CreateMMSEScaleReqVO(appCode=" + this.getAppCode() + ", servicepkgName=" + this.getServicepkgName() + ", description=" + this.getDescription() + ", imageUrl=" + this.getImageUrl() + ", scaleType=" + this.getScaleType() + ", questionsJson=" + this.getQuestionsJson() + ", scoreDescription=" + this.getScoreDescription() + ", scoreRangesJson=" + this.getScoreRangesJson() + ", extraFieldsJson=" + this.getExtraFieldsJson() + ", servicepkgStatus=" + this.getServicepkgStatus() + ")";
    }
}
