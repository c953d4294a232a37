/*
 * Detail view of a health service card order that joins package, expiry, patient, doctor and
 * department data with the order's service list. Lombok @Data generates the accessors, equals,
 * hashCode and toString.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;
import java.util.List;

/**
 * @Description:健康年签卡详情Vo
 */
@Data
public class HealthServiceCardDetailVo {

    @ApiModelProperty("服务包名")
    private String servicepkgName;

    @ApiModelProperty("到期时间")
    private Date expireDate;

    @ApiModelProperty("患者姓名")
    private String patientName;

    /**
     * This is a boxed Integer flag, so it can be null when unset, unlike the primitive order id.
     */
    @ApiModelProperty("是否即将过期")
    private Integer expiredComing;

    @ApiModelProperty("医生姓名")
    private String servicerName;

    @ApiModelProperty("医院科室名")
    private String hospitalDeptName;

    @ApiModelProperty("医生头像")
    private String servicerImageUrl;

    @ApiModelProperty("订单id")
    private long id;

    @ApiModelProperty("医生id")
    private String servicerId;

    @ApiModelProperty("患者id")
    private String patientId;

    /**
     * Lombok derives getPatietnCardNo and setPatietnCardNo from this spelling, so renaming the
     * field changes the accessor names that callers use.
     */
    @ApiModelProperty("就诊卡号")
    private String patietnCardNo;

    @ApiModelProperty("服务包背景图")
    private String servicepkgBgpUrl;

    @ApiModelProperty("二级科室id")
    private String secondDeptId;

    /**
     * 订单服务列表
     */
    private List<ServicepkgServiceInfoVo> servicepkgServiceInfoVoList;

}
