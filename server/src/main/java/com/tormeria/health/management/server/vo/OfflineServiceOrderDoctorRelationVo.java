/*
 * Links one offline service order to one doctor and carries the doctor's name, portrait and title,
 * plus the hospital and department by id and name.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class OfflineServiceOrderDoctorRelationVo {
  @ApiModelProperty("主键")
  private Long id;

  @ApiModelProperty("线下服务订单的id")
  private Long offlineServiceOrderId;

  @ApiModelProperty("医生id")
  private String doctorId;

  @ApiModelProperty("医生姓名")
  private String doctorName;

  @ApiModelProperty("医生头像")
  private String doctorPortrait;

  @ApiModelProperty("医生职称")
  private String doctorTitle;

  @ApiModelProperty("医院科室id")
  private String hospitalDeptId;

  @ApiModelProperty("医院科室名称")
  private String hospitalDeptName;

  @ApiModelProperty("医院id")
  private String hospitalId;

  @ApiModelProperty("医院名称")
  private String hospitalName;

  @ApiModelProperty("appCode")
  private String appCode;
}
