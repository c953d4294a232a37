/*
 * One place returned by a location search, with its name, address, coordinates, and province, city
 * and district names.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 地点搜索结果
 */
@Data
public class SearchLocaltionResVo {

    @ApiModelProperty(value = "名称")
    private String name;

    @ApiModelProperty(value = "地址")
    private String address;

    /**
     * A single string holding longitude first, then a comma, then latitude.
     */
    @ApiModelProperty(value = "经纬度，经度,纬度")
    private String location;

    @ApiModelProperty(value = "省")
    private String pname;

    @ApiModelProperty(value = "市")
    private String cityname;

    @ApiModelProperty(value = "区")
    private String adname;
}
