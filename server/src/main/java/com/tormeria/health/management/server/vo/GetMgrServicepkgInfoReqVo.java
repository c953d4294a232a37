/*
 * Query input for listing service packages, filtered by status, category, name text, platform code
 * and administrator scope, plus paging values.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 *
 * @description 查询服务包入参
 *
**/
@Data
public class GetMgrServicepkgInfoReqVo {
    /**
     *  服务包状态 2、上架 3、下架
     */
    @ApiModelProperty(value = "服务包状态 2、上架 3、下架")
    private Integer servicepkgStatus;

    @ApiModelProperty(value = "服务包种类id")
    private Long servicepkgCategoryId;

    @ApiModelProperty(value = "模糊搜索名称")
    private String searchParam;

    @ApiModelProperty(value = "诊疗平台code")
    private String appCode;

    /**
     * These paging values have no defaults, so both stay null when the caller leaves them out.
     */
    private Integer pageNum;

    private Integer pageSize;

    @ApiModelProperty(value = "管理员的userId")
    private String userId;

    @ApiModelProperty(value = "管理员管理的医院id")
    private String hospitalIds;
}
