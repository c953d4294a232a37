/*
 * Holds the filter and paging input for listing follow-up plan orders. It has a required app code
 * and optional fields: a search keyword, hospital id, follow-up status, two date ranges given as
 * strings, and hospital ids both as a list and as a single string. Paging values come from
 * PageDto, which this class extends. The equals, hashCode and toString here cover only the ten
 * fields declared in this class and never call the superclass versions, so two requests that
 * differ only in their PageDto fields compare equal and hash alike.
 */
package com.tormeria.health.management.server.vo;

import com.tormeria.health.management.server.dto.PageDto;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.NotBlank;

public class FollowupPlanOrderListReqVo extends PageDto {


    /**
     * Per its description, one keyword covers patient, doctor or plan names; the class only stores
     * it.
     */
    @ApiModelProperty("搜索关键字:患者名称或医生名称或计划名称")
    private String search;

    @ApiModelProperty("平台code")
    @NotBlank(message = "平台code不能为空")
    private String appCode;

    @ApiModelProperty("所属医院id")
    private String hospitalId;

    /**
     * Boxed Integer, so it can be left null, unlike a primitive int, which would default to 0.
     */
    @ApiModelProperty("随访状态")
    private Integer followupStatus;

    /**
     * The date bounds are kept as raw strings; this class checks neither their format nor the
     * order of start and end, so an end before its start is stored as given.
     */
    @ApiModelProperty("加入时间开始日期")
    private String addStartTime;

    @ApiModelProperty("加入时间结束日期")
    private String addEndTime;

    @ApiModelProperty("结束时间开始日期")
    private String endStartTime;

    @ApiModelProperty("结束时间结束日期")
    private String endEndTime;


    /**
     * Compared in equals through List.equals, so the same ids in a different order make two
     * requests unequal.
     */
    @ApiModelProperty("医院id集合")
    private List<String> organIds;

    /**
     * A second, string form of the hospital ids next to organIds; the two are stored independently
     * and nothing here keeps them consistent.
     */
    @ApiModelProperty("数据隔离前端传参医院id集合")
    private String organList;


    public String getSearch() {
        return this.search;
    }

    public String getAppCode() {
        return this.appCode;
    }

    public String getHospitalId() {
        return this.hospitalId;
    }

    public Integer getFollowupStatus() {
        return this.followupStatus;
    }

    public String getAddStartTime() {
        return this.addStartTime;
    }

    public String getAddEndTime() {
        return this.addEndTime;
    }

    public String getEndStartTime() {
        return this.endStartTime;
    }

    public String getEndEndTime() {
        return this.endEndTime;
    }

    public List<String> getOrganIds() {
        return this.organIds;
    }

    public String getOrganList() {
        return this.organList;
    }

    public void setSearch(final String search) {
        this.search = search;
    }

    public void setAppCode(final String appCode) {
        this.appCode = appCode;
    }

