/*
 * Stand-in for JD Kepler (JD's app-opening and sign-in SDK), which cannot be had here: the answer
 * to the SDK init.
 */
package com.kepler.jd.Listener;

public interface AsyncInitListener {
    void onSuccess();

    void onFailure();
}
