/*
 * Response pairing one page of service-package rows with the counts for those packages.
 */
package com.tormeria.health.management.server.vo;

import com.tormeria.framework.page.PageResult;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 *
 * @description 查询服务包
 *
**/
@Data
public class GetMgrServicepkgInfoResVo {
    /**
     * Both fields start as fresh empty objects, so their getters give an object rather than null
     * unless a setter replaces them.
     */
    @ApiModelProperty(value = "服务包列表")
    private PageResult<GetMgrServicepkgInfoListResVo> pageResult = new PageResult<>();

    @ApiModelProperty(value = "服务包统计")
    private GetMgrServicepkgInfoStatisticsResVo mgrServicepkgInfoStatisticsResVo = new GetMgrServicepkgInfoStatisticsResVo();
}
