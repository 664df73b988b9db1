/*
 * Generic answer envelope read by the network callbacks. Code and data have getters and setters;
 * msg has only a getter.
 */
package com.soltatro.framework.network.bean.common;

/**
 * The server's answer envelope: {"code": ..., "msg": ..., "data": ...}; code "00000000" is success.
 */
public class ResultBean<T> {
    public static final String SUCCESS = "00000000";

    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * The constant is the receiver, so a null code is simply not a success and does not throw.
     */
    public boolean isSuccess() {
        return SUCCESS.equals(code);
    }
}
