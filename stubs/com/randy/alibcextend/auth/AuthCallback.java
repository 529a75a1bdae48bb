/*
 * Stand-in for the Baichuan auth extension (Taobao's open-platform authorisation), which cannot be
 * had here: the answer to an authorisation; the stand-in only ever calls onError.
 */
package com.randy.alibcextend.auth;

public interface AuthCallback {
    void onSuccess(String openId, String openSid);

    void onError(String code, String msg);
}
