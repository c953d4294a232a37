package com.hxgy.im.pojo.vo;

import java.util.List;
import lombok.Data;

/**
 * Stand-in for the IM service API library (com.hxgy.im), written from its callers.
 */
@Data
public class IMChangeMemberReqVO {

    private String busiCode;
    private String treatmentId;
    private List<IMChangeMemVO> members;
}
