/*
 * Groups one schedule date (kept as a Long), its weekday label and that date's list of detail
 * entries.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

@Data
public class MgrOfflineServiceScheduleDateVo {
  @ApiModelProperty("排班日期 long类型")
  private Long scheduleDate;

  @ApiModelProperty("星期 如 周一")
  private String week;

  /**
   * Starts as an empty list, so it is non-null unless a setter replaces it.
   */
  List<MgrOfflineServiceScheduleDateDetailVo> mgrOfflineServiceScheduleDateDetailVoList = new ArrayList<>();

}
