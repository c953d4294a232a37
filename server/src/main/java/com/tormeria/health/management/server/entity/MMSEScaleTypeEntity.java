/*
 * Row of mmse_scale_type: one scale type as a code and label pair, with a description and
 * timestamps.
 */
package com.tormeria.health.management.server.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

/**
 * MMSE量表类型配置
 */
@Data
@TableName("mmse_scale_type")
public class MMSEScaleTypeEntity {

    @TableId(value = "id", type = IdType.AUTO)
    private Long id;

    @ApiModelProperty(value = "类型编码")
    private String value;

    @ApiModelProperty(value = "类型名称")
    private String label;

    @ApiModelProperty(value = "类型描述")
    private String description;

    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    @ApiModelProperty(value = "更新时间")
    private Date updateTime;

    /**
     * Holds 0 for present and 1 for deleted, so a deleted type remains as a row.
     */
    @ApiModelProperty(value = "逻辑删除：0-未删除，1-已删除")
    private Integer deleted;
}
