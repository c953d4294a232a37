/*
 * Community record used for both create and update. Only name carries a validation constraint,
 * enforced where the object is validated, so id, teamId and the other fields may arrive null.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotEmpty;

/**
 * @description 社区信息
 */
@ApiModel(value = "社区信息")
@Data
public class CommunityVO {
    @ApiModelProperty(value = "社区id，修改时必传")
    private Integer id;
    @ApiModelProperty(value = "社区名称")
    @NotEmpty(message = "社区名称不能为空")
    private String name;
    @ApiModelProperty(value = "所属医院id")
    private String hospitalId;
    @ApiModelProperty(value = "绑定的医生团队id")
    private Integer teamId;
    @ApiModelProperty(value = "平台编码")
    private String appCode;
    /**
     * The field name concatPhone stays as it is, since renaming it changes the JSON property.
     */
    @ApiModelProperty(value = "联系电话")
    private String concatPhone;
    @ApiModelProperty(value = "社区管理员姓名")
    private String managerName;
    @ApiModelProperty(value = "社区患者人数")
    private Integer patientNum;
}
