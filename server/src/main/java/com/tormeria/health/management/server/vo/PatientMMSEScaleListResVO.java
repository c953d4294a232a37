/*
 * Carries one MMSE scale entry for the patient-side list. It pairs the scale's details with the
 * patient's completion flag, latest submission time and latest score. Lombok generates accessors,
 * equals, hashCode and toString for the private fields.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AccessLevel;
import lombok.Data;
import lombok.ToString;
import lombok.experimental.FieldDefaults;

import java.util.Date;

@ApiModel("患者端MMSE量表列表项响应")
@Data
@ToString
@FieldDefaults(level= AccessLevel.PRIVATE)
public class PatientMMSEScaleListResVO {
    
    @ApiModelProperty("量表ID")
    Long id;
    
    @ApiModelProperty("量表名称")
    String servicepkgName;
    
    @ApiModelProperty("量表描述")
    String description;
    
    @ApiModelProperty("量表图片URL")
    String imageUrl;
    
    @ApiModelProperty("量表类型")
    String scaleType;
    
    @ApiModelProperty("量表类型名称")
    String scaleTypeName;
    
    /**
     * Boxed Boolean, so it may be null as well as true or false; unboxing it without a null check
     * would throw.
     */
    @ApiModelProperty("是否已完成")
    Boolean completed;
    
    @ApiModelProperty("最近一次提交时间")
    Date lastSubmitTime;
    
    /**
     * Integer rather than int, so it can stay null when no score has been set.
     */
    @ApiModelProperty("最近一次得分")
    Integer lastScore;
}
