package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotEmpty;

import lombok.Data;

import org.hibernate.validator.constraints.Length;

/**
 * @description 自定义服务
 */
@ApiModel(value = "自定义服务")
@Data
public class CustomServiceVO {

    /**
     * id
     * */
    @ApiModelProperty(value = "服务包服务id")
    private Long id;

    /**
     * 服务种类type
     * */
    @ApiModelProperty(value = "服务包服务种类type")
    private Integer serviceCategoryType;

    /**
     * 服务种类名称
     * */
    @ApiModelProperty(value = "服务包服务种类名称")
    private String serviceCategoryName;

    /**
     * 服务包信息表id
     * */
    @ApiModelProperty(value = "服务包信息表id")
    private Long servicepkgId;

    /**
     * 服务内容
     * */
    @NotEmpty(message = "自定义信息不能为空")
    @Length(min = 1,max = 200,message = "请输入200字以内的信息")
    @ApiModelProperty(value = "服务包信息")
    private String customService;
}
