/*
 * Carries the filter for a patient health-data query. The platform code and hospital id must be
 * non-empty under bean validation. The rest is optional: search text, warning and handling status
 * codes, a patient id for the detail view, a list of hospital ids, and free ordering and grouping
 * strings. It holds values only and has no equals or hashCode override, so two instances are equal
 * only when they are the same object.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.NotEmpty;

/**
 * @Description: 返回患者健康数据请求信息
 */

@ApiModel(value = "返回患者健康数据請求信息")
public class ChronicPatientDataReqVO {
    @NotEmpty(message = "平台编码不能为空")
    @ApiModelProperty(value = "平台编码")
    private String appCode;
    @NotEmpty(message = "医院Id不能为空")
    @ApiModelProperty(value = "医院Id")
    private String organId;
    @ApiModelProperty(value = "前端传入 搜索关键字")
    private String searchText;
    /**
     * Boxed Integer, so it can be left null; the codes 0 and 1 come from the description only and
     * are not enforced here.
     */
    @ApiModelProperty(value = "前端传入 预警状态 0无需预警,1告警")
    private Integer quotaStatus;
    /**
     * Any Integer, including null, is accepted; the codes 0, 1 and 2 are not checked by this
     * class.
     */
    @ApiModelProperty(value = "前端传入 处理状态 0未处理,1已处理,2已忽略")
    private Integer setStatus;
    @ApiModelProperty(value = " 患者id 详情的时候传入 ")
    private String patientId;

    /**
     * Unlike the fields above, this and the grouping string carry no API documentation or
     * constraint and are stored exactly as given.
     */
    private String orderByString;

    private String groupByString;
    @ApiModelProperty(value = "医院id集合")
    private List<String> organIds;

    public String getAppCode() {
        return appCode;
    }

    public String getOrganId() {
        return organId;
    }

    public String getSearchText() {
        return searchText;
    }

    public Integer getQuotaStatus() {
        return quotaStatus;
    }

    public Integer getSetStatus() {
        return setStatus;
    }

    public String getPatientId() {
        return patientId;
    }

    public String getOrderByString() {
        return orderByString;
    }

    public String getGroupByString() {
        return groupByString;
    }

    public List<String> getOrganIds() {
        return organIds;
    }

    public void setAppCode(final String appCode) {
        this.appCode = appCode;
    }

    public void setOrganId(final String organId) {
        this.organId = organId;
    }

    public void setSearchText(final String searchText) {
        this.searchText = searchText;
    }

    public void setQuotaStatus(final Integer quotaStatus) {
        this.quotaStatus = quotaStatus;
    }

    public void setSetStatus(final Integer setStatus) {
        this.setStatus = setStatus;
    }

    public void setPatientId(final String patientId) {
        this.patientId = patientId;
    }

    public void setOrderByString(final String orderByString) {
        this.orderByString = orderByString;
    }

    public void setGroupByString(final String groupByString) {
        this.groupByString = groupByString;
    }

    public void setOrganIds(final List<String> organIds) {
        this.organIds = organIds;
    }
}
