/*
 * Carries the filters for an administrator's paged search of service-package orders, with the
 * paging fields inherited from PageDto; Lombok's generated equals and hashCode compare only the
 * fields declared here.
 */
package com.tormeria.health.management.server.vo;

import com.tormeria.health.management.server.dto.PageDto;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;

import lombok.Data;

@Data
public class MgrServicepkgInfoOrderReqVo extends PageDto {

    @ApiModelProperty("平台code")
    @NotBlank(message = "平台code不能为空")
    private String appCode;

    @ApiModelProperty("医生姓名或者患者姓名或者所在医院")
    private String searchParam;

    /**
     * Both dates stay plain strings, so nothing here checks the yyyy-MM-dd format or that the
     * start comes before the end.
     */
    @ApiModelProperty("开始日期 yyyy-MM-dd")
    private String startCreateDate;

    @ApiModelProperty("结束日期 yyyy-MM-dd")
    private String endCreateDate;

    @ApiModelProperty("订单状态")
    private String orderStatus;

    @ApiModelProperty("管理员的用户id")
    @NotBlank(message = "管理员的用户id不能为空")
    private String userId;

    @ApiModelProperty("管理员可用医院id")
    private String hospitalIds;

    private String mgrOrderAllStatus;

}
