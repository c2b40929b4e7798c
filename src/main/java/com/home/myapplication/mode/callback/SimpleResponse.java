package com.home.myapplication.mode.callback;

/**
 * A server reply without data: code 1 is success, msg is readable text.
 */
public class SimpleResponse<T> {
    protected int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
