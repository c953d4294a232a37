package com.tormeria.framework.response;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;

/**
 * Stand-in for the framework library's response envelope (com.tormeria.framework), written from its callers:
 * code "1" is success, anything else an error.
 */
public class BaseResponse<T> implements Serializable {

    public static final String SUCCESS_CODE = "1";
    public static final String ERROR_CODE = "0";

    private String code;
    private String msg;
    private T data;

    public BaseResponse() {
    }

    public BaseResponse(String code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public static <T> BaseResponse<T> success() {
        return new BaseResponse<>(SUCCESS_CODE, "success", null);
    }

    public static <T> BaseResponse<T> success(T data) {
        return new BaseResponse<>(SUCCESS_CODE, "success", data);
    }

    public static <T> BaseResponse<T> error(String msg) {
        return new BaseResponse<>(ERROR_CODE, msg, null);
    }

    public static <T> BaseResponse<T> error(IError error) {
        return new BaseResponse<>(error.getErrCode(), error.getMsg(), null);
    }

    @JsonIgnore
    @com.alibaba.fastjson.annotation.JSONField(serialize = false, deserialize = false)
    public boolean isSuccess() {
        return SUCCESS_CODE.equals(code);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "BaseResponse{code=" + code + ", msg=" + msg + ", data=" + data + "}";
    }
}
