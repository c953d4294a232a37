/*
 * Top-level body for changing indicators: it names the platform and hospital once and carries the
 * list of indicator entries, each of which may nest its own children. Unlike the query objects,
 * neither identifier here has a validation constraint, so both may arrive null.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel("修改健康检测指标详情传入参数")
public class ChronicQuotaUpdateResVO {


    @ApiModelProperty("平台编码")
    private String appCode;

    @ApiModelProperty("医院id")
    private String organId;

    @ApiModelProperty("修改或者新增指标列表")
    private List<ChronicQuotaListUpdateResVO> children;

    public String getAppCode() {
        return appCode;
    }

    public String getOrganId() {
        return organId;
    }

    public List<ChronicQuotaListUpdateResVO> getChildren() {
        return children;
    }

    public void setAppCode(final String appCode) {
        this.appCode = appCode;
    }

    public void setOrganId(final String organId) {
        this.organId = organId;
    }

    public void setChildren(final List<ChronicQuotaListUpdateResVO> children) {
        this.children = children;
    }
}
