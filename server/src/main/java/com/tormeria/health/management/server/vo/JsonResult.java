/*
 * Maps a place search reply, with string status, info and count plus the matched POIs.
 */
package com.tormeria.health.management.server.vo;

import lombok.Data;

import java.util.List;

/**
 * 地点搜索接口返回
 */
@Data
public class JsonResult {

    private String status;

    private String info;

    private String count;

    private List<SearchLocaltionResVo> pois;
}
