/*
 * Pairs an int res, a url string and an index, all set once by the constructor and exposed only
 * through getters.
 */
package com.sytenia.bean;

public class InvitedImgBean {
    private int res;
    private String url;
    private int index;



    public InvitedImgBean(int res, String url, int index) {
        this.res = res;
        this.url = url;
        this.index = index;
    }

    public int getRes() {
        return res;
    }

    public String getUrl() {
        return url;
    }

    public int getIndex() {
        return index;
    }
}
