/*
 * Community row bound to a hospital and to a doctor team, with a contact phone.
 */
package com.tormeria.health.management.server.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.util.Date;

/**
 * 社区 community
 */
@Data
@TableName("community")
public class CommunityEntity {

    /**
     * IdType.AUTO leaves the id to the database's auto-increment, so it is null before insert and
     * filled in by the insert.
     */
    @TableId(type = IdType.AUTO)
    private Integer id;

    /**
     * 社区名称
     */
    private String name;

    /**
     * 所属医院id
     */
    private String hospitalId;

    /**
     * 社区绑定的医生团队id
     */
    private Integer teamId;

    private String appCode;

    /**
     * 联系电话
     */
    private String concatPhone;

    private Date createTime;
}
