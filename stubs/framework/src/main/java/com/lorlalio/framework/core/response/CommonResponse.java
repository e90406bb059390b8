/*
 * Stand-in for the maker's framework (not served): written from its callers in this codebase.
 */
package com.lorlalio.framework.core.response;

import java.io.Serializable;

/**
 * The answer of every route and service client: code 0 is success, 1 is an error; msg and data.
 */
public class CommonResponse<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final int SUCCESS = 0;
    public static final int ERROR = 1;

    private int code = SUCCESS;
    private String msg;
    private T data;

    public CommonResponse() {
    }

    public CommonResponse(int code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public static <T> CommonResponse<T> success() {
        return new CommonResponse<>(SUCCESS, "success", null);
    }

    public static <T> CommonResponse<T> success(String msg) {
        return new CommonResponse<>(SUCCESS, msg, null);
    }

    public static <T> CommonResponse<T> success(T data) {
        return new CommonResponse<>(SUCCESS, "success", data);
    }

    public static <T> CommonResponse<T> success(String msg, T data) {
        return new CommonResponse<>(SUCCESS, msg, data);
    }

    public static <T> CommonResponse<T> error(String msg) {
        return new CommonResponse<>(ERROR, msg, null);
    }

    public static <T> CommonResponse<T> error(String msg, Throwable e) {
        return new CommonResponse<>(ERROR, e == null || e.getMessage() == null ? msg : msg + ":" + e.getMessage(), null);
    }

    public boolean isSuccess() {
        return code == SUCCESS;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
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
        return "CommonResponse{code=" + code + ", msg=" + msg + ", data=" + data + "}";
    }
}
