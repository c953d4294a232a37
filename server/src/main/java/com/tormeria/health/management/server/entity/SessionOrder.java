package com.tormeria.health.management.server.entity;

import com.baomidou.mybatisplus.annotation.TableName;

/**
 * im会话 session_order (MyBatis-Plus 查询用，字段同 {@link SessionOrderEntity})
 */
@TableName("session_order")
public class SessionOrder extends SessionOrderEntity {
}
