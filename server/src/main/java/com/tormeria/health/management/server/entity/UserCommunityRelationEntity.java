/*
 * Binds a user and a patient to a community; userType 1 marks a patient and 2 a community
 * administrator.
 */
package com.tormeria.health.management.server.entity;

import lombok.Data;

/**
 * 用户与社区关系 user_community_relation
 */
@Data
public class UserCommunityRelationEntity {

    private Integer id;

    private Integer communityId;

    private String patientId;

    private String userId;

    /**
     * 用户类型 1患者,2社区管理员
     */
    private Byte userType;
}
