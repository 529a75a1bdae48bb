package com.sytenia.constant;

/**
 * App-wide values shared by the startup screens and the HTTP clients.
 */
public class Constants {

    /**
     * Store the build is published in. SpaleActivity sets it at launch, before the first request;
     * it is sent as censorshipPlatform in the form maps and in the User-Agent.
     */
    public static String platform = "";

    /**
     * Sequence number passed to the JPush alias calls (set on login, delete on logout).
     */
    public static int sequence = 1;
}
