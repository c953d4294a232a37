/*
 * Carries one page row for a service package category, with its id, name and how many packages
 * that category holds.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class GetServicepkgCategoryPageResVo {

	@ApiModelProperty("服务包种类id")
	private Long id;
    /**
     * 服务包种类名称
     */
    @ApiModelProperty("服务包种类名称")
    private String servicepkgCategoryName;
    /**
     * A primitive int, so a category with no count set reads as 0 rather than null.
     */
    @ApiModelProperty("某一个服务包种类所包含数量")
    private int count;

}
