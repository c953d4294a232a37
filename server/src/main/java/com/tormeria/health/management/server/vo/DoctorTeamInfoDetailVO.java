/*
 * Carries the details of one doctor team to the client: its organization and department, its
 * leader's identity, title and contact number, descriptive text, and the lists of members and
 * services. Lombok generates getters, setters, equals, hashCode and toString. Marking a property
 * required only documents it in the API schema; nothing in this class enforces it.
 */
package com.tormeria.health.management.server.vo;

import com.doctoruser.api.pojo.vo.basedata.doctor.DoctorTeamServiceInfoVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.List;

/**
 * Chained accessors make each setter return this, so a caller can fill the object in one
 * expression such as new DoctorTeamInfoDetailVO().setTeamId(1L).setTeamName(name).
 */
@ApiModel
@Data
@Accessors(chain = true)
public class DoctorTeamInfoDetailVO {

    @ApiModelProperty(value = "【必填】团队编号", required = true, dataType = "Long")
    private Long teamId;

    @ApiModelProperty(value = "【必填】机构编号", required = true, dataType = "Long")
    private Long organId;

    @ApiModelProperty(value = "【必填】机构编码", required = true, dataType = "String")
    private String organCode;

    @ApiModelProperty(value = "【必填】机构名称", required = true, dataType = "String")
    private String organName;

    @ApiModelProperty(value = "【必填】标准一级科室编号", required = true, dataType = "Integer")
    private Integer firstStandDeptId;

    @ApiModelProperty(value = "【必填】标准一级科室名称", required = true, dataType = "String")
    private String firstStandDeptName;

    @ApiModelProperty(value = "【必填】医院科室编号", required = true, dataType = "Integer")
    private Integer hospitalDeptId;

    @ApiModelProperty(value = "【必填】医院科室名称", required = true, dataType = "String")
    private String hospitalDeptName;

    @ApiModelProperty(value = "【必填】团队长doctorId", required = true, dataType = "Long")
    private Long leaderId;

    @ApiModelProperty(value = "【必填】团队长姓名", required = true, dataType = "String")
    private String leaderName;

    @ApiModelProperty(value = "【必填】团队长职称", required = true, dataType = "String")
    private String profession;

    @ApiModelProperty(value = "【必填】团队长职称Code", required = true, dataType = "String")
    private String professionCode;

    @ApiModelProperty(value = "【必填】团队长联系电话", required = true, dataType = "String")
    private String leaderContactMobile;

    @ApiModelProperty(value = "【选填】团队介绍", dataType = "String")
    private String introduction;

    @ApiModelProperty(value = "【选填】擅长领域", dataType = "String")
    private String speciality;

    @ApiModelProperty(value = "【必填】团队姓名", required = true, dataType = "String")
    private String teamName;

    @ApiModelProperty(value = "医生头像", dataType = "String")
    private String headPortrait;

    /**
     * Lombok names the accessors of a Boolean wrapper getIsPermissions and setIsPermissions, and
     * an unset value stays null rather than false.
     */
    @ApiModelProperty(value = "是否开通权限", dataType = "boolean")
    private Boolean isPermissions;

    /**
     * Has no API schema description, and it is kept apart from the speciality field above.
     */
    private String doctorSpeciality;

    /**
     * Not initialized here, so it stays null until a caller sets it.
     */
    private List<DoctorTeamMemberInfoVO> doctorTeamMemberVOList;

    /**
     * The element type comes from the doctor-user API package.
     */
    private List<DoctorTeamServiceInfoVO> doctorTeamServiceInfoVOList;

}
