package com.tormeria.health.management.server.entity;

import com.baomidou.mybatisplus.annotation.TableName;

/**
 * im会话成员 session_group_user (MyBatis-Plus 查询用，字段同 {@link SessionGroupUserEntity})
 */
@TableName("session_group_user")
public class SessionGroupUser extends SessionGroupUserEntity {
}
