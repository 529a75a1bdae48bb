/*
 * Part of the backend stand-in: it stands in for the app's API server and its download server,
 * which cannot be had here. The versions of the Android app the server offers (the catalogue's
 * "versions", which android/getMinimumVersion and android/init answer from) and the APK of the
 * current one at its download link (/download/app-<version>.apk): a zip that names the package
 * and version, since a signed build of the app cannot be made here.
 */
package com.sytenia.backend;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class AppUpdates {

    private static final Pattern APK = Pattern.compile("/download/app-(\\d+)\\.apk");

    private final Store store;

    AppUpdates(Store store) {
        this.store = store;
    }

    /**
     * Offers version current, and makes every version below minimum update first; the download
     * link points at current's APK.
     */
    void offer(int minimum, int current) {
        JsonObject v = store.catalogue.getAsJsonObject("versions");
        v.addProperty("minimumVersion", minimum);
        v.addProperty("currentVersion", current);
        v.addProperty("downloadLink", "/download/app-" + current + ".apk");
    }

    /**
     * The APK at this path, for the versions offered up to the current one; null for any other
     * path.
     */
    byte[] apk(String path) throws IOException {
        Matcher m = APK.matcher(path);
        if (!m.matches()) {
            return null;
        }
        int version = Integer.parseInt(m.group(1));
        if (version < 1 || version > store.catalogue.getAsJsonObject("versions").get("currentVersion").getAsInt()) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("META-INF/version.txt"));
            zip.write(("package=com.sytenia\nversionCode=" + version + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }
}
