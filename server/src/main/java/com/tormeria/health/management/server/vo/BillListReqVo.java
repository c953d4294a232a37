package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;
import javax.validation.constraints.NotBlank;
import lombok.Data;

/**
 * 业务账单拉取请求
 */
@Data
public class BillListReqVo {

    @NotBlank(message = "平台code不能为空")
    @ApiModelProperty("平台code")
    private String appCode;

    @NotBlank(message = "账单日期不能为空")
    @ApiModelProperty("账单日期 yyyy-MM-dd")
    private String billDate;
}
