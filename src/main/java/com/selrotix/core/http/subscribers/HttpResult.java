package com.selrotix.core.http.subscribers;

/**
 * The envelope of every reply: {"code": 0, "msg": "...", "data": ...}. Code 0 is success; any
 * other code is an error whose msg is shown, and -2 means the login has expired.
 */
public class HttpResult<T> {
    public static final int SUCCESS = 0;
    public static final int RELOGIN = -2;

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
