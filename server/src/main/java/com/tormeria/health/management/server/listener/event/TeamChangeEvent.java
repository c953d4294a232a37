/*
 * A Lombok data holder describing a chat-group change: the session order, team name, member list
 * and change type.
 */
package com.tormeria.health.management.server.listener.event;

import com.tormeria.health.management.server.entity.SessionOrderEntity;
import com.tormeria.health.management.server.im.vo.ImGroupUser;

import java.util.List;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Chained setters return this, so an event can be built in one expression.
 */
@Data
@Accessors(chain = true)
public class TeamChangeEvent {
    private SessionOrderEntity order;

    private String teamName;

    private List<ImGroupUser> userList;

    /**
     * 群组变更类型
     */
    private Integer teamFlag;
}
