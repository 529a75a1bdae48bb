/*
 * Stand-in for JD Kepler (JD's app-opening and sign-in SDK), which cannot be had here: would get
 * the scheme used to open JD's app; JD's app is never opened, so it is never called.
 */
package com.kepler.jd.Listener;

public interface OpenSchemeCallback {
    void callback(String scheme);
}
