/*
 * Stand-in for JD Kepler (JD's app-opening and sign-in SDK), which cannot be had here: the status
 * of an attempt to open a page in JD's app (the app's callers read 1 as loading and 3 as JD's app
 * not installed).
 */
package com.kepler.jd.Listener;

public interface OpenAppAction {
    void onStatus(int status, String url);
}
