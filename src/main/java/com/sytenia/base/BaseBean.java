package com.sytenia.base;

import java.io.Serializable;

/**
 * Parent of every response bean. The server's JSON is flat: {errorCode, msg, ...payload...};
 * errorCode 0 is a success, any other code a failure whose reason is in msg.
 */
public class BaseBean implements Serializable {

    private int errorCode;
    public String msg;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
