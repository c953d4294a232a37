package com.hxgy.im.pojo.vo;

import lombok.Data;

/**
 * Stand-in for the IM service API library (com.hxgy.im), written from its callers: the fields the stand-in answers with.
 */
@Data
public class IMSingleMsgResultVO {

    private String treatmentId;
    private String actionType;
    private AccountVO fromAccount;
    private String message;
    /** epoch millis */
    private Long msgTime;
}
