/*
 * Request parameters for a paged list of one community's alarms.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class GetListOfAlarmsVO {
    @ApiModelProperty("社区id")
    private int communityId;

    /**
     * These are primitive ints, so omitted paging values read as 0.
     */
    private int pageNum;

    private int pageSize;

}
