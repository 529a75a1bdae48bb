/*
 * Stand-in for Alibaba Baichuan (Taobao's app-opening and sign-in SDK), which cannot be had here:
 * what to fall back to when Taobao's app cannot open a page (the app only asks for none).
 */
package com.alibaba.alibcprotocol.param;

public enum AlibcDegradeType {
    NONE
}
