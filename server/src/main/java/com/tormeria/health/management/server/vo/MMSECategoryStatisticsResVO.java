/*
 * Carries MMSE scale statistics grouped by category for API responses; Lombok @Data generates the
 * getters, setters, equals, hashCode and toString for both the outer class and the nested item.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * MMSE量表分类统计响应视图对象
 */
@Data
@ApiModel("MMSE量表分类统计响应")
public class MMSECategoryStatisticsResVO {

    @ApiModelProperty("分类统计列表")
    private List<CategoryStats> stats;

    /**
     * 分类统计项
     */
    @Data
    @ApiModel("分类统计项")
    public static class CategoryStats {
        @ApiModelProperty("分类名称")
        private String category;

        @ApiModelProperty("问题数量")
        private Integer questionCount;

        @ApiModelProperty("总分值")
        private Integer totalScore;

        /**
         * Double because an average can be fractional, unlike the whole-number counts and
         * percentage.
         */
        @ApiModelProperty("平均得分")
        private Double averageScore;

        @ApiModelProperty("得分百分比")
        private Integer percentage;
    }
}
