package com.hxgy.im.pojo.vo;

import lombok.Data;

/**
 * Stand-in for the IM service API library (com.hxgy.im), written from its callers: no member is called (NewPushSingleMsgDataVO extends it).
 */
@Data
public class PushSingleMsgDataVO {

}
