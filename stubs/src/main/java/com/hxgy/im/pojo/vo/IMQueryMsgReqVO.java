package com.hxgy.im.pojo.vo;

import java.util.List;
import lombok.Data;

/**
 * Stand-in for the IM service API library (com.hxgy.im), written from its callers.
 */
@Data
public class IMQueryMsgReqVO {

    private String businessCode;
    private String appCode;
    private String userId;
    /** "0": spoken messages only */
    private String msgType;
    /** session (treatment) ids */
    private List<String> appointmentId;
}
