/*
 * Pairs a page of offline order rows with summary counts. pageResult starts as an empty
 * PageResult, while the statistics object starts as null.
 */
package com.tormeria.health.management.server.vo;

import com.tormeria.framework.page.PageResult;
import lombok.Data;

@Data
public class GetMgrOfflineServiceOrderResVo {

    private PageResult<GetPageMgrOfflineServiceOrderListResVo> pageResult = new PageResult<>();
    private GetMgrOfflineServiceOrderStatisticsReqVo getMgrOfflineServiceOrderStatisticsReqVo;


}
