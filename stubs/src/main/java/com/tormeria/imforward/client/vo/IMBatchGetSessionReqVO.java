package com.tormeria.imforward.client.vo;

import java.util.List;
import lombok.Data;

/**
 * Stand-in for the IM forwarding client library (com.tormeria.imforward), written from its callers.
 */
@Data
public class IMBatchGetSessionReqVO {

    private String busiCode;
    private List<String> treatmentId;
}
