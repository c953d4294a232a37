/*
 * Describes one health-check indicator in an update request: its id, name, unit and two threshold
 * bounds. It nests further instances of itself through children, so an indicator list can form a
 * tree of any depth. The thresholds are held as strings, unlike the BigDecimal bounds of
 * ChronicQuotaResVO, so any numeric conversion happens outside this class.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel("修改健康检测指标列表传入参数")
public class ChronicQuotaListUpdateResVO {

    @ApiModelProperty("指标id")
    private Integer id;

    @ApiModelProperty("指标名称")
    private String label;

    @ApiModelProperty("指标单位")
    private String quotaUnit;

    @ApiModelProperty("指标阈值上限")
    private String quotaUpperLimit;

    @ApiModelProperty("指标阈值下限")
    private String quotaLowerLimit;

    /**
     * This list refers to the class itself, so each element may hold its own children, and a null
     * or empty list ends that branch. The getter returns the stored list itself rather than a
     * copy, so changes made by the caller show up here.
     */
    @ApiModelProperty("二级 修改或者新增指标列表")
    private List<ChronicQuotaListUpdateResVO> children;

    public Integer getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getQuotaUnit() {
        return quotaUnit;
    }

    public String getQuotaUpperLimit() {
        return quotaUpperLimit;
    }

    public String getQuotaLowerLimit() {
        return quotaLowerLimit;
    }

    public List<ChronicQuotaListUpdateResVO> getChildren() {
        return children;
    }

    public void setId(final Integer id) {
        this.id = id;
    }

    public void setLabel(final String label) {
        this.label = label;
    }

    public void setQuotaUnit(final String quotaUnit) {
        this.quotaUnit = quotaUnit;
    }

    public void setQuotaUpperLimit(final String quotaUpperLimit) {
        this.quotaUpperLimit = quotaUpperLimit;
    }

    public void setQuotaLowerLimit(final String quotaLowerLimit) {
        this.quotaLowerLimit = quotaLowerLimit;
    }

    public void setChildren(final List<ChronicQuotaListUpdateResVO> children) {
        this.children = children;
    }
}
