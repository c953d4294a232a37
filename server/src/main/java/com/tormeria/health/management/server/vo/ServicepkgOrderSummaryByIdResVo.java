/*
 * Carries the detail of one service package order as a response body: package, price, status,
 * validity, servicer and hospital fields, plus nested per-inquiry objects and a list of education
 * entries. Lombok @Data generates the accessors, equals, hashCode and toString, and the Swagger
 * annotations supply each field's description in the API schema.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.util.List;

@Data
public class ServicepkgOrderSummaryByIdResVo {

    @ApiModelProperty("服务包服务种类名称")
    private String servicepkgCategoryName;

    /**
     * Each count is an Integer kept beside a separate unit string, so a reader must pair the two;
     * Integer rather than int means an unset count stays null.
     */
    @ApiModelProperty("总服务次数")
    private Integer serviceCount;

    @ApiModelProperty("总服务次数单位")
    private String serviceCountUnit;

    @ApiModelProperty("每个周期使用次数")
    private Integer periodCount;

    @ApiModelProperty("每个周期使用次数单位")
    private String periodCountUnit;

    @ApiModelProperty("具体使用的次数")
    private Integer count;

    @ApiModelProperty("具体使用次数的单位")
    private String unit;

    @ApiModelProperty("消息条数")
    private Integer messageNumber;

    @ApiModelProperty("url")
    private String url;

    @ApiModelProperty("服务包名称")
    private String servicepkgName;

    @ApiModelProperty("首页图片")
    private String imageUrl;

    @ApiModelProperty("有效期时间")
    private Integer validPeriod;

    @ApiModelProperty("有效期时间单位")
    private String validPeriodUnit;

    @ApiModelProperty("订单状态")
    private Integer orderStatus;

    /**
     * BigDecimal keeps the price exact, avoiding binary floating-point rounding.
     */
    @ApiModelProperty("服务包价格")
    private BigDecimal amount;

    @ApiModelProperty("执行者名称")
    private String servicerName;

    @ApiModelProperty("执行者头像")
    private String servicerImageUrl;

    @ApiModelProperty("医院名称")
    private String hospitalName;

    @ApiModelProperty("医院科室名")
    private String hospitalDeptName;

    @ApiModelProperty("服务包标签")
    private String label;

    @ApiModelProperty("图文问诊")
    private ImageTextInquiryVo imageTextInquiryVo;

    @ApiModelProperty("视频问诊")
    private VideoInquiryVo videoInquiryVo;

    @ApiModelProperty("电话问诊")
    private TelephoneInquiryVo telephoneInquiryVo;

    @ApiModelProperty("健康宣教")
    private List<HealthEducationVo> healthEducationVo;

}
