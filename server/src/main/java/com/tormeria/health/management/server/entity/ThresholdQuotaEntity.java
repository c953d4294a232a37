/*
 * Maps one threshold indicator in threshold_quota, linked into a tree through parentId. Each
 * indicator has a name, unit, classification and an open or closed status per platform.
 * ThresholdQuotaMapper gives it MyBatis-Plus CRUD.
 */
package com.tormeria.health.management.server.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;

@Data
@ApiModel("阈值指标")
@TableName("threshold_quota")
public class ThresholdQuotaEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(type = IdType.AUTO)
    private Long id;

    /**
     * A parentId of 0 marks a top-level indicator; any other value is the id of its parent.
     */
    @ApiModelProperty("父指标id，0为一级指标")
    private Integer parentId;

    @ApiModelProperty("平台编码")
    private String appCode;

    @ApiModelProperty("指标名称")
    private String quotaName;

    @ApiModelProperty("指标单位")
    private String quotaUnit;

    @ApiModelProperty("分类")
    private String classification;

    @ApiModelProperty("指标状态1：打开 2：关闭")
    private Integer quotaStatus;
}
