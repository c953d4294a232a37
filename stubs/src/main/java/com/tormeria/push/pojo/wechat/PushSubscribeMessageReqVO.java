package com.tormeria.push.pojo.wechat;

import java.util.Map;
import lombok.Data;

/**
 * Stand-in for the push service library (com.tormeria.push), written from its callers.
 */
@Data
public class PushSubscribeMessageReqVO {

    private String clientCode;
    private String templateCode;
    private String openId;
    private String page;
    private Map<String, Map<String, Object>> data;
}