    public void setHospitalId(final String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public void setFollowupStatus(final Integer followupStatus) {
        this.followupStatus = followupStatus;
    }

    public void setAddStartTime(final String addStartTime) {
        this.addStartTime = addStartTime;
    }

    public void setAddEndTime(final String addEndTime) {
        this.addEndTime = addEndTime;
    }

    public void setEndStartTime(final String endStartTime) {
        this.endStartTime = endStartTime;
    }

    public void setEndEndTime(final String endEndTime) {
        this.endEndTime = endEndTime;
    }

    public void setOrganIds(final List<String> organIds) {
        this.organIds = organIds;
    }

    public void setOrganList(final String organList) {
        this.organList = organList;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof FollowupPlanOrderListReqVo)) return false;
        final FollowupPlanOrderListReqVo other = (FollowupPlanOrderListReqVo) o;
        // Asking the other object's canEqual keeps equality symmetric across subclasses that
        // narrow it.
        if (!other.canEqual((Object) this)) return false;
        final Object this$search = this.getSearch();
        final Object other$search = other.getSearch();
        // Each field is compared null-safely in declared order, returning false at the first
        // mismatch.
        if (this$search == null ? other$search != null : !this$search.equals(other$search)) return false;
        final Object this$appCode = this.getAppCode();
        final Object other$appCode = other.getAppCode();
        if (this$appCode == null ? other$appCode != null : !this$appCode.equals(other$appCode)) return false;
        final Object this$hospitalId = this.getHospitalId();
        final Object other$hospitalId = other.getHospitalId();
        if (this$hospitalId == null ? other$hospitalId != null : !this$hospitalId.equals(other$hospitalId))
            return false;
        final Object this$followupStatus = this.getFollowupStatus();
        final Object other$followupStatus = other.getFollowupStatus();
        if (this$followupStatus == null ? other$followupStatus != null : !this$followupStatus.equals(other$followupStatus))
            return false;
        final Object this$addStartTime = this.getAddStartTime();
        final Object other$addStartTime = other.getAddStartTime();
        if (this$addStartTime == null ? other$addStartTime != null : !this$addStartTime.equals(other$addStartTime))
            return false;
        final Object this$addEndTime = this.getAddEndTime();
        final Object other$addEndTime = other.getAddEndTime();
        if (this$addEndTime == null ? other$addEndTime != null : !this$addEndTime.equals(other$addEndTime))
            return false;
        final Object this$endStartTime = this.getEndStartTime();
        final Object other$endStartTime = other.getEndStartTime();
        if (this$endStartTime == null ? other$endStartTime != null : !this$endStartTime.equals(other$endStartTime))
            return false;
        final Object this$endEndTime = this.getEndEndTime();
        final Object other$endEndTime = other.getEndEndTime();
        if (this$endEndTime == null ? other$endEndTime != null : !this$endEndTime.equals(other$endEndTime))
            return false;
        final Object this$organIds = this.getOrganIds();
        final Object other$organIds = other.getOrganIds();
        if (this$organIds == null ? other$organIds != null : !this$organIds.equals(other$organIds)) return false;
        final Object this$organList = this.getOrganList();
        final Object other$organList = other.getOrganList();
        if (this$organList == null ? other$organList != null : !this$organList.equals(other$organList))
            return false;
        // Reached only when all ten fields match; inherited paging fields are not consulted.
        return true;
    }

    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof FollowupPlanOrderListReqVo;
    }

    @Override
    public int hashCode() {
        // Same scheme as equals: start at 1, then result*59 plus each field's hash, or 43 for
        // null; with search null and appCode hashing to h, the first two steps give 1*59+43 = 102
        // and 102*59+h = 6018+h.
        final int PRIME = 59;
        int result = 1;
        final Object $search = this.getSearch();
        result = result * PRIME + ($search == null ? 43 : $search.hashCode());
        final Object $appCode = this.getAppCode();
        result = result * PRIME + ($appCode == null ? 43 : $appCode.hashCode());
        final Object $hospitalId = this.getHospitalId();
        result = result * PRIME + ($hospitalId == null ? 43 : $hospitalId.hashCode());
        final Object $followupStatus = this.getFollowupStatus();
        result = result * PRIME + ($followupStatus == null ? 43 : $followupStatus.hashCode());
        final Object $addStartTime = this.getAddStartTime();
        result = result * PRIME + ($addStartTime == null ? 43 : $addStartTime.hashCode());
        final Object $addEndTime = this.getAddEndTime();
        result = result * PRIME + ($addEndTime == null ? 43 : $addEndTime.hashCode());
        final Object $endStartTime = this.getEndStartTime();
        result = result * PRIME + ($endStartTime == null ? 43 : $endStartTime.hashCode());
        final Object $endEndTime = this.getEndEndTime();
        result = result * PRIME + ($endEndTime == null ? 43 : $endEndTime.hashCode());
        final Object $organIds = this.getOrganIds();
        // A List's hash depends on its elements and their order, matching the order-sensitive
        // comparison in equals.
        result = result * PRIME + ($organIds == null ? 43 : $organIds.hashCode());
        final Object $organList = this.getOrganList();
        result = result * PRIME + ($organList == null ? 43 : $organList.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Lists the ten declared fields only; PageDto values do not appear in the output.
        return "FollowupPlanOrderListReqVo(search=" + this.getSearch() + ", appCode=" + this.getAppCode() + ", hospitalId=" + this.getHospitalId() + ", followupStatus=" + this.getFollowupStatus() + ", addStartTime=" + this.getAddStartTime() + ", addEndTime=" + this.getAddEndTime() + ", endStartTime=" + this.getEndStartTime() + ", endEndTime=" + this.getEndEndTime() + ", organIds=" + this.getOrganIds() + ", organList=" + this.getOrganList() + ")";
    }
}
