package com.hxgy.im.pojo;

import lombok.Data;

/**
 * Stand-in for the IM service API library (com.hxgy.im), written from its callers.
 */
@Data
public class IMGroupDestroyVO {

    private String appCode;
    private String groupId;
    private String roomNum;
}
