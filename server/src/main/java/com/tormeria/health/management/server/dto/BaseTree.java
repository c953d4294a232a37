/*
 * Generic tree node: a node whose parentId is 0 is a root, and children holds nested nodes of the
 * same type.
 */
package com.tormeria.health.management.server.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * 树节点
 */
@Data
public class BaseTree {

    @ApiModelProperty("节点id")
    private Integer id;

    @ApiModelProperty("父节点id，0为根")
    private Integer parentId;

    @ApiModelProperty("节点名")
    private String label;

    @ApiModelProperty("子节点")
    private List<BaseTree> children;
}
