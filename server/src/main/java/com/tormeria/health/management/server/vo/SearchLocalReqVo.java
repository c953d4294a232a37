/*
 * Query for a keyword search with paging. Once a validator runs, the annotations reject a blank
 * keyword string and a null page or page size, answering with the message keys given.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

@Data
public class SearchLocalReqVo {

    /**
     * 查询关键字
     * <p>多个用 | 隔开</p>
     * <b>例如：北京|商场</b>
     */
    @ApiModelProperty(value = "查询关键字,多个用 | 隔开", example = "北京|商场")
    @NotBlank(message = "ENTER_KEYWORD_CANNOT_NE_EMPTY")
    private String keywords;


    @ApiModelProperty(value = "当前页数")
    @NotNull(message = "THE_CURRENT_PAGE_CANNOT_NE_EMPTY")
    private Integer page;

    /**
     * Holds the page size rather than a starting position; the limit of 25 is only documented, and
     * no constraint enforces it.
     */
    @ApiModelProperty(value = "每页记录数据,不能超过25")
    @NotNull(message = "EACH_PAGE_OF_RECORD_DATA_CANNOT_NE_EMPTY")
    private Integer offset;

    @ApiModelProperty(value = "服务code=servCode")
    private String servCode;


}
