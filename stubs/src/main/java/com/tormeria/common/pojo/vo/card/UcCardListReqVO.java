package com.tormeria.common.pojo.vo.card;

import lombok.Data;

/**
 * Stand-in for the user-center common library (com.tormeria.common), written from its callers.
 */
@Data
public class UcCardListReqVO {

    private String userId;
    private String appCode;
    private String channelCode;
    private String organCode;
}
