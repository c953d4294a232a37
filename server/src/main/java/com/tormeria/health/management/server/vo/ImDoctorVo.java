/*
 * Doctor business-card data returned by a doctor search; Lombok @Data generates accessors, equals,
 * hashCode and toString, and @ApiModel labels it in the Swagger docs.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel(value = "医生名片信息")
@Data
public class ImDoctorVo {

    /**
     * Holds the id of the user who searched, not the doctor's; the doctor's id is held separately
     * below.
     */
    @ApiModelProperty(value = "搜索用户id")
    private Long userId;

    //被搜索医生id
    @ApiModelProperty(value = "被搜索医生id")
    private Long doctorId;

    @ApiModelProperty(value = "医生名")
    private String doctorName;

    @ApiModelProperty(value = "头像")
    private String headPortrait;

    /**
     * Hospital and department ids are Integer, while user and doctor ids are Long.
     */
    @ApiModelProperty(value = "医院id")
    private Integer hospitalId;

    @ApiModelProperty(value = "医院名")
    private String hospitalName;

    @ApiModelProperty(value = "一级部门id")
    private Integer firstDeptId;

    @ApiModelProperty(value = "一级部门名称")
    private String firstDeptName;

    @ApiModelProperty(value = "二级部门id")
    private Integer secondDeptId;

    @ApiModelProperty(value = "二级部门名称")
    private String secondDeptName;

    /**
     * A code paired with its display name below.
     */
    @ApiModelProperty(value = "职位code")
    private String professionCode;

    @ApiModelProperty(value = "职位名")
    private String profession;
}
