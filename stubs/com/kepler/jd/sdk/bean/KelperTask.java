/*
 * Stand-in for JD Kepler (JD's app-opening and sign-in SDK), which cannot be had here: the handle
 * of an open-page request; the request has already ended, so cancelling only marks it.
 */
package com.kepler.jd.sdk.bean;

public class KelperTask {
    private boolean cancel;

    public void setCancel(boolean cancel) {
        this.cancel = cancel;
    }
}
