/*
 * Stand-in for JD Kepler (JD's app-opening and sign-in SDK), which cannot be had here: the extra
 * parameters passed with a page to open; the app sets none, and none are sent anywhere.
 */
package com.kepler.jd.sdk.bean;

public class KeplerAttachParameter {

    public KeplerAttachParameter() {
    }
}
