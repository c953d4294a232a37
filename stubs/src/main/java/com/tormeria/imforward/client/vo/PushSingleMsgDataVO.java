package com.tormeria.imforward.client.vo;

import lombok.Data;

/**
 * Stand-in for the IM forwarding client library (com.tormeria.imforward), written from its callers.
 */
@Data
public class PushSingleMsgDataVO {

    private String actionType;
    private AccountVO fromAccount;
    private AccountVO toAccount;
    private String message;
    private Long syncFlag;
}
