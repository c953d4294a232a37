package com.hxgy.im.pojo.vo;

import lombok.Data;

/**
 * Stand-in for the IM service API library (com.hxgy.im), written from its callers.
 */
@Data
public class PushGroupMsgDataVO {

    private String actionType;
    private String message;
    private AccountVO fromAccount;
}
