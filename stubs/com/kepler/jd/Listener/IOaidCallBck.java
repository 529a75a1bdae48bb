/*
 * Stand-in for JD Kepler (JD's app-opening and sign-in SDK), which cannot be had here: the app's
 * source of the device's OAID; the stand-in never asks it.
 */
package com.kepler.jd.Listener;

public interface IOaidCallBck {
    String getOaid();
}
