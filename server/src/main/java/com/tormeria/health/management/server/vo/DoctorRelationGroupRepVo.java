/*
 * A doctor's patient group together with its members, each held as a DocPatientRelationRepVo.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;

/**
 * 医生分组及组内患者
 */
@Data
public class DoctorRelationGroupRepVo {

    @ApiModelProperty(value = "分组id")
    private Long id;

    @ApiModelProperty(value = "分组名字")
    private String groupName;

    /**
     * Lombok gives no default, so this stays null unless a caller sets it.
     */
    @ApiModelProperty(value = "组内患者")
    private List<DocPatientRelationRepVo> docPatientRelationRepVoList;
}
