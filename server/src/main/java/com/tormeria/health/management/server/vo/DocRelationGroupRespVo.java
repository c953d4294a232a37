/*
 * Summary of one doctor's follow group: its id and name, the owning doctor and the number of
 * patients in it.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 医生关注分组
 */
@Data
public class DocRelationGroupRespVo {

    @ApiModelProperty(value = "分组id")
    private Long id;

    @ApiModelProperty(value = "分组名字")
    private String groupName;

    /**
     * doctorId is a String, while the group id is a Long.
     */
    @ApiModelProperty(value = "医生id")
    private String doctorId;

    @ApiModelProperty(value = "组内患者数量")
    private Integer patientNum;
}
