package com.tormeria.imforward.client.vo;

import lombok.Data;

/**
 * Stand-in for the IM forwarding client library (com.tormeria.imforward), written from its callers.
 */
@Data
public class AccountVO {

    private String appCode;
    private String userId;
}
