package com.byh.imforward.vo;

import lombok.Data;

/**
 * Stand-in for the IM forwarding VO library (com.byh.imforward), written from its callers.
 */
@Data
public class IMSessionRspVO {

    private String treatmentId;
    private String busiCode;
    /** set when the session is a group chat */
    private String groupId;
}
