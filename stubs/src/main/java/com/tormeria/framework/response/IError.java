package com.tormeria.framework.response;

/**
 * Stand-in for the framework library's error contract (com.tormeria.framework), written from its callers.
 */
public interface IError {

    String getErrCode();

    String getMsg();
}
