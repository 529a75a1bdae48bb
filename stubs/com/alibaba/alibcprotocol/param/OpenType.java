/*
 * Stand-in for Alibaba Baichuan (Taobao's app-opening and sign-in SDK), which cannot be had here:
 * where a page is asked to open (the app only asks for Taobao's own app).
 */
package com.alibaba.alibcprotocol.param;

public enum OpenType {
    Native
}
