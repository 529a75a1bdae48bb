/*
 * Stand-in for JD Kepler (JD's app-opening and sign-in SDK), which cannot be had here: the SDK's
 * message strings, looked up by name; an unknown name returns itself.
 */
package com.jd.kepler.res;

import java.util.HashMap;
import java.util.Map;

public class ApkResources {
    private static final ApkResources SINGLETON = new ApkResources();

    private final Map<String, String> strings = new HashMap<>();

    private ApkResources() {
        strings.put("kepler_check_net", "网络请求失败，请检查网络");
    }

    public static ApkResources getSingleton() {
        return SINGLETON;
    }

    public String getString(String name) {
        String value = strings.get(name);
        return value != null ? value : name;
    }
}
